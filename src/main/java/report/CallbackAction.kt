/*
 * Wraps a no-argument lambda in a class, and invoking it simply runs that lambda.
 */
package report

class CallbackAction(private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        callback()
    }
}
