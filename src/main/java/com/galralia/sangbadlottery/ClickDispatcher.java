/*
 * Maps a toolbar or button click to a static close or action method on one activity, chosen by the
 * id set at construction. Each case casts the stored activity and hands over the clicked View as
 * well. Today_Web_Activity registers with 13, which has no case, so its clicks go through the
 * default branch. The numbering here is independent of the other dispatchers.
 */
package com.galralia.sangbadlottery;

import android.view.View;

// Routes a click to the activity selected by dispatchId.
public final class ClickDispatcher implements View.OnClickListener {

    public final int dispatchId;

    /**
     * Holds the activity whose static method is called; its class has to match the one the id's
     * case casts to.
     */
    public final BaseActivity activity;

    public ClickDispatcher(BaseActivity baseactivity, int id) {
        dispatchId = id;
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        // A wrong pairing of activity and id only shows up at click time, as a ClassCastException
        // from the cast in the chosen case.
        switch (dispatchId) {
            case 0:
                Common_Web_Activity.runNavigationFinish((Common_Web_Activity) activity, view);
                break;
            case 1:
                MainActivity.onUpdateClick((MainActivity) activity, view);
                break;
            case 2:
                Middle_Research_Activity.closeFromNavigation((Middle_Research_Activity) activity, view);
                break;
            case 3:
                Multi_Server_Middle.closeFromNavigation((Multi_Server_Middle) activity, view);
                break;
            case 4:
                Multi_Web_Server_Activity.closeFromNavigation((Multi_Web_Server_Activity) activity, view);
                break;
            case 5:
                Notice_Board_Activity.onNavigationClick((Notice_Board_Activity) activity, view);
                break;
            case 6:
                Number_Search_Results_History.invokeNavigationClick((Number_Search_Results_History) activity, view);
                break;
            case 7:
                Old_Activity.invokeCloseFromToolbar((Old_Activity) activity, view);
                break;
            case 8:
                Others_Web_Activity.finishWithTransition((Others_Web_Activity) activity, view);
                break;
            case 9:
                Repeat_Number_Activity.finishWithTransition((Repeat_Number_Activity) activity, view);
                break;
            case 10:
                Repeat_Number_Graph.closeActivity((Repeat_Number_Graph) activity, view);
                break;
            case 11:
                Repeat_Number_Graph_Main.closeActivity((Repeat_Number_Graph_Main) activity, view);
                break;
            case 12:
                Today_Activity.runCloseFromNavigation((Today_Activity) activity, view);
                break;
            // Used for 13 and for any other id outside 0 to 12.
            default:
                Today_Web_Activity.runNavigationFinish((Today_Web_Activity) activity, view);
                break;
        }
    }
}
