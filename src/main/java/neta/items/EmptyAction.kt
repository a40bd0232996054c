/*
 * Supplies a shared zero-argument callback whose invoke has no effect.
 */
package neta.items

object EmptyAction: () -> Unit {
    override fun invoke() {
    }
}
