/*
 * A shared do-nothing () -> Unit, used as a placeholder callback.
 */
package widgets

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
