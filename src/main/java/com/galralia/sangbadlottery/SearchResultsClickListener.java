/*
 * Routes a click on a Search_Results view to one of four handlers, chosen by the index fixed at
 * construction.
 */
package com.galralia.sangbadlottery;

import android.view.View;

public final class SearchResultsClickListener implements View.OnClickListener {
    public final int index;
    public final Search_Results target;

    public SearchResultsClickListener(Search_Results target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.target.handleCloseClick(view);
                return;
            case 1:
                this.target.handleMicClick(view);
                return;
            case 2:
                this.target.handleClearClick(view);
                return;
            default:
                // Default case: index 3 and up, and any negative index, all go to the send
                // handler.
                this.target.handleSendClick(view);
                return;
        }
    }
}
