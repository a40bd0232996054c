/*
 * Wraps a callback in a function object that calls it when invoked.
 */
package app.search.tag

class ClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
