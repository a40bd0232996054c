/*
 * A shared do-nothing function object, used as a default click handler.
 */
package app.save.ui

object NoOpAction : (() -> Unit) {
    override fun invoke() {}
}
