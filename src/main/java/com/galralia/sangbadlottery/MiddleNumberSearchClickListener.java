/*
 * Sends a click on a Middle_Number_Search view to one of its four handler methods, picked by an
 * index set at construction.
 */
package com.galralia.sangbadlottery;

import android.view.View;

public final class MiddleNumberSearchClickListener implements View.OnClickListener {
    public final int index;
    public final Middle_Number_Search target;

    public MiddleNumberSearchClickListener(Middle_Number_Search target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.index == 0) {
            this.target.onBackButtonClick(view);
        } else if (this.index == 1) {
            this.target.onMicButtonClick(view);
        } else if (this.index == 2) {
            this.target.onClearButtonClick(view);
        } else {
            // Any index other than 0, 1 or 2 reaches here, including a negative one.
            this.target.onSendButtonClick(view);
        }
    }
}
