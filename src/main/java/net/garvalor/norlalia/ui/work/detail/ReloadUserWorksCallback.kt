/*
 * Wraps the presenter's reloadUserWorks call as a no-argument function object.
 */
package net.garvalor.norlalia.ui.work.detail

internal class ReloadUserWorksCallback(private val presenter: WorkDetailPresenter) : () -> Unit {

  override fun invoke() {
    presenter.reloadUserWorks()
  }
}
