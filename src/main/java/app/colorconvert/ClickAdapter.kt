/*
 * Wraps a no-argument callback in a function object; invoking the object runs the callback.
 */
package app.colorconvert

class ClickAdapter(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
