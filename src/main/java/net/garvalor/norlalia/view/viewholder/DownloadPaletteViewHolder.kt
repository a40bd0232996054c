/*
 * Binds one server palette to a list row and lets the user save it locally. setApiPalette fills
 * the row and wires its clicks: the author opens a user detail screen, the row opens the download
 * flow. That flow stops with a message if the palette id is already stored, otherwise confirms,
 * saves the palette with the row's bitmap, posts an EventBus event and asks the server to raise
 * the download count.
 */
package net.garvalor.norlalia.view.viewholder

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ViewHolderPaletteBinding
import net.garvalor.norlalia.domain.api.NorlaliaPalette
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.userDetail.UserDetailActivity
import net.garvalor.norlalia.util.DownloadedPaletteManager
import net.garvalor.norlalia.util.MessageUtils
import net.garvalor.norlalia.util.convertPalette

class DownloadPaletteViewHolder private constructor(val binding: ViewHolderPaletteBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup?): DownloadPaletteViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderPaletteBinding>(LayoutInflater.from(parent?.context), R.layout.view_holder_palette, parent, false)
            return DownloadPaletteViewHolder(binding)
        }
    }

    /**
     * The check mark uses the in-memory DownloadedPaletteManager list, while the click flow checks
     * the database, so the two can differ.
     */
    fun setApiPalette(palette: NorlaliaPalette, displayDownloadCount: Boolean) {
        binding.apiPalette = palette

        // ダウンロード済みの場合はチェックマークを表示
        binding.checkImageView.visibility = if (DownloadedPaletteManager.downloadedPalettes.any { it.paletteId == palette.id }) View.VISIBLE else View.GONE

        // ダウンロード数の表示制御
        binding.downloadCountContainer.visibility = if (displayDownloadCount && palette.downloadCount > 0) View.VISIBLE else View.GONE
        // Applies the new binding values now rather than on the next frame, so a recycled row
        // never shows the previous palette.
        binding.executePendingBindings()

        binding.author.setOnClickListener { binding.root.context.startActivity(UserDetailActivity.createIntent(binding.root.context, palette.user)) }
        // The row's context is cast to Activity here, so the row must come from an Activity-backed
        // parent; the dialog is built on that context.
        binding.root.setOnClickListener { v -> showConfirmDownloadPaletteIfNeeded(v.context as Activity, palette) }
    }

    /** アプリ内のパレットにダウンロードする処理 */
    private fun showConfirmDownloadPaletteIfNeeded(activityContext: Context, palette: NorlaliaPalette) {
        val resources = activityContext.resources

        // 既にローカルDBに保存されている場合は、メッセージを表示して終わる
        if (NorlaliaDatabase.getDatabase().paletteDao().findByPaletteId(palette.id) != null) {
            // The palette title fills the placeholder in the string resource, and returning here
            // means no dialog is shown.
            MessageUtils.showInfoMessage(String.format(resources.getString(R.string.pallet_already_downloaded), palette.title))
            return
        }

        // ダウンロードしていないパレット
        AlertDialog.Builder(activityContext).run {
            setTitle(String.format(resources.getString(R.string.pallet_download_title), palette.title))
            setPositiveButton(android.R.string.ok, { _, _ ->
                val bmp = (binding.image.drawable as? BitmapDrawable)?.bitmap
                // The bitmap comes from whatever the image view currently shows; if it is not yet
                // loaded or is not a BitmapDrawable, nothing is saved and only the toast appears.
                if (bmp != null) {
                    // convertPalette turns the API palette and its bitmap into the local entity
                    // that is stored.
                    NorlaliaDatabase.getDatabase().paletteDao().insertAll(palette.convertPalette(bmp))
                    // The check mark is set directly so the row updates without being bound again.
                    binding.checkImageView.visibility = View.VISIBLE
                    MessageUtils.showInfoMessage(String.format(resources.getString(R.string.pallet_downloaded), palette.title))
                    // Lets subscribers reload their downloaded palettes after the insert.
                    EventBus.getDefault().post(DownloadedPaletteChangedEvent())
                    // The token request is chained into the count increment; success and error
                    // handlers are both empty, so a failed server call leaves the local save in
                    // place and shows nothing.
                    AuthManager.getFirebaseTokenWithAuthorizeRequest()
                        .flatMap { NorlaliaApiClient.getInstance().service.postIncrementDownloadCount(it, palette.id) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {})
                } else {
                    Toast.makeText(binding.root.context, "画像が取得できませんでした", Toast.LENGTH_LONG).show()
                }
            })
            // A null listener means cancel only dismisses the dialog.
            setNegativeButton(android.R.string.cancel, null)
            show()
        }
    }
}
