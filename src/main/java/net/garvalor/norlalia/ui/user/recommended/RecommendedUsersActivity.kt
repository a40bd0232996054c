/*
 * Hosts the recommended-users screen: it inflates a data-binding layout, hides or shows the ad
 * view from a setting, sets the title and back button, and puts a RecommendedUsersFragment into
 * the fragment container, which does the actual listing.
 */
package net.garvalor.norlalia.ui.user.recommended

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityRecommendedUsersBinding
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject

class RecommendedUsersActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent for this activity; it carries no extras, so callers pass only
         * a context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RecommendedUsersActivity::class.java)
        }
    }

    private lateinit var binding: ActivityRecommendedUsersBinding

    private val settingService by inject<SettingService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_recommended_users
        )

        // Ads are hidden only when SettingService.removeAds is true; any other state shows them.
        binding.adsView.visibility = if (settingService.removeAds) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.titleTextView.text = getString(R.string.recommended_users)
        binding.backImageView.setOnClickListener { finish() }

        // Runs on every onCreate, so a fresh fragment replaces any existing one in the container,
        // including one restored after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RecommendedUsersFragment.createInstance())
            .commit()
    }
}
