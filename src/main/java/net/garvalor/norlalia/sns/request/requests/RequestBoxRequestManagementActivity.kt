/*
 * Shows inbound and outbound requests as two tabs over a pager filled by RequestBoxPagerAdapter,
 * with buttons for going back and for opening the request box settings screen. The ad view is
 * hidden for ad-free users.
 */
package net.garvalor.norlalia.sns.request.requests

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.RequestBoxRequestManagementActivityBinding
import net.garvalor.norlalia.R
import org.koin.android.ext.android.get
import net.garvalor.norlalia.sns.request.settings.RequestBoxSettingsActivity
import requestbox.RequestBoxPagerAdapter
import app.settings.AppSettings

class RequestBoxRequestManagementActivity : AppCompatActivity() {

    private val appSettings: AppSettings by lazy { get<AppSettings>() }
    private lateinit var binding: RequestBoxRequestManagementActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_box_request_management)
        val pagerAdapter = RequestBoxPagerAdapter(this)
        // With saving disabled, the pager does not restore its own state on recreation and starts
        // again from the adapter.
        binding.viewPager.isSaveEnabled = false

        binding.viewPager.adapter = pagerAdapter

        // Position 0 is labelled inbound and every other position outbound; attach needs the pager
        // adapter already set, hence the order above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.inbound_request)
                else -> tab.text = getString(R.string.outbound_request)
            }
        }).attach()

        binding.backImageView.setOnClickListener { finish() }
        binding.settingImageView.setOnClickListener {
            startActivity(Intent(this, RequestBoxSettingsActivity::class.java))
        }
        // The ad-free flag is read only in onCreate, so a later change is not reflected until the
        // activity is recreated.
        binding.adsView.visibility = if (appSettings.isAdFree) View.GONE else View.VISIBLE
    }
}
