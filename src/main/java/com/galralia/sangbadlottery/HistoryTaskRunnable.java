package com.galralia.sangbadlottery;

/**
 * Shows the failure state of target's screen on the UI thread. index tells why: 0 the request or
 * the body's read failed, 1 the body was not the expected JSON, anything else an unexpected
 * response; each shows the same state.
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
        if (this.index == 0) {
            Number_Search_Results_History.showFailure(this.target.activity);
        } else if (this.index == 1) {
            Number_Search_Results_History.showFailure(this.target.activity);
        } else {
            Number_Search_Results_History.showFailure(this.target.activity);
        }
    }
}
