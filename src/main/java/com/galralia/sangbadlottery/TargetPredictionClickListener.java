/*
 * Routes a click on a Target_Prediction_Activity view to one of five handlers by the index set at
 * construction: close, microphone, cancel, how-it-works or terms.
 */
package com.galralia.sangbadlottery;

import android.view.View;

public final class TargetPredictionClickListener implements View.OnClickListener {
    public final int index;
    public final Target_Prediction_Activity target;

    public TargetPredictionClickListener(Target_Prediction_Activity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.index == 0) {
            this.target.closeActivity(view);
        } else if (this.index == 1) {
            this.target.onMicClicked(view);
        } else if (this.index == 2) {
            this.target.onCancelClicked(view);
        } else if (this.index == 3) {
            this.target.onHowWorkClicked(view);
        } else {
            // Index 4 and every value outside 0 to 3 reach the terms handler.
            this.target.onTermsClicked(view);
        }
    }
}
