/*
 * Runs one of two deferred jobs when call() is invoked, picked by the constructor used. The
 * (EventParams, String) form returns an "internal.appMetadata" zzu wrapping a MetadataProvider.
 * The (AnalyticsService, ServiceRequest) form returns the request's app instance id, or null when
 * analytics storage consent is missing.
 */
package app.support;

import com.google.android.gms.internal.measurement.zzu;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
  public final Object data;
  public final Object arg;
  /**
   * 1 for the EventParams constructor and 0 for the service constructor; data and arg hold
   * different types in each case, so call() casts them by kind.
   */
  public final int kind;

      public AppInstanceIdCallable(EventParams eventParams, String str) {
        kind = 1;
        data = eventParams;
        arg = str;
    }

      public AppInstanceIdCallable(AnalyticsService service, ServiceRequest request) {
        kind = 0;
        arg = service;
        data = request;
    }

    @Override
    public final Object call() {
        int taskKind = this.kind;
        Object taskData = this.data;
        Object taskArg = this.arg;
        if (taskKind != 0) {
            return new zzu("internal.appMetadata", new MetadataProvider(1, (String) taskArg, (EventParams) taskData));
        } else {
            AnalyticsService analyticsService = (AnalyticsService) taskArg;
            ServiceRequest request = (ServiceRequest) taskData;
            String s = request.appId;
            com.google.android.gms.common.internal.n_2.h(s);
            ConsentSettings settings = analyticsService.getConsentSettings(s);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            // Two sources must both grant analytics storage: the service's stored settings for the
            // app id and the settings parsed from the request's own consent string. If either
            // denies it, the call logs and returns null.
            if (settings.isGranted(analyticsStorage)
                    && ConsentSettings.fromString(100, request.consentString).isGranted(analyticsStorage)) {
                s = analyticsService.getAppMetadata(request).getAppInstanceId();
            } else {
                analyticsService.getLogger().infoLog.log("Analytics storage consent denied. Returning null app instance id");
                s = null;
            }
            return s;
        }
    }
}
