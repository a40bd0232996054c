/*
 * Sets up the work upload screen as tabbed pages, from an UploadWorkInfo and a drawn-with-app flag
 * passed by IntentFactory. onCreate inflates the data-binding layout, reads both extras and the
 * dark-theme setting, then hands them to the pager adapter and links the tabs to the pager.
 */
package net.garvalor.norlalia.sns.work.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.TabPagerBindingBase
import app.settings.AppSettings
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import upload.UploadWorkInfo
import upload.UploadWorkPagerAdapter

class UploadWorkActivity : AppCompatActivity() {

    private val appSettings: AppSettings by inject()

    object IntentFactory {
        fun createIntent(
            context: Context?,
            uploadWorkInfo: UploadWorkInfo,
            drawnWithNorlalia: Boolean
        ): Intent {
            val intent = Intent(context, UploadWorkActivity::class.java)
            intent.putExtra("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
            intent.putExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", drawnWithNorlalia)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TabPagerBindingBase =
            DataBindingUtil.setContentView(this, R.layout.activity_upload_work)
        // Tapping the image view acts the same as a back press.
        binding.imageView.setOnClickListener { onBackPressed() }

        // The !! throws if the extra is missing, so this activity must be started with an intent
        // from IntentFactory.
        val uploadWorkInfo = intent.getParcelableExtra<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")!!
        val drawnWithNorlalia = intent.getBooleanExtra("BUNDLE_KEY_DRAWN_WITH_NORLALIA", false)
        // The theme is read once here. A setting changed later does not reach the adapter until
        // the activity is recreated.
        val isDarkTheme = appSettings.isDarkThemeEnabled
        val uploadWorkPagerAdapter = UploadWorkPagerAdapter(uploadWorkInfo, drawnWithNorlalia, isDarkTheme, this, supportFragmentManager)
        val viewPager = binding.viewPager
        viewPager.adapter = uploadWorkPagerAdapter
        // The tabs follow the adapter's pages and stay in sync with swipes.
        binding.tabLayout.setupWithViewPager(viewPager)
    }
}
