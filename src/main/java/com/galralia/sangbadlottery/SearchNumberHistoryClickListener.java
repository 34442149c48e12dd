/*
 * Routes a click on a Search_Number_History view to one of its three handlers, chosen by the index
 * set at construction.
 */
package com.galralia.sangbadlottery;

import android.view.View;

public final class SearchNumberHistoryClickListener implements View.OnClickListener {
    public final int index;
    public final Search_Number_History target;

    public SearchNumberHistoryClickListener(Search_Number_History target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        if (action == 0) {
            this.target.onBackClicked(view);
        } else if (action == 1) {
            this.target.onMicClicked(view);
        } else {
            // Every index other than 0 and 1 lands here, including negatives.
            this.target.onSearchClicked(view);
        }
    }
}
