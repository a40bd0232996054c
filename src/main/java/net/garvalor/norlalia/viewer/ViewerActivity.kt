/*
 * Shows one image full screen, loaded from a URL passed in the launch intent. createIntent stores
 * the URL under the same key that onCreate reads back. Tapping the image pauses or resumes it when
 * its drawable can animate, and the back button finishes the activity. The ads view is hidden when
 * the setting service reports that ads are removed.
 */
package net.garvalor.norlalia.viewer

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityViewerBinding
import net.garvalor.norlalia.extension.setGifImageUrl
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject

class ViewerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        fun createIntent(context: Context, imageUrl: String): Intent {
            return Intent(context, ViewerActivity::class.java). apply {
                putExtra(EXTRA_IMAGE_URL, imageUrl)
            }
        }
    }

    private val settingService by inject<SettingService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityViewerBinding>(this, R.layout.activity_viewer)

        binding.navBackButtonImageView.setOnClickListener {
            finish()
        }

        binding.photoView.setGifImageUrl(intent.getStringExtra(EXTRA_IMAGE_URL))

        binding.photoView.setOnClickListener {
            val drawable = binding.photoView.drawable
            // A null drawable or one that is not Animatable, such as a still image, makes the tap
            // do nothing.
            val animatable = drawable as? Animatable ?: return@setOnClickListener

            if (animatable.isRunning) animatable.stop()
            else animatable.start()
        }

        binding.adsView.visibility = if (settingService.getRemoveAds()) View.GONE else View.VISIBLE
    }
}
