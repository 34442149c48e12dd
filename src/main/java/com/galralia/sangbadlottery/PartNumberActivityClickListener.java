package com.galralia.sangbadlottery;

import android.view.View;

/**
 * Shared click listener for six Part_Number_Activity views, with index picking the action.
 */
public final class PartNumberActivityClickListener implements View.OnClickListener {
    public final int index;
    public final Part_Number_Activity target;

    public PartNumberActivityClickListener(Part_Number_Activity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 finishes, 1 and 2 clear the two send fields, and 3 and 4 hide their warnings. Any
        // other index shows the how-it-works dialog.
        switch (this.index) {
            case 0:
                Part_Number_Activity.finishWithFade(this.target, view);
                return;
            case 1:
                Part_Number_Activity.clearSendText1(this.target, view);
                return;
            case 2:
                Part_Number_Activity.clearSendText2(this.target, view);
                return;
            case 3:
                Part_Number_Activity.hideWarnForSendText1(this.target, view);
                return;
            case 4:
                Part_Number_Activity.hideWarnForSendText2(this.target, view);
                return;
            default:
                Part_Number_Activity.showHowWorkDialogFromClick(this.target, view);
                return;
        }
    }
}
