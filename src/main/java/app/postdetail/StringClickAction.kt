/*
 * Binds a fixed string to a callback so the callback can run with no arguments.
 */
package app.postdetail

internal class StringClickAction(private val text: String, private val onClick: (String) -> Unit) :
    () -> Unit {

    override fun invoke() {
        onClick(text)
    }

}
