/*
 * Converts between Date and a Long of epoch milliseconds for storage, passing null through
 * unchanged in both directions.
 */
package net.garvalor.norlalia.service.localdata;

import java.util.Date;

public class DateConverter {
  public Long dateToTimestamp(Date date) {
    if (date == null) {
      return null;
    } else {
      return date.getTime();
    }
  }

  public Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }
}
