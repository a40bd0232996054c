/*
 * Click handler for the full-screen container that closes the menu and runs no cell action.
 */
package animation.framemenu

class CellMenuDismissClick(private val fragment: CellMenuDialogFragment) : (android.view.View) -> kotlin.Unit {
  override fun invoke(v: android.view.View) {
    fragment.dismiss()
  }
}
