package net.garvalor.norlalia.ui.draw.mygallery

import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

/**
 * Save-as-image menu action, gated on storage write permission.
 */
internal class CanvasMenuSaveAsImageAction(
    private val context: Context,
    private val myGalleryPresenter: MyGalleryPresenter?,
    private val myDrawViewModel: MyDrawViewModel,
) : Function1<MyDrawViewModel, Unit> {
    override fun invoke(MyDrawViewModel: MyDrawViewModel) {
        // Up to Android 10 (Q) the permission is checked on every invoke. Without it, the presenter
        // is asked to handle the missing permission and nothing is saved.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            myGalleryPresenter?.canvasMenuItemSaveAsImageClicked(myDrawViewModel)
        }
        else
        {
            myGalleryPresenter?.requiredStoragePermission()
        }
    }
}
