package app.di

import java.io.IOException
import reactive.exceptions.WrappedException
import reactive.functions.Consumer
import reporting.ReportableException

// Unwraps the cause and sorts it by type; no error is reported.
object ErrorReportFilter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only one layer of WrappedException is unwrapped; a null cause matches no type and
        // reaches the else branch.
        val cause = if (t is WrappedException) t.cause else t
        when (cause) {
            is IOException -> return
            is InterruptedException -> return
            is NullPointerException -> return
            is IllegalArgumentException -> return
            is IllegalStateException -> return
            is ReportableException -> return
            else -> {
                // do nothing
            }
        }
    }
}
