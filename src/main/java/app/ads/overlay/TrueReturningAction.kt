/*
 * Adapts action.f() to a () -> Boolean that always returns true.
 */
package app.ads.overlay

class TrueReturningAction(val action: o0.a0_2) : () -> Boolean {
  override fun invoke(): Boolean {
    action.f()
    return true
  }
}
