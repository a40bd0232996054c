/*
 * Hosts a five-page post-tutorial in a ViewPager that the user cannot leave until the last page's
 * button is pressed. Each page is an item fragment built from resource ids. Its button click comes
 * back through onClickButton, which either advances the pager or asks the presenter to finish.
 * Page changes are forwarded to the presenter for analytics. The presenter gets this activity as
 * both navigator and view, and closing goes through superFinish because finish itself is disabled.
 */
package net.garvalor.norlalia.ui.posttutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityPostTutorialBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PostTutorialActivity : AppCompatActivity(),
    PostTutorialContract.Navigator,
    PostTutorialContract.View,
    PostTutorialItemFragmentListener,
    ViewPager.OnPageChangeListener {

    private val viewModel = PostTutorialViewModel()

    /**
     * Resolved lazily by Koin on first use in onCreate. The two this arguments fill the navigator
     * and view parameters, in that order, followed by the shared view model.
     */
    private val presenter: PostTutorialPresenter by inject {
        parametersOf(
            this,
            this,
            viewModel
        )
    }
    /**
     * Lazy, so the content view is set on the first access to binding, which happens in onCreate
     * after presenter.attach.
     */
    private val binding: ActivityPostTutorialBinding by lazy {
        DataBindingUtil.setContentView<ActivityPostTutorialBinding>(
            this,
            R.layout.activity_post_tutorial
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attach()

        // Positions 0 to 4 must match getCount, the last-page check in onClickButton and the
        // presenter's page mapping, so adding a page means changing all four. Only the visible
        // page's fragment is resumed.
        binding.pager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): PostTutorialItemFragment {
                return when (position) {
                    0 -> PostTutorialItemFragment.createInstance(
                        0,
                        R.string.next,
                        R.string.post_tutorial1,
                        R.drawable.post_tutorial1,
                        R.color.post_tutorial_background
                    )
                    1 -> PostTutorialItemFragment.createInstance(
                        1,
                        R.string.next,
                        R.string.post_tutorial2,
                        R.drawable.post_tutorial2,
                        R.color.post_tutorial_background
                    )
                    2 -> PostTutorialItemFragment.createInstance(
                        2,
                        R.string.next,
                        R.string.post_tutorial3,
                        R.drawable.post_tutorial3,
                        R.color.post_tutorial_background
                    )
                    3 -> PostTutorialItemFragment.createInstance(
                        3,
                        R.string.next,
                        R.string.post_tutorial4,
                        R.drawable.post_tutorial4,
                        R.color.post_tutorial_background
                    )
                    // Last page: an OK button, the primary background and image id 0, which makes
                    // the fragment hide its image view.
                    4 -> PostTutorialItemFragment.createInstance(
                        4,
                        android.R.string.ok,
                        R.string.post_tutorial5,
                        0,
                        R.color.primary
                    )

                    else -> throw IllegalStateException("存在しないpositionです")
                }
            }

            override fun getCount(): Int {
                return 5
            }
        }
        binding.pageControl.setupViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(this)

        binding.pager.currentItem = 0
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Any finish call is ignored, so the screen closes only through superFinish.
     */
    override fun finish() {
        // 戻れないようにする
    }

    override fun superFinish() {
        super.finish()
    }

    // 終了かページ送りか
    override fun onClickButton(position: Int) {
        // Position 4 is the last page. Any other position advances one page with smooth scrolling;
        // for example, a click on page 2 selects page 3.
        if (position == 4) {
            presenter.onClickOk()
        } else {
            binding.pager.setCurrentItem(position + 1, true)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        presenter.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PostTutorialActivity::class.java)
        }
    }
}
