/*
 * Renders the profile page for the user id held by SettingService, with a collapsing header and a
 * four-tab pager of that user's posted works, palettes, events and liked works. One
 * UserDetailViewModel instance is shared by the layout binding and the injected MyPagePresenter.
 * The fragment forwards lifecycle events, page selections, share taps and a successful profile
 * edit to the presenter. The presenter calls back through setupTabCountInfo to add counts to the
 * tab titles, and through showShare to send text. Header buttons open settings, the follower and
 * followed lists, profile editing and request management, and an animated balloon image plays once
 * in the header.
 */
package net.garvalor.norlalia.ui.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentMyPageBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.api.UserTabCountInfo
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.event.UserEventsFragment
import net.garvalor.norlalia.ui.me.editprofile.EditProfileActivity
import net.garvalor.norlalia.ui.palette.PalettesFragment
import net.garvalor.norlalia.ui.palette.PalettesParam
import net.garvalor.norlalia.ui.setting.SettingsActivity
import net.garvalor.norlalia.ui.user.UsersActivity
import net.garvalor.norlalia.ui.user.UsersParam
import net.garvalor.norlalia.ui.user.detail.UserDetailViewModel
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestManagementActivity
import net.garvalor.norlalia.ui.work.WorksFragment
import net.garvalor.norlalia.ui.work.WorksParam
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyPageFragment :
    Fragment(R.layout.fragment_my_page),
    MyPageViewInput,
    ViewPager.OnPageChangeListener {
    /**
     * Created here rather than injected so the same instance can be handed to both the presenter
     * and the layout binding.
     */
    private val viewModel = UserDetailViewModel()
    /**
     * Resolved lazily with this fragment and the shared viewModel as parameters; the first access
     * is presenter.attach() in onAttach.
     */
    private val presenter: MyPagePresenter by inject { parametersOf(this, viewModel) }
    private val settingService: SettingService by inject()

    companion object {
        fun createInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

    // Fragmentのライフサイクルに与するるのでnullableにする
    private var _binding: FragmentMyPageBinding? = null
    /**
     * Throws if read while _binding is null, so only use it after onViewCreated assigns it and
     * before onDetach clears it.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach()
    }

    override fun onDetach() {
        // The listener is removed while binding is still non-null, because clearing _binding first
        // would make this access throw.
        binding.viewPager.removeOnPageChangeListener(this)
        _binding = null
        presenter.detach()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMyPageBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            // Binds the fragment's viewModel field, not the binding's own property of the same
            // name, hence the qualified this.
            viewModel = this@MyPageFragment.viewModel
        }

        // Runs after _binding is assigned, so view callbacks the presenter triggers here can
        // already reach binding.
        presenter.onViewCreated()

        binding.run {
            settingImageView.setOnClickListener {
                context?.let {
                    startActivity(SettingsActivity.createIntent(it, Source(ScreenName.MY_PAGE)))
                }
            }

            shareImageView.setOnClickListener { presenter.shareTapped() }

            followedContainerView.setOnClickListener {
                // Bails out when detached from an activity, before requireContext() could throw.
                activity ?: return@setOnClickListener
                startActivity(
                    UsersActivity.createIntent(
                        this@MyPageFragment.requireContext(),
                        getString(R.string.followed),
                        Screen.FollowedUsers(settingService.getUserId()),
                        UsersParam.FollowedUsersParam(settingService.getUserId())
                    )
                )
            }

            followerContainerView.setOnClickListener {
                activity ?: return@setOnClickListener
                startActivity(
                    UsersActivity.createIntent(
                        this@MyPageFragment.requireContext(),
                        getString(R.string.follower),
                        Screen.FollowerUsers(settingService.getUserId()),
                        UsersParam.FollowerUsersParam(settingService.getUserId())
                    )
                )
            }

            editProfileTextView.setOnOneClickListener {
                activity?.let {
                    // Request code 5 is the value onActivityResult checks to detect a finished
                    // profile edit.
                    startActivityForResult(EditProfileActivity.createIntent(it), 5)
                }
            }

            viewRequestsContainer.setOnOneClickListener {
                startActivity(
                    RequestBoxRequestManagementActivity.createIntent(requireContext())
                )
            }
        }

        // Page order fixes the meaning of each position: 0 works, 1 palettes, 2 events, 3 liked
        // works; the titles below and in setupTabCountInfo must keep the same order.
        binding.viewPager.run {
            adapter = MyPageAdapter(
                childFragmentManager,
                listOf(
                    WorksFragment.createInstance(WorksParam.UserWorksParam(settingService.getUserId())),
                    PalettesFragment.createInstance(PalettesParam.UserPalettesParam(settingService.getUserId())),
                    UserEventsFragment.createInstance(settingService.getUserId()),
                    WorksFragment.createInstance(WorksParam.UserLikeWorksParam(settingService.getUserId()))
                )
            ).apply {
                setTitles(
                    listOf(
                        getString(R.string.posted_works),
                        getString(R.string.posted_palettes),
                        getString(R.string.event),
                        getString(R.string.liked_works)
                    )
                )
            }
        }
        binding.viewPager.addOnPageChangeListener(this)
        // ViewPager does not report the initial page to a newly added listener, so page 0 is
        // announced to the presenter by hand.
        onPageSelected(0)
        // The tab labels come from the adapter titles set just above.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val toolbarHeight = binding.toolbar.height
            val profileHeight = binding.profileContainer.height
            val alpha =
                if (verticalOffset == 0) {
                    0.0F
                } else {
                    // Alpha grows linearly over the scroll range profileHeight − toolbarHeight.
                    // For example, with 600 and 150 the range is 450, so offset −225 gives 0.5 and
                    // offset −450 or beyond gives 1.0. If the range is zero or negative, any
                    // nonzero offset goes straight to 1.0.
                    if (-verticalOffset < profileHeight - toolbarHeight) {
                        (-verticalOffset) / (profileHeight - toolbarHeight).toFloat()
                    } else {
                        1.0F
                    }
                }
            binding.toolbarUserNameTextView.alpha = alpha
            // Past 0.95 the toolbar name has taken over, so the profile block is hidden. With the
            // numbers above, offset −430 gives about 0.956 and hides it.
            if (alpha > 0.95f) {
                binding.profileContainer.visibility = View.INVISIBLE
            } else {
                binding.profileContainer.visibility = View.VISIBLE
            }
        }

        val imageLoader = ImageLoader.Builder(requireContext())
            .componentRegistry {
                // ImageDecoderDecoder needs API 28 (P); older devices decode the animated drawable
                // with GifDecoder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder(requireContext()))
                } else {
                    add(GifDecoder())
                }
            }
            .build()
        imageLoader.enqueue(
            ImageRequest.Builder(binding.anniversaryBalloonImageView.context)
                .data(R.drawable.anniversary_balloon)
                .target(binding.anniversaryBalloonImageView)
                .apply {
                    // A repeat count of 0 makes the animation play once without looping.
                    repeatCount(0)
                }
                .build()
        )
    }

    /**
     * Appends the count in gray. For example, "Works".withGrayCountText(3) yields "Works (3)" with
     * the span covering indices 5 to 9, which is the " (3)" part. A count of 0 returns the label
     * unchanged, with no suffix.
     */
    private fun String.withGrayCountText(count: Int): CharSequence {
        if (count == 0) {
            return this
        }

        val countText = this + " (" + count + ")"
        val countPrefixIndex = this.length
        return SpannableString(countText).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_gray)),
                countPrefixIndex,
                countText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Rebuilds all four titles in the pager's page order. The cast relies on the adapter set in
     * onViewCreated.
     */
    override fun setupTabCountInfo(userTabCountInfo: UserTabCountInfo) {
        val workedWorkName = getString(R.string.posted_works)
        val postedPaletteName = getString(R.string.posted_palettes)
        val postedEventName = getString(R.string.event)
        val likedWorkName = getString(R.string.liked_works)
        (binding.viewPager.adapter as MyPageAdapter).apply {
            setTitles(
                arrayListOf(
                    workedWorkName.withGrayCountText(userTabCountInfo.postedWorkCount),
                    postedPaletteName.withGrayCountText(userTabCountInfo.postedPaletteCount),
                    postedEventName.withGrayCountText(userTabCountInfo.postedEventCount),
                    likedWorkName.withGrayCountText(userTabCountInfo.likeCount)
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and any other request code leave the profile as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            presenter.onChangedProfile()
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; only page selection is used.
     */
    override fun onPageScrollStateChanged(state: Int) {
        // no op
    }

    /**
     * Required by the listener interface; scroll progress is not used.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no op
    }

    override fun onPageSelected(position: Int) {
        // Receives positions 0–3 in the page order set up in onViewCreated.
        presenter.onPageSelected(position)
    }

    override fun showShare(shareText: String) {
        // Plain-text ACTION_SEND lets any app that accepts shared text receive the presenter-built
        // message.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(intent)
    }
}
