/*
 * Lets one small class stand in for two listener types: a swipe-to-refresh listener whose
 * onRefresh routes by id, and a listener for a Play services Task of Boolean. onComplete ignores
 * the id entirely and always treats the stored component as MyApplication. The ids are separate
 * from those of BackInvokeDispatcher and ClickDispatcher, so the same screen can use a different
 * number in each.
 */
package com.galralia.sangbadlottery;

import android.content.ComponentCallbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Routes a callback to the component selected by dispatchId.
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Boolean> {

    public final int dispatchId;

    /**
     * ComponentCallbacks is the shared type that the activities, the fragments and MyApplication
     * all fit, so one field can hold any of them.
     */
    public final ComponentCallbacks callbacks;

    public CallbackDispatcher(ComponentCallbacks componentcallbacks, int id) {
        dispatchId = id;
        callbacks = componentcallbacks;
    }

    @Override
    public final void onRefresh() {
        // Only 0, 1, 2 and 6 to 9 have cases; any other id goes to the Today_Web_Activity default,
        // which is reached with the id 10 it registers.
        switch (dispatchId) {
            case 0:
                Common_Web_Activity.runRetryLoad((Common_Web_Activity) callbacks);
                break;
            case 1:
                Fragment_Middle_Web.refreshContent((Fragment_Middle_Web) callbacks);
                break;
            case 2:
                Fragment_Pdf.retryPdfLoad((Fragment_Pdf) callbacks);
                break;
            case 6:
                Notice_Board_Activity.refreshOnSwipe((Notice_Board_Activity) callbacks);
                break;
            case 7:
                Number_Search_Results_History.invokeRetryRefresh((Number_Search_Results_History) callbacks);
                break;
            case 8:
                Others_Web_Activity.retryLoad((Others_Web_Activity) callbacks);
                break;
            case 9:
                Repeat_Number_Graph.resetAndRetryLoad((Repeat_Number_Graph) callbacks);
                break;
            default:
                Today_Web_Activity.runRetryLoad((Today_Web_Activity) callbacks);
                break;
        }
    }

    @Override
    public final void onComplete(Task<Boolean> result) {
        // An instance passed as a Task listener must therefore wrap a MyApplication, whatever
        // dispatchId it was given.
        MyApplication.handleResult((MyApplication) callbacks, result);
    }
}
