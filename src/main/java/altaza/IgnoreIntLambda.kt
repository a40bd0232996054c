/*
 * A shared (Int) -> Unit that discards its argument, used as the page's scroll callback.
 */
package altaza

object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
