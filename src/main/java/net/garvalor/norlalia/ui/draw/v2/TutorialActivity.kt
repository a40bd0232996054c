/*
 * Hosts a three-page tutorial in a view pager. onCreate inflates the layout through data binding,
 * attaches TutorialFragmentPagerAdapter and links the page control to the pager. Page fragments
 * report button presses through the TutorialItemFragmentListener callbacks, which move the pager
 * one page back or forward with animation. Pressing next on the last page records completion in
 * SettingService and closes the activity.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import net.garvalor.norlalia.R
import app.databinding3.AbstractPagerBinding as ActivityTutorialBinding
import net.garvalor.norlalia.service.SettingService

import org.koin.android.ext.android.inject

class TutorialActivity : AppCompatActivity(),
        TutorialItemFragmentListener {

    companion object {

        /**
         * Builds an explicit intent with no extras; callers start it themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialActivity::class.java)
        }

    }

    private lateinit var binding: ActivityTutorialBinding
    /**
     * Resolved lazily by Koin, so the service is looked up only when onClickNext reaches the last
     * page.
     */
    private val settingService: SettingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced only below API 26; from Android O onward the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_tutorial
        )

        binding.viewPager.adapter = TutorialFragmentPagerAdapter(supportFragmentManager)
        binding.pageControl.setupViewPager(binding.viewPager)
    }

    /**
     * Positions are hard-coded to the adapter's three pages; position 0 or any other value does
     * nothing.
     */
    override fun onClickPrevious(currentPosition: Int) {
        when (currentPosition) {
            1 -> binding.viewPager.setCurrentItem(0, true)
            2 -> binding.viewPager.setCurrentItem(1, true)
        }
    }

    /**
     * Example: next on position 1 animates to page 2, and next on position 2 ends the tutorial;
     * positions outside 0..2 are ignored.
     */
    override fun onClickNext(currentPosition: Int) {
        when (currentPosition) {
            0 -> binding.viewPager.setCurrentItem(1, true)
            1 -> binding.viewPager.setCurrentItem(2, true)
            2 -> {
                // The flag is written before finish(), so completion is stored as the activity
                // closes.
                settingService.didTutorials = true
                finish()
            }
        }
    }

}
