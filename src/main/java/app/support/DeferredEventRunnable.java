/*
 * Captures the arguments of one event-logging call so it can run later, then forwards them
 * unchanged to ServiceHost.logEvent when run.
 */
package app.support;

import android.os.Bundle;

public final class DeferredEventRunnable implements Runnable {
  public final long timestamp;
  public final Bundle params;
  public final boolean isSystemEvent;
  public final boolean isRealtime;
  public final boolean isForced;
  public final String name;
  public final String category;
  public final ServiceHost service;
  public final String fallbackName;

    public DeferredEventRunnable(ServiceHost serviceHost, String n, String type, long ts, Bundle d, boolean isSys, boolean isRt, boolean fallback) {
        service = serviceHost;
        name = n;
        category = type;
        timestamp = ts;
        params = d;
        isSystemEvent = isSys;
        isRealtime = isRt;
        isForced = fallback;
        // This constructor always leaves fallbackName null, so run() passes null as the last
        // logEvent argument.
        this.fallbackName = null;
  }

  @Override
  public final void run() {
    service.logEvent(name, category, timestamp, params, isSystemEvent, isRealtime, isForced, fallbackName);
  }
}
