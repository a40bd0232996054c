/*
 * Opens the upload-work screen, which is a tabbed view pager. createIntent packs an UploadWorkInfo
 * and a drawn-with flag into the intent extras. onCreate reads them back and combines them with
 * the dark-theme setting from the injected SettingService to build the UploadWorkAdapter. The tab
 * layout is then linked to that pager, so its tabs follow the adapter's pages. Starting the
 * activity without the UploadWorkInfo extra makes onCreate throw.
 */
package net.garvalor.norlalia.ui.work.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityUploadWorkBinding
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject

class UploadWorkActivity : AppCompatActivity() {
    companion object {
        private const val BUNDLE_KEY_UPLOAD_WORK_INFO = "BUNDLE_KEY_UPLOAD_WORK_INFO"
        private const val BUNDLE_KEY_DRAWN_WITH_NORLALIA = "BUNDLE_KEY_DRAWN_WITH_NORLALIA"

        /**
         * UploadWorkInfo goes in as a Parcelable extra, and drawnWithNorlalia defaults to true
         * here.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            uploadWorkInfo: UploadWorkInfo,
            drawnWithNorlalia: Boolean = true
        ): Intent {
            return Intent(context, UploadWorkActivity::class.java).apply {
                putExtra(BUNDLE_KEY_UPLOAD_WORK_INFO, uploadWorkInfo)
                putExtra(BUNDLE_KEY_DRAWN_WITH_NORLALIA, drawnWithNorlalia)
            }
        }
    }

    /**
     * Koin's inject resolves this lazily, so the SettingService is fetched on first use inside
     * onCreate.
     */
    private val settingService: SettingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUploadWorkBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_upload_work
        )

        binding.apply {
            backImageView.setOnClickListener { onBackPressed() }

            val viewPager = binding.viewPager
            viewPager.adapter = run {
                // A missing extra throws IllegalArgumentException, so the screen fails at launch
                // rather than showing pages with no work data.
                val uploadWorkInfo: UploadWorkInfo = intent.getParcelableExtra(
                    BUNDLE_KEY_UPLOAD_WORK_INFO
                ) ?: throw IllegalArgumentException("Required value was null.")

                // The false default applies only to intents not built by createIntent, because
                // createIntent always writes this extra with true unless told otherwise.
                val isNorlaliaOekaki = intent.getBooleanExtra(BUNDLE_KEY_DRAWN_WITH_NORLALIA, false)
                val isDark = settingService.getDarkThemeEnabled()
                UploadWorkAdapter(uploadWorkInfo, isNorlaliaOekaki, isDark, this@UploadWorkActivity, supportFragmentManager)
            }
            // The tabs are filled from the adapter set just above, and tab selection and page
            // swipes stay in sync afterwards.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }
}
