/*
 * Shows the tutorial as a swipeable pager with a linked page indicator, and records in preferences
 * that the tutorial has been seen as soon as the screen is created. The activity listens on the
 * default EventBus only between onResume and onPause, and closes itself when a FinishTutorialEvent
 * arrives. The video view stays hidden. Callers launch the screen with the intent built by the
 * companion.
 */
package net.garvalor.norlalia.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.TutorialFragmentPagerAdapter
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.databinding.ActivityTutorialBinding
import net.garvalor.norlalia.event.FinishTutorialEvent

class TutorialActivity : BaseActivity() {

    /**
     * The binding is created lazily, so its first read in onCreate is what inflates the layout
     * through DataBindingUtil and makes it the content view.
     */
    private val binding: ActivityTutorialBinding by lazy {
        DataBindingUtil.setContentView<ActivityTutorialBinding>(this, R.layout.activity_tutorial)
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister in onPause, so events posted while the activity is in
        // the background never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        // The flag is stored when the screen opens, so leaving early still counts as having done
        // the tutorial.
        NorlaLiaPreferences.setDidTutorials(true)
        binding.helpPager.adapter = TutorialFragmentPagerAdapter(supportFragmentManager)
        // The indicator is linked only after the adapter is attached to the pager.
        binding.pageControl.setupViewPager(binding.helpPager)
        binding.playerView.visibility = View.GONE
    }

    private fun showPlayer() {
        val context = this@TutorialActivity
        val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
        val uri = Uri.parse("tutorial.mp4")
        val dataSpec = DataSpec(uri)
        val dataSource = AssetDataSource(context)
        try {
            dataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }

        val mediaSource = ExtractorMediaSource.Factory(object : DataSource.Factory {
            override fun createDataSource(): DataSource {
                return dataSource
            }
        }).createMediaSource(dataSource.uri)
        player.prepare(mediaSource)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        binding.playerView.hideController()
        binding.playerView.player = player
    }

    /**
     * greenrobot EventBus finds subscriber methods named onEvent by reflection, so nothing calls
     * this method directly.
     */
    @Suppress("unused")
    fun onEvent(event: FinishTutorialEvent) {
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialActivity::class.java)
        }
    }
}
