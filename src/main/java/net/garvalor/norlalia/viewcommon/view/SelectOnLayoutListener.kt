/*
 * On the next layout change, removes itself and marks the user name text view selected, once only.
 */
package net.garvalor.norlalia.viewcommon.view

import android.view.View

class SelectOnLayoutListener(val userNameView: UserNameView) : View.OnLayoutChangeListener {
  override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    // Removing first stops later layouts from setting it again.
    this.userNameView.binding.userNameTextView.removeOnLayoutChangeListener(this)
    this.userNameView.binding.userNameTextView.isSelected = true
  }
}
