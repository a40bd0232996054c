/*
 * A single shared no-argument function object whose invocation does nothing.
 */
package report

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
