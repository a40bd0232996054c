/*
 * Holds the constant DEFAULT_VALUE (0). Its init block runs once, when the object is initialized,
 * and builds a stack-trace label and two class names, each with a fixed string fallback.
 */
package app.coroutines

internal object CoroutineNames {
    const val DEFAULT_VALUE = 0

    init {
        val exception = Exception()
        val coroutine = a.a_2::class.java.simpleName
        val method = exception.stackTrace[0]
        // The label's file and line come from the frame that created the Exception.
        val label = StackTraceElement("_COROUTINE.$coroutine", "_", method.fileName, method.lineNumber)
        val sourceClass =
            runCatching { xh.a_2::class.java.canonicalName }
                .getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")
        val recoveryClass =
            runCatching { CoroutineNames::class.java.canonicalName }
                .getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")
    }
}
