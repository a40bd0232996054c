/*
 * Hosts a tabbed ranking screen: a view pager filled by RankingPagerAdapter, tabs linked to it, a
 * back button that closes the activity, and an ads view hidden when the settings say ads are
 * removed.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityRankingBinding
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject

class RankingActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    private val settingService: SettingService by inject()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RankingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityRankingBinding>(this, R.layout.activity_ranking)
        binding.backImageView.setOnClickListener { finish() }
        binding.viewPager.run {
            adapter = RankingPagerAdapter(supportFragmentManager, this@RankingActivity.resources)
            // Linked after the adapter is set so the tabs take their titles from the adapter's
            // getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        // Read once at creation, so a later change to the setting does not affect this screen
        // until it is created again.
        binding.adsView.visibility = if (settingService.removeAds) View.GONE else View.VISIBLE
    }
}
