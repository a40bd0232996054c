/*
 * Handles save-as-image for one animation. When storage access is allowed it passes the item id to
 * the presenter; otherwise it calls the presenter's no-permission handler.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

internal class MyGallerySaveAsImageClick(
    private val context: Context,
    private val presenter: MyGalleryPresenter?,
    private val viewModel: MyDrawViewModel
) : (MyDrawViewModel) -> Unit {
    /**
     * Q is API 29, so that release still checks the runtime grant. If the grant is denied on API
     * 29 or lower, the else branch runs.
     */
    override fun invoke(it: MyDrawViewModel) {
        // From API 30 the write permission is never granted, and the export needs none there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            presenter?.animationMenuItemSaveAsImageClicked(viewModel.id)
        } else {
            presenter?.animationMenuItemSaveAsImageClickedButHasNoPermission()
        }
    }
}
