package app.canvases

import android.content.DialogInterface
import net.garvalor.norlalia.ui.draw.mycanvas.MireViaActivity

/**
 * Deletes the canvas once the user confirms, then reloads the canvas list.
 */
internal class DeleteCanvasClickListener(
    private val activity: MireViaActivity,
    private val canvasId: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.presenter.canvasDao.deleteById(canvasId)
        activity.presenter.refresh()
    }
}
