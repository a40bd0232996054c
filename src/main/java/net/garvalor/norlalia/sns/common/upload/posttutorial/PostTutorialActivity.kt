/*
 * Hosts the five-page post tutorial in a ViewPager and sends screen and event tracking through the
 * injected presenter's tracker. Each page's button reports its position through StepListener.
 * onStepChanged then moves the pager to the next page, or on the last page asks the presenter's
 * navigator to move on and logs completion. finish() is overridden to do nothing, so the activity
 * closes through navigateNext, which calls the base finish directly. The presenter is built from
 * this activity and a tutorial state object, and its state is disposed in onDestroy.
 */
package net.garvalor.norlalia.sns.common.upload.posttutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import analytics.Action
import app.databinding2.PagerBinding
import net.garvalor.norlalia.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tutorial.NotificationSettingsState
import tutorial.PageEventListener
import app.tutorial.PostTutorialDoneEvent
import app.tutorial.PostTutorialPresenter
import app.tutorial.PostTutorialStartedEvent
import app.tutorial.StepListener
import app.tutorial.TutorialNavigator

class PostTutorialActivity : AppCompatActivity(), TutorialNavigator, PageEventListener, StepListener, ViewPager.OnPageChangeListener {

    private val tutorialState = NotificationSettingsState()
    private val presenter by inject<PostTutorialPresenter> { parametersOf(this, this, tutorialState) }
    /**
     * Reading this lazy value also calls setContentView, so the first access in onCreate is what
     * installs the layout.
     */
    private val bindingLazy by lazy { DataBindingUtil.setContentView<PagerBinding>(this, R.layout.activity_post_tutorial) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tracker = presenter.tracker
        tracker.trackScreen(Action.Action62())
        tracker.trackEvent(PostTutorialStartedEvent())

        binding.pager.adapter = TutorialPagerAdapter(supportFragmentManager)

        binding.pageControl.setupViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(this)
        binding.pager.currentItem = 0
    }

    /**
     * Every call to finish() on this activity is ignored, and navigateNext is the path that closes
     * it.
     */
    public override fun finish() {
        // 最後のページでのみ StepListener 経由で finish を実行する
    }

    public override fun navigateNext() {
        super.finish()
    }

    public override fun onDestroy() {
        // The presenter's state is disposed before the base teardown runs.
        presenter.state.dispose()
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = trackPageEvent(position)

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * Positions outside 0..4 track nothing.
     */
    private fun trackPageEvent(position: Int) {
        val tracker = presenter.tracker
        when (position) {
            0 -> tracker.trackScreen(Action.Action63())
            1 -> tracker.trackScreen(Action.Action64())
            2 -> tracker.trackScreen(Action.Action65())
            3 -> tracker.trackScreen(Action.Action66())
            4 -> tracker.trackScreen(Action.Action67())
        }
    }

    override fun onStepChanged(position: Int) {
        // Position 4 is the last of the adapter's five pages; for example, position 2 moves the
        // pager to page 3.
        if (position == 4) {
            presenter.run {
                navigator.navigateNext()
                tracker.trackEvent(PostTutorialDoneEvent())
            }
        } else {
            binding.pager.currentItem = position + 1
        }
    }

    private val binding: PagerBinding
        get() = bindingLazy
}
