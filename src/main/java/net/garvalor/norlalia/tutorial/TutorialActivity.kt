/*
 * Runs the tutorial screen: it shows a pager of tutorial pages with a page indicator and keeps the
 * video view hidden. Creating the screen saves a flag that the tutorial has been seen. While the
 * activity is resumed it is registered on the default EventBus, and it closes itself when a
 * FinishTutorialEvent arrives.
 */
package net.garvalor.norlalia.tutorial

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
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.databinding.ActivityTutorialBinding
import net.garvalor.norlalia.event.FinishTutorialEvent

class TutorialActivity : BaseActivity() {

    /**
     * Inflated and bound on first access, which happens in onCreate when the pager adapter is set;
     * every later access reuses this same binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityTutorialBinding>(this, R.layout.activity_tutorial)
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only from onResume to onPause, so an event posted while the screen is
        // paused or not yet resumed does not reach onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The seen flag is saved as soon as the screen is created, so leaving before the last page
     * still counts as done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // チュートリアルした事を保存
        NorlaLiaPreferences.setDidTutorials(true)

        // Fragment
        binding.helpPager.adapter = TutorialFragmentPagerAdapter(supportFragmentManager)
        // Linking the indicator to the pager lets it follow the page changes.
        binding.pageControl.setupViewPager(binding.helpPager)

        // 動画部分は使わなくなったので非表示
        binding.playerView.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialActivity::class.java)
        }
    }

    /**
     * 動画をぶら下げるコード部分
     */
    private fun showPlayer() {
        val player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())

        val dataSpec = DataSpec(Uri.parse("tutorial.mp4"))
        val assetDataSource = AssetDataSource(this)
        try {
            assetDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }

        val factory = object : DataSource.Factory {
            override fun createDataSource(): AssetDataSource {
                return assetDataSource
            }
        }
        val videoSource = ExtractorMediaSource.Factory(factory).createMediaSource(assetDataSource.uri)

        player.prepare(videoSource)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        binding.playerView.hideController()
        binding.playerView.player = player
    }

    /**
     * This EventBus library picks handler methods named onEvent by their parameter type, so any
     * FinishTutorialEvent posted while this activity is registered closes it.
     */
    fun onEvent(event: FinishTutorialEvent) {
        finish()
    }
}
