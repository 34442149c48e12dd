/*
 * Forwards a dialog click to the static handler of one screen class, chosen by an index set at
 * construction, and passes the stored target object along with it.
 */
package com.galralia.sangbadlottery;

import android.content.DialogInterface;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Must be an instance of the class the index selects, or the cast in onClick throws
     * ClassCastException; for example, index 2 requires a Search_Number_History.
     */
    public final Object target;

    public DialogClickRouter(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                Menu_Activity.handleDialogClick((Menu_Activity) this.target, dialog, which);
                return;
            case 1:
                Part_Number_Activity.handleDialogClick((Part_Number_Activity) this.target, dialog, which);
                return;
            case 2:
                Search_Number_History.handleDialogClick((Search_Number_History) this.target, dialog, which);
                return;
            // Any index outside 0 to 2 casts the target to Target_Prediction_Activity.
            default:
                Target_Prediction_Activity.handleDialogClick((Target_Prediction_Activity) this.target, dialog, which);
                return;
        }
    }
}
