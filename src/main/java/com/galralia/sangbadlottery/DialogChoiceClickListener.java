/*
 * Routes a dialog button click to one of several static handlers on other screens, choosing by the
 * index fixed at construction. The dialog and the pressed button are passed through unchanged.
 */
package com.galralia.sangbadlottery;

import android.content.DialogInterface;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogChoiceClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 and 1 go to Part_Number_Activity, 2 goes to Search_Number_History, and 3 and 4
        // go to Target_Prediction_Activity. Any other value, including a negative one, falls to
        // the default handler.
        switch (this.index) {
            case 0:
                Part_Number_Activity.ignoreHowWorkClick(dialog, which);
                return;
            case 1:
                Part_Number_Activity.ignoreNoInternetClick(dialog, which);
                return;
            case 2:
                Search_Number_History.ignoreDialogClick(dialog, which);
                return;
            case 3:
                Target_Prediction_Activity.ignoreNoInternetClick(dialog, which);
                return;
            case 4:
                Target_Prediction_Activity.ignoreTermsClick(dialog, which);
                return;
            default:
                Target_Prediction_Activity.ignoreHowWorkClick(dialog, which);
                return;
        }
    }
}
