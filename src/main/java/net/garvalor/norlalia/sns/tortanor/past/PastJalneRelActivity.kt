/*
 * Activity for the past events screen that shows or hides its ad view by the ad-free setting and
 * closes when the back image is tapped.
 */
package net.garvalor.norlalia.sns.tortanor.past

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import net.garvalor.norlalia.R
import app.settings.AppSettings
import org.koin.android.ext.android.inject

class PastJalneRelActivity : AppCompatActivity() {

    private val adSettings: AppSettings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 広告
        setContentView(R.layout.activity_past_official_events)
        // GONE hides the ad view and frees its layout space.
        findViewById<View>(R.id.ads_view)!!.visibility = if (adSettings.isAdFree) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.back_image_view)!!.setOnClickListener {
            finish()
        }
    }
}
