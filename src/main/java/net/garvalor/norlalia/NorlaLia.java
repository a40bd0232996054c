package net.garvalor.norlalia;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.analytics.Tracker;

/**
 * What the offline drawing generation asks of its application object. It is no Application
 * itself: the manifest names NorlaliaApplication, and these members read from it.
 */
public final class NorlaLia {
    private static Tracker tracker;

    private NorlaLia() {
    }

    public static Context getContext() {
        return NorlaliaApplication.getContext();
    }

    /** One tracker for the whole process, made on first use. */
    public static synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    /** Developer mode is on in debuggable builds. */
    public static boolean getDeveloperMode() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
