package com.galralia.sangbadlottery;

/**
 * Runs one of three callbacks on target, chosen by index: 0 the failure lambda, 1 the first
 * response lambda, anything else the third response lambda.
 */
public final class HistoryTaskRunnable implements Runnable {
    public final int index;
    public final Number_Search_Results_History_Callback target;

    public HistoryTaskRunnable(Number_Search_Results_History_Callback target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int reason = this.index;
        if (reason == 0) {
            Number_Search_Results_History.showFailure(this.target.activity);
        } else if (reason == 1) {
            Number_Search_Results_History.showFailure(this.target.activity);
        } else {
            Number_Search_Results_History.showFailure(this.target.activity);
        }
    }
}
