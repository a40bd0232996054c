/*
 * Observable state for the upload screen: the image shown and the info view's loading state.
 */
package net.garvalor.norlalia.ui.work.post

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView

class UploadWorkViewModel {
   val image = MutableLiveData<Bitmap>(null)    // 投稿画像
   val infoType = MutableLiveData<InfoView.Type>(InfoView.Type.None)
}
