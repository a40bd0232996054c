/*
 * A DelayedTask whose runTask does one of two things, chosen by kind. Kind 0 treats the target as
 * a ConnectionManager and disconnects it if it is still connected. Any other kind treats the
 * target as a SessionTimer: it calls recordElapsed with the current elapsedRealtime, then reports
 * activity at a fresh elapsedRealtime to the runtime's ActivityTimer.
 */
package app.support;

import android.os.SystemClock;

public final class InactivityTask extends DelayedTask {

    public InactivityTask(int taskKind, Callback callback, Object taskTarget) {
        super(callback);
        kind = taskKind;
        target = taskTarget;
    }

    public final Object target;
    public final int kind;

    @Override
    public final void runTask() {
        int taskKind = this.kind;
        Object o = target;
        if (taskKind != 0) {
            SessionTimer sessionTimer = (SessionTimer)o;
            sessionTimer.owner.c();
            androidx.lifecycle.a0_2 owner = sessionTimer.owner;
            ((ServiceRuntime) owner.c).clock.getClass();
            sessionTimer.recordElapsed(SystemClock.elapsedRealtime(), false, false);
            ServiceRuntime runtime = (ServiceRuntime) owner.c;
            ActivityTimer activityTimer = runtime.getActivityTimer();
            runtime.clock.getClass();
            activityTimer.onActivity(SystemClock.elapsedRealtime());
            return;
        } else {
            ConnectionManager connectionManager = (ConnectionManager)o;
            // The worker-thread check comes before the connection is inspected; a manager that is
            // not connected is left alone and nothing is logged.
            connectionManager.checkOnWorkerThread();
            if (connectionManager.isConnected()) {
                ServiceLogger logger = ((ServiceRuntime) connectionManager.runtime).logger;
                ServiceRuntime.checkInitialized(logger);
                logger.infoLog.log("Inactivity, disconnecting from the service");
                connectionManager.disconnect();
            }
        }
    }

}
