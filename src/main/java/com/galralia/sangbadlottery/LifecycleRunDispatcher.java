/*
 * Packs a component and an id into a Runnable, so that code which accepts only a Runnable can
 * still reach a particular class's static method. run casts the stored component and calls the
 * method for that id. Ids 0 to 10 have their own case, and every other id, 11 included, runs
 * Target_Prediction_Activity's method. MyApplication goes through here as well, at id 4, which is
 * why the field is ComponentCallbacks and not an activity type.
 */
package com.galralia.sangbadlottery;

import android.content.ComponentCallbacks;

// Runs the delayed task of the component selected by dispatchId.
public final class LifecycleRunDispatcher implements Runnable {

    public final int dispatchId;

    /**
     * Needs to be the class that the id's case casts to; for example id 4 requires MyApplication
     * and id 0 requires MainActivity.
     */
    public final ComponentCallbacks callbacks;

    public LifecycleRunDispatcher(ComponentCallbacks componentcallbacks, int id) {
        dispatchId = id;
        callbacks = componentcallbacks;
    }

    @Override
    public final void run() {
        // One case runs per call; the Runnable keeps no state of its own, so running it again
        // repeats the same call.
        switch (dispatchId) {
            case 0:
                MainActivity.fetchFcmToken((MainActivity) callbacks);
                break;
            case 1:
                Menu_Activity.dismissProgressAndShowAd((Menu_Activity) callbacks);
                break;
            case 2:
                Middle_Number_Search.dismissProgressThenOpen((Middle_Number_Search) callbacks);
                break;
            case 3:
                Middle_Research_Activity.dismissProgressAndShowAd((Middle_Research_Activity) callbacks);
                break;
            case 4:
                MyApplication.initializeApp((MyApplication) callbacks);
                break;
            case 5:
                Old_Activity.invokeDismissProgressAndShowAd((Old_Activity) callbacks);
                break;
            case 6:
                Part_Number_Activity.dismissProgressAndShowAd((Part_Number_Activity) callbacks);
                break;
            case 7:
                Repeat_Number_Activity.dismissProgressAndOpenWebView((Repeat_Number_Activity) callbacks);
                break;
            case 8:
                Repeat_Number_Graph_Main.dismissProgressAndOpenGraph((Repeat_Number_Graph_Main) callbacks);
                break;
            case 9:
                Search_Number_History.dismissProgressAndShowAd((Search_Number_History) callbacks);
                break;
            case 10:
                Search_Results.onLoadingFinished((Search_Results) callbacks);
                break;
            default:
                Target_Prediction_Activity.onLoadingDelayDone((Target_Prediction_Activity) callbacks);
                break;
        }
    }
}
