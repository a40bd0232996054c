package app.mirevia

import app.menu.DrawItem

class RenameDrawHandler(
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem,
) : (DrawItem) -> Unit {
    override fun invoke(item: DrawItem) {
        presenter?.let { nonNullPresenter ->
            val drawId = drawViewModel.id
            // Only animations are searched (the rename dialog it opens renames an animation); if the id is no longer listed there, the call ends without
            // renaming.
            val draw = nonNullPresenter.viewModel.drawList.value
                .find { it -> it.id == drawId }
                ?: return
            // A missing title is passed on as an empty string.
            nonNullPresenter.view?.run { renameCanvas(canvasId = drawId, title = draw.title.value ?: "") }
        }
    }
}
