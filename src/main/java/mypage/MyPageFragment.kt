/*
 * Shows the signed-in user's own profile: a header bound to a UserDetailViewModel and a five-tab
 * pager of works, palettes, events, liked works and notes. A Koin-injected MyPagePresenter, given
 * this fragment as its view and the same view model, loads the profile when the view is made and
 * calls load on each start. It answers through showTabCounts and showTitle. Its subscriptions are
 * cleared when the view is destroyed.
 */
package mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import app.databinding2.ProfileHeaderBinding
import app.userdetail.UserDetailViewModel
import app.settings.AppSettings
import analytics.Action
import app.works.Destination
import app.works.WorksFragment
import palette2.PaletteListFragment
import palette2.ScreenKey
import app.userevent.list.UserEventListFragment
import app.notes.NoteActionsFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder

class MyPageFragment :
    Fragment(R.layout.fragment_my_page),
    MyPageView,
    ViewPager.OnPageChangeListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; showTabCounts dereferences it with !!, so
     * that method must only run while the view exists.
     */
    internal var binding: ProfileHeaderBinding? = null

    private val viewModel = UserDetailViewModel()

    private val paramsProvider =
        ParamsProvider()

    /**
     * Resolved lazily on first access, which is in onAttach; Koin then calls paramsProvider to
     * pass this fragment and viewModel to the presenter.
     */
    val presenter by inject<MyPagePresenter> {
        paramsProvider()
    }

    val currentUser by inject<AppSettings>()

    /**
     * Registered while the fragment is constructed, as AndroidX requires before the fragment is
     * created; an OK result from the edit screen reloads the profile so the header shows the
     * edits.
     */
    val editProfileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                presenter.loadProfile()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.tracker.trackScreen(Action.Action50())
    }

    /**
     * Removing the listener, dropping the binding and clearing subscriptions here stops in-flight
     * requests from calling showTabCounts on a null binding after the view is gone; clear() leaves
     * the container usable for the next view.
     */
    override fun onDestroyView() {
        binding!!.viewPager.removeOnPageChangeListener(this)
        binding = null
        presenter.compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding
                : ProfileHeaderBinding = ProfileHeaderBinding.bind(view)!!.also {
            this.binding = it
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Fills the header from the stored user at once, then refreshes it and the tab counts from
        // the network.
        presenter.loadProfile()

        binding.profileHeaderView.bind(
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel
        )

        binding.profileHeaderView.listener =
            MyPageListener(
                fragment = this
            )


        // Page order and title order must match: index 0 posted works, 1 palettes, 2 events, 3
        // liked works, 4 notes; showTabCounts builds its titles in the same order.
        val adapter = MyPageAdapter(
            childFragmentManager,
            listOf<Fragment>(
                WorksFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_KEY_WORKS_PARAM" to Destination.TagDestination(currentUser.userId)
                    )
                },
                PaletteListFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_KEY_PALETTES_PARAM" to ScreenKey.IndexedKey(
                            currentUser.userId
                        ),
                        "BUNDLE_KEY_INCLUDE_POST_BUTTON" to false
                    )
                },
                UserEventListFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_KEY_USER_ID" to currentUser.userId
                    )
                },
                WorksFragment().apply {
                    arguments = bundleOf(
                        "BUNDLE_KEY_WORKS_PARAM" to Destination.FeedDestination(
                            currentUser.userId
                        )
                    )
                },
                NoteActionsFragment().apply {
                    arguments = bundleOf(
                        "USER_ID" to currentUser.userId
                    )
                }
            )
        ).apply {
            titles = listOf(
                getString(R.string.posted_works),
                getString(R.string.posted_palettes),
                getString(R.string.event),
                getString(R.string.liked_works),
                getString(R.string.note)
            )
        }

        binding.viewPager.adapter = adapter.apply { notifyDataSetChanged() }
        binding.viewPager.addOnPageChangeListener(this)
        // Tracks the first tab now, because adding the listener does not report the page already
        // showing.
        onPageSelected(0)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // Animated balloon needs a loader that can decode GIFs
        val imageLoader = ImageLoader.Builder(requireContext())
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        binding.anniversaryBalloonImageView.load(R.drawable.anniversary_balloon, imageLoader)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only the first three tabs send a screen event; positions 3 and 4 map to null and nothing is
     * tracked.
     */
    override fun onPageSelected(position: Int) {
        presenter.tracker.run {
            when (position) {
                0 -> Action.Action32()

                1 -> Action.Action33()

                2 -> analytics.Action75()

                else -> null
            }?.let {
                trackScreen(it)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Hands shareText to another app through an ACTION_SEND plain-text intent;
     * presenter.shareProfile calls it with the profile text.
     */
    override fun showTitle(shareText: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(intent)
    }

    /**
     * Replaces all five titles on the existing adapter, in page order, then notifies it so the
     * TabLayout linked by setupWithViewPager relabels its tabs.
     */
    override fun showTabCounts(userTabCountInfo: UserTabCountInfo) {
        val adapter = (binding!!.viewPager.adapter as MyPageAdapter).apply {
            titles = listOf(
                formatTabTitle(userTabCountInfo.postedWorkCount, getString(R.string.posted_works)),
                formatTabTitle(
                    userTabCountInfo.postedPaletteCount,
                    getString(R.string.posted_palettes)
                ),
                formatTabTitle(userTabCountInfo.postedEventCount, getString(R.string.event)),
                formatTabTitle(userTabCountInfo.likeCount, getString(R.string.liked_works)),
                formatTabTitle(userTabCountInfo.postedNoteCount, getString(R.string.note))
            )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A zero count returns the bare title. Otherwise, for title Works and count 12, the text is
     * "Works (12)" and the span runs from index 5, title.length, to 10, colouring " (12)" with
     * text_secondary.
     */
    fun formatTabTitle(count: Int, title: String): CharSequence {
        if (count == 0) return title
        val text = SpannableString("$title ($count)")
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_secondary)),
            title.length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * Builds the Koin parameters in the order the presenter's constructor takes them: the view
     * first, then the shared view model.
     */
    private inner class ParamsProvider : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return org.koin.core.parameter.parametersOf(
                this@MyPageFragment,
                viewModel
            )
        }
    }
}
