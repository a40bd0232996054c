package net.garvalor.norlalia.ui.me.header

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class AlmeDorImageActivity : AppCompatActivity(), AlmeDorImageViewInput {

    /**
     * Read lazily from the launching intent; the cast throws if the Draw extra is missing or null.
     */
    private val draw: Draw by lazy {
        intent.getSerializableExtra(BUNDLE_KEY_DRAW) as Draw
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AlmeDorImagePage(
                viewInput = this,
                draw = draw,
                onBack = {
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
            )
        }
    }

    override fun saveHeaderImage(cropYPosition: Float) {
        // The result intent is the launching intent, carrying both the Draw and the crop position.
        intent.putExtra(BUNDLE_KEY_DRAW, draw)
        intent.putExtra(BUNDLE_KEY_CROP_POSITION, cropYPosition)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        const val BUNDLE_KEY_DRAW = "EXTRA_DRAW"
        const val BUNDLE_KEY_CROP_POSITION = "BUNDLE_KEY_CROP_POSITION"

        /**
         * Header crop is 3:1, width to height.
         */
        const val WIDTH_ASPECT_RATIO = 3f
        const val HEIGHT_ASPECT_RATIO = 1f

        @JvmStatic
        fun createIntent(context: Context, draw: Draw) =
            Intent(context, AlmeDorImageActivity::class.java).apply {
                putExtra(BUNDLE_KEY_DRAW, draw)
            }
    }
}
