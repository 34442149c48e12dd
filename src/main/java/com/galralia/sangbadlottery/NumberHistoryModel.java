/*
 * Immutable holder for one number-history row, whose six string values are set once in the
 * constructor and exposed only through getters.
 */
package com.galralia.sangbadlottery;

public class NumberHistoryModel {
    private final String time;
    private final String eventName;
    private final String date;
    private final String prize;
    private final String number;
    private final String code;

    /**
     * The argument order is number, code, time, eventName, date, prize. This differs from the
     * field order, so callers must match positions.
     */
    public NumberHistoryModel(String number, String code, String time, String eventName, String date, String prize) {
        this.number = number;
        this.code = code;
        this.time = time;
        this.eventName = eventName;
        this.date = date;
        this.prize = prize;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getEventName() {
        return eventName;
    }

    public String getNumber() {
        return number;
    }

    public String getPrize() {
        return prize;
    }

    public String getTime() {
        return time;
    }
}
