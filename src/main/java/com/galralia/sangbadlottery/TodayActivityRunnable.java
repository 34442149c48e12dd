package com.galralia.sangbadlottery;

/**
 * Dispatch id 0 runs the start-loading callback. Any other value fetches the live first prize.
 */
public final class TodayActivityRunnable implements Runnable {
    public final int dispatchId;
    public final Today_Activity target;

    public TodayActivityRunnable(Today_Activity target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.dispatchId == 0) {
            this.target.hideProgressAndShowAd();
        } else {
            this.target.fetchLiveFirstPrizeTextInBackground();
        }
    }
}
