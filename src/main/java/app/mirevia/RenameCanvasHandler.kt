/*
 * Opens the rename dialog for the canvas given at construction, prefilled with its stored title,
 * which is read synchronously from canvasDao. The invoke argument is ignored, and nothing happens
 * without a presenter.
 */
package app.mirevia

import app.menu.DrawItem

class RenameCanvasHandler(
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem
) : Function1<DrawItem, Unit> {

    override fun invoke(drawItem: DrawItem) {
        val presenter = presenter
        if (presenter != null) {
            val canvasData = presenter.canvasDao.findById(drawViewModel.id)
            presenter.view?.showRenameCanvasDialog(drawViewModel.id, canvasData!!.canvas.title!!)
        }
    }
}
