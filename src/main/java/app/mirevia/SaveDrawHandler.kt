/*
 * Export click handler for the DrawItem given at construction. Above Android Q, or with
 * WRITE_EXTERNAL_STORAGE granted, it finds that id in drafts and asks the view to export it at its
 * drawSize; otherwise it asks the view for permission.
 */
package app.mirevia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.menu.DrawItem

class SaveDrawHandler(
    private val context: Context,
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem
) : (DrawItem) -> Unit {
    override fun invoke(item: DrawItem) {
        // On Android 10 (Q) and below, the legacy write permission must be granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenter?.let { nonNullPresenter ->
                val drawId = drawViewModel.id
                // A missing id returns silently.
                val draw = nonNullPresenter.viewModel.drafts.value
                    .find { it -> it.id == drawId }
                    ?: return

                nonNullPresenter.view?.run {
                    exportAnimation(
                        animationId = drawId,
                        drawSize = draw.drawSize
                    )
                }
            }
        } else {
            presenter?.view?.run { requestStoragePermission() }
        }
    }
}
