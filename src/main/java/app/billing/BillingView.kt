/*
 * Lets the presenter show string-resource messages and close the screen.
 */
package app.billing

interface BillingView {
  fun showMessage(messageId: Int)
  fun closeScreen()
}
