/*
 * Screen callbacks the view model uses to show a message and close.
 */
package app.translate.ui

interface TranslateView {
  fun showError(message: String)

  fun finish()
}
