package com.galralia.sangbadlottery;

import android.view.View;

/**
 * Index selects the Target_Prediction_Activity action: 0 close, 1 mic, 2 cancel, 3 how-it-works.
 * Every other value opens the terms.
 */
public final class TargetPredictionClickListener implements View.OnClickListener {
    public final int index;
    public final Target_Prediction_Activity target;

    public TargetPredictionClickListener(Target_Prediction_Activity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            Target_Prediction_Activity.closeActivity(this.target, view);
        } else if (i == 1) {
            Target_Prediction_Activity.onMicClicked(this.target, view);
        } else if (i == 2) {
            Target_Prediction_Activity.onCancelClicked(this.target, view);
        } else if (i == 3) {
            Target_Prediction_Activity.onHowWorkClicked(this.target, view);
        } else {
            Target_Prediction_Activity.onTermsClicked(this.target, view);
        }
    }
}
