/*
 * Turns one platform back callback into a call on a particular activity's static back handler,
 * picked by the integer fixed when the instance is built. Each activity constructs an instance
 * with itself and its own id, and the matching case casts the stored activity to that id's class.
 * A BaseActivity of another class than its id expects would throw ClassCastException when back is
 * invoked. These ids are a numbering of their own, separate from the ids used by the other
 * dispatcher classes.
 */
package com.galralia.sangbadlottery;

import android.window.OnBackInvokedCallback;

// Routes a system back gesture to the activity selected by dispatchId.
public final class BackInvokeDispatcher implements OnBackInvokedCallback {

    /**
     * Assigned once in the constructor and final, so a given instance always routes to the same
     * handler.
     */
    public final int dispatchId;

    /**
     * Typed as BaseActivity so that one field can hold any of the activities; each case narrows it
     * with a cast.
     */
    public final BaseActivity activity;

    public BackInvokeDispatcher(BaseActivity baseactivity, int id) {
        dispatchId = id;
        activity = baseactivity;
    }

    /**
     * Runs the single case for dispatchId and passes the stored activity to that class's static
     * handler; the switch returns nothing and handles no exceptions.
     */
    public final void onBackInvoked() {
        switch (dispatchId) {
            case 0:
                Common_Web_Activity.runBackPressedFinish((Common_Web_Activity) activity);
                break;
            case 1:
                MainActivity.handleBackPressed((MainActivity) activity);
                break;
            case 2:
                Middle_Number_Search.handleBackPress((Middle_Number_Search) activity);
                break;
            case 3:
                Middle_Research_Activity.finishOnBackPressed((Middle_Research_Activity) activity);
                break;
            case 4:
                Multi_Server_Middle.finishOnBackPressed((Multi_Server_Middle) activity);
                break;
            case 5:
                Multi_Web_Server_Activity.finishOnBackPressed((Multi_Web_Server_Activity) activity);
                break;
            case 6:
                Notice_Board_Activity.onBackPressedCallback((Notice_Board_Activity) activity);
                break;
            case 7:
                Number_Search_Results_History.invokeBackPressed((Number_Search_Results_History) activity);
                break;
            case 8:
                Old_Activity.invokeCloseIfNotFinishing((Old_Activity) activity);
                break;
            case 9:
                Others_Web_Activity.finishIfNotFinishing((Others_Web_Activity) activity);
                break;
            case 10:
                Part_Number_Activity.finishIfNotFinishing((Part_Number_Activity) activity);
                break;
            case 11:
                Repeat_Number_Activity.finishIfNotFinishing((Repeat_Number_Activity) activity);
                break;
            case 12:
                Repeat_Number_Graph.finishActivityIfRunning((Repeat_Number_Graph) activity);
                break;
            case 13:
                Repeat_Number_Graph_Main.finishOnBackPressed((Repeat_Number_Graph_Main) activity);
                break;
            case 14:
                Search_Number_History.handleBackPress((Search_Number_History) activity);
                break;
            case 15:
                Search_Results.handleBackPress((Search_Results) activity);
                break;
            case 16:
                Target_Prediction_Activity.closeOnBack((Target_Prediction_Activity) activity);
                break;
            case 17:
                Today_Activity.runBackPressedClose((Today_Activity) activity);
                break;
            // Catches every id without a case, meaning 18 and above or any negative value;
            // Today_Web_Activity registers with 18 and ends up here.
            default:
                Today_Web_Activity.runBackPressedFinish((Today_Web_Activity) activity);
                break;
        }
    }
}
