/*
 * Contract shared by the trimmers: trim returns the elements, possibly shortened.
 */
package stacktrace;

/**
 * StackTraceElements を必要に応じて短くするためのinterface
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
