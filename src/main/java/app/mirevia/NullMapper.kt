/*
 * Maps every input to null; because it returns Nothing?, it fits any one-argument function with a
 * nullable result.
 */
package app.mirevia

object NullMapper : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?) = null
}
