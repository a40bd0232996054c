/*
 * A FutureTask that defines its own ordering through compareTo. Urgent tasks come before
 * non-urgent ones, and tasks of equal urgency are ordered by a creation sequence number taken from
 * a counter shared by all instances. Exceptions raised while the task runs are logged through the
 * owning executor's runtime logger before the future records them.
 */
package app.support;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    /**
     * Message logged with any exception; the Callable constructor fixes it to a generic text,
     * while the Runnable constructor takes it from the caller.
     */
    public final String threadName;
    public final long sequenceNumber;
    public final boolean isUrgent;
    public final TaskExecutor owner;

    public PriorityTask(TaskExecutor taskExecutor, Callable callable, boolean isUrgent) {
        super(callable);
        sequenceNumber = TaskExecutor.taskCounter.getAndIncrement();
        owner = taskExecutor;
        threadName = "Task exception on worker thread";
        this.isUrgent = isUrgent;

        // Reaching Long.MAX_VALUE is only logged as an error; the task is still built with that
        // number.
        if (sequenceNumber == Long.MAX_VALUE) {
            ServiceLogger logger = ((ServiceRuntime) taskExecutor.runtime).logger;
            ServiceRuntime.checkInitialized(logger);
            logger.errorLog.log("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor taskExecutor, Runnable runnable, boolean z, String str) {
        // The future's result is null once the runnable completes.
        super(runnable, null);
        sequenceNumber = TaskExecutor.taskCounter.getAndIncrement();
        owner = taskExecutor;
        threadName = str;
        isUrgent = z;
        if (sequenceNumber == Long.MAX_VALUE) {
            ServiceLogger logger = ((ServiceRuntime) taskExecutor.runtime).logger;
            ServiceRuntime.checkInitialized(logger);
            logger.errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PriorityTask that = (PriorityTask) other;
        boolean thatUrgent = that.isUrgent;
        // Example: an urgent task compared with a non-urgent one returns -1 whatever their
        // numbers; for two non-urgent tasks numbered 5 and 9, task 5 returns -1.
        if (isUrgent != thatUrgent) {
            return isUrgent ? -1 : 1;
        }
        long otherSequence = that.sequenceNumber;
        long ownSequence = sequenceNumber;
        if (ownSequence < otherSequence) {
            return -1;
        }

        // Reached only for equal numbers; this is logged as a warning and the two tasks tie.
        if (ownSequence <= otherSequence) {
            ServiceLogger logger = ((ServiceRuntime) owner.runtime).logger;
            ServiceRuntime.checkInitialized(logger);
            logger.warningLog.logValue(Long.valueOf(ownSequence), "Two tasks share the same index. index");
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable th) {
        ServiceLogger logger = ((ServiceRuntime) owner.runtime).logger;
        ServiceRuntime.checkInitialized(logger);
        logger.errorLog.logValue(th, threadName);
        super.setException(th);
    }
}
