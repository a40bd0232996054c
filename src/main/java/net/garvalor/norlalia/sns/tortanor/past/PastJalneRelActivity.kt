package net.garvalor.norlalia.sns.tortanor.past

import android.os.Bundle
import android.view.View
import androidx.activity.u_2
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import databinding.ActivityPastOfficialEventsBinding
import net.garvalor.norlalia.R
import app.settings.AppSettings
import util.ClickUtils

class PastJalneRelActivity : AppCompatActivity() {

    private val adSettings: AppSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { u_2.y(this).a(null, AppSettings::class, null) }
    private lateinit var binding: ActivityPastOfficialEventsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 広告
        binding = DataBindingUtil.setContentView(this, R.layout.activity_past_official_events)
        // GONE rather than INVISIBLE, so the ad container takes no layout space for ad-free users.
        binding.adsView.visibility = if (adSettings.isAdFree) View.GONE else View.VISIBLE

        // Back closes only this activity and sets no result.
        ClickUtils.setOnClickListener(binding.backImageView) {
            finish()
        }
    }
}
