/*
 * Handles clicks on Part_Number_Activity views by index. Most cases act on the activity's public
 * fields directly: they close the screen, hide the warning view or clear an input field. The
 * remaining case opens a dialog.
 */
package com.galralia.sangbadlottery;

import android.view.View;

public final class PartNumberActivityClickListener implements View.OnClickListener {
    public final int index;
    public final Part_Number_Activity target;

    public PartNumberActivityClickListener(Part_Number_Activity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.target.finish();
                // Called right after finish so the closing screen uses the fade animations instead
                // of the default transition.
                this.target.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            case 1:
                this.target.firstWarn.setVisibility(View.GONE);
                // getText returns the field's editable text, so clear empties the field in place.
                this.target.send_text1.getText().clear();
                return;
            case 2:
                this.target.firstWarn.setVisibility(View.GONE);
                this.target.send_text2.getText().clear();
                return;
            case 3:
                this.target.firstWarn.setVisibility(View.GONE);
                return;
            case 4:
                this.target.firstWarn.setVisibility(View.GONE);
                return;
            default:
                // Any index of 5 or more, or any negative index, opens the dialog.
                this.target.Alert_dialog_how_work();
                return;
        }
    }
}
