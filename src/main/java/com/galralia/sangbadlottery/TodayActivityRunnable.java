package com.galralia.sangbadlottery;

/**
 * Index 0 runs the start-loading callback. Any other value fetches the live first prize.
 */
public final class TodayActivityRunnable implements Runnable {
    public final int index;
    public final Today_Activity target;

    public TodayActivityRunnable(Today_Activity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.index;
        if (i == 0) {
            this.target.hideProgressAndShowAd();
        } else {
            this.target.fetchLiveFirstPrizeTextInBackground();
        }
    }
}
