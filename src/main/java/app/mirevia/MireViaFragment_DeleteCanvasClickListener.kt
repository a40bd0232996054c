package app.mirevia

import android.content.DialogInterface

/**
 * Deletes the canvas once the user confirms, then reloads the canvas list.
 */
class MireViaFragment_DeleteCanvasClickListener(
    private val fragment: DrawListFragment,
    private val canvasId: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.canvasDao.deleteById(canvasId)
        fragment.presenter.loadCanvases()
    }
}
