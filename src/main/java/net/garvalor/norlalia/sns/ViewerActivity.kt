/*
 * Shows one image full screen from a URL passed in the launching intent. A back control closes the
 * screen, and tapping the image shows or hides that control. An ad view is hidden when the ad-free
 * setting is on.
 */
package net.garvalor.norlalia.sns

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.PhotoViewBaseBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.loadImage
import org.koin.android.ext.android.inject
import app.settings.AppSettings

class ViewerActivity : AppCompatActivity() {

    private val settingsLazy by inject<AppSettings>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val photoViewBaseBinding = DataBindingUtil.setContentView<PhotoViewBaseBinding>(this, R.layout.activity_viewer)

        photoViewBaseBinding.navBackImageView.setOnClickListener { finish() }

        val photoView = photoViewBaseBinding.photoView

        // Callers put the URL under EXTRA_IMAGE_URL, and a missing extra gives null here.
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        photoView.loadImage(imageUrl)
        photoView.setOnClickListener {
            // タップで戻るボタンの表示を切り替える
            val navBack = photoViewBaseBinding.navBackImageView
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
            navBack.visibility = if (navBack.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // The setting is read once in onCreate, so a change shows only when the screen is created
        // again.
        val visibility = if (settingsLazy.isAdFree) View.GONE else View.VISIBLE
        photoViewBaseBinding.adsView.visibility = visibility
    }

    companion object {

        const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
    }
}
