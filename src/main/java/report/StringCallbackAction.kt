/*
 * Wraps a one-string lambda in a class, and invoking it forwards the text.
 */
package report

class StringCallbackAction(private val callback: (String) -> Unit): (String) -> Unit {
    override fun invoke(text: String) {
        callback(text)
    }
}
