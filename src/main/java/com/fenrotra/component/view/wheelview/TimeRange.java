/*
 * Holds a start and end time as strings, converting to and from Date through Common on each get
 * and set.
 */
package com.fenrotra.component.view.wheelview;

import java.util.Date;

public class TimeRange {

    private String start_time;

    private String end_time;

    /**
     * The stored string is converted again on every call, so each call returns a new Date built by
     * Common.dateTimeFromStr.
     */
    public Date getStart_time() {
        return Common.dateTimeFromStr(this.start_time);
    }

    public void setStart_time(Date start_time) {
        this.start_time = Common.dateTimeToStr(start_time);
    }

    public Date getEnd_time() {
        return Common.dateTimeFromStr(this.end_time);
    }

    public void setEnd_time(Date end_time) {
        this.end_time = Common.dateTimeToStr(end_time);
    }
}
