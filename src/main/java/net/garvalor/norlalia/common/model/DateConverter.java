/*
 * Converts a Date to its epoch-millisecond Long and back, passing null through in both directions.
 */
package net.garvalor.norlalia.common.model;

import java.util.Date;

public class DateConverter {

    public Long dateToTimestamp(Date date) {
        if (date == null) return null;
        return date.getTime();
    }

    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
