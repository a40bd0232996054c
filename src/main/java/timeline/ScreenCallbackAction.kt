/*
 * A class-based () -> Unit that forwards each invocation to the wrapped callback.
 */
package timeline

class ScreenCallbackAction(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
