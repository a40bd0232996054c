/*
 * Shows received and completed requests as two tabs over a ViewPager whose pages come from
 * RequestBoxRequestsAdapter. A back button closes the screen and a settings button opens
 * RequestBoxSettingsActivity. Other screens start it through createIntent.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayoutMediator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityRequestBoxRequestManagementBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsActivity

class RequestBoxRequestManagementActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, RequestBoxRequestManagementActivity::class.java)
    }

    private lateinit var binding: ActivityRequestBoxRequestManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_request_box_request_management
        )

        binding.viewPager.apply {
            // Inside also, isSaveEnabled belongs to the pager from apply, not the adapter, so the
            // pager's own view state is not saved across recreation.
            adapter = RequestBoxRequestsAdapter(activity = this@RequestBoxRequestManagementActivity).also {
                isSaveEnabled = false
            }
        }
        // The mediator reads the pager's adapter when attached, so attach() must come after the
        // adapter is set. Position 0 is titled received and position 1 completed; any further page
        // would get an empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.request_received)
                1 -> getString(R.string.request_completed)
                else -> ""
            }
        }.attach()

        binding.backImageView.setOnOneClickListener {
            finish()
        }

        // Opens settings on top of this screen without finishing it.
        binding.settingImageView.setOnClickListener {
            RequestBoxSettingsActivity.createIntent(this).run {
                startActivity(this)
            }
        }
    }
}
