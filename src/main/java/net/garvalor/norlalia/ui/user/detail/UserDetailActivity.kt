/*
 * Shows one user's profile screen: the user and the source come in as intent extras, and a
 * presenter is resolved from Koin with this activity as its view, a shared view model and those
 * two extras. Clicks and tab changes go to the presenter, which answers through the view-input
 * methods here to show toasts and confirm dialogs, retitle the tabs with counts, share text or
 * open other screens. A ViewPager holds the user's works, palettes and events. App bar scrolling
 * fades in the toolbar name. The presenter is attached and loaded in onCreate and detached in
 * onDestroy.
 */
package net.garvalor.norlalia.ui.user.detail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.google.android.material.appbar.AppBarLayout
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.ActivityUserDetailBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.UserTabCountInfo
import net.garvalor.norlalia.ui.event.UserEventsFragment
import net.garvalor.norlalia.ui.me.editprofile.EditProfileActivity
import net.garvalor.norlalia.ui.palette.PalettesFragment
import net.garvalor.norlalia.ui.palette.PalettesParam
import net.garvalor.norlalia.ui.user.UsersActivity
import net.garvalor.norlalia.ui.user.UsersParam
import net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendActivity
import net.garvalor.norlalia.ui.work.WorksFragment
import net.garvalor.norlalia.ui.work.WorksParam
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UserDetailActivity : BaseActivity(),
    UserDetailViewInput,
    ViewPager.OnPageChangeListener {

    /**
     * Set in onCreate by setContentView; every listener and view callback reads views through it,
     * so nothing may touch it before that call.
     */
    private lateinit var binding: ActivityUserDetailBinding

    // Intent引数を受け取る
    private val user: NorlaliaUser by lazy {
        // The type parameter is inferred from the property type, and the !! throws if the intent
        // has no user extra; createIntent always puts one in.
        intent.getParcelableExtra(
            BUNDLE_KEY_USER
        )!!
    }
    /**
     * Made once per activity instance; the binding and the presenter get this same object, so the
     * presenter's changes to it reach the layout.
     */
    private val viewModel = UserDetailViewModel()
    /**
     * Koin receives its parameters in this order: view, view model, user, source. The first
     * access, presenter.attach() in onCreate, builds it. The source extra is forced with !! like
     * the user.
     */
    private val presenter: UserDetailPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(
            parameters = {
                parametersOf(
                    this,
                    viewModel,
                    user,
                    intent.getParcelableExtra<Parcelable>(BUNDLE_KEY_SOURCE)!!
                )
            }
        )
    }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity is started; calling it later from a click would throw.
     */
    private val editProfileActivityActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only a successful edit refreshes the profile; cancel and any other result leave
                // the screen unchanged.
                RESULT_OK -> presenter.reload()
                else -> {
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail)
        // Without a lifecycle owner the binding would not follow lifecycle-aware data on the view
        // model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Attach comes before the first reload, so the presenter already has its view when the
        // load starts.
        presenter.attach()
        presenter.reload()

        binding.followTextView.setOnClickListener {
            presenter.onClickFollowButton()
        }

        binding.backImageView.setOnClickListener {
            onBackPressed()
        }

        binding.followedContainerView.setOnClickListener {
            presenter.clickFollowed()
        }

        binding.sendRequestContainer.setOnOneClickListener {
            presenter.onClickSendRequest()
        }

        binding.followerContainerView.setOnOneClickListener {
            presenter.clickFollower()
        }

        binding.shareImageView.setOnOneClickListener {
            presenter.shareUserTapped()
        }

        binding.otherImageView.setOnOneClickListener {
            // A new popup is built on each tap. Its offset is the screen width minus the popup
            // width; with a 1080 px screen and dp(240) giving 720, the offset is 360.
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.apply {
                isModal = true
                width = dp(240)
                horizontalOffset = binding.root.resources.displayMetrics.widthPixels - dp(240)
                anchorView = binding.otherImageView
                setAdapter(
                    ArrayAdapter(
                        binding.root.context,
                        R.layout.listpopup_item,
                        android.R.id.text1,
                        listOf(
                            getString(R.string.block_this_user),
                            getString(R.string.mute_this_user)
                        )
                    )
                )
                // Positions follow the list order above: 0 is block and 1 is mute. Reordering the
                // strings means reordering these cases too.
                setOnItemClickListener { _, _, position, _ ->
                    when (position) {
                        0 -> {
                            presenter.blockUserTapped()
                        }
                        1 -> {
                            presenter.muteUserTapped()
                        }
                        else -> {

                        }
                    }
                    // The popup closes after any choice, whatever the position.
                    listPopupWindow.dismiss()
                }
                show()
            }
        }

        binding.viewPager.apply {
            // Tab order is works, palettes, events. The titles below and setupTabCountInfo must
            // keep that order, and presenter.onPageSelected gets indices 0 to 2 in it.
            adapter = UserDetailAdapter(
                supportFragmentManager,
                listOf(
                    WorksFragment.createInstance(WorksParam.UserWorksParam(user.id)),
                    PalettesFragment.createInstance(PalettesParam.UserPalettesParam(user.id)),
                    UserEventsFragment.createInstance(user.id)
                )
            ).apply {
                // Plain titles with no counts, shown until the presenter calls setupTabCountInfo.
                titles = listOf(
                    getString(R.string.posted_works),
                    getString(R.string.posted_palettes),
                    getString(R.string.event)
                )
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val toolbarHeight = binding.toolbar.height
            val containerHeight = binding.profileContainer.height
            // Alpha is the scrolled distance over the room between the profile container and the
            // toolbar. With container 600 and toolbar 150 the limit is 450: offset −225 gives 0.5,
            // and −450 or more gives 1. Division only happens when the limit is above the positive
            // scrolled distance, so it never divides by zero.
            val alpha = if (verticalOffset == 0) {
                0f
            } else {
                val limit = containerHeight - toolbarHeight
                if (-verticalOffset < limit) {
                    (-verticalOffset) / limit.toFloat()
                } else {
                    1f
                }
            }

            binding.toolbarUserNameTextView.alpha = alpha

            if (alpha > 0.95f) {
                // INVISIBLE rather than GONE keeps the container's space, so the app bar height
                // does not jump while collapsing.
                binding.profileContainer.visibility = View.INVISIBLE
            } else {
                binding.profileContainer.visibility = View.VISIBLE
            }
        })

        binding.editProfileTextView.setOnOneClickListener {
            editProfileActivityActivityResultLauncher.launch(EditProfileActivity.createIntent(this))
        }

        binding.followingUsersInfoContainer.setOnOneClickListener {
            presenter.clickFollowingUsers()
        }

        binding.viewPager.addOnPageChangeListener(this)
        // Called by hand because the first page is shown without a page-change event, and the
        // presenter still needs to hear about tab 0.
        onPageSelected(0)

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // GIFを再生できるローダーを用意する
        val imageLoader = ImageLoader.Builder(this)
            .componentRegistry {
                // API 28 and up decode through the platform ImageDecoder; older devices fall back
                // to Coil's GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder(this@UserDetailActivity))
                } else {
                    add(GifDecoder())
                }
            }
            .build()
        // repeatCount(0) plays the balloon animation once with no repeats.
        val request = ImageRequest.Builder(binding.anniversaryBalloonImageView.context)
            .data(R.drawable.anniversary_balloon)
            .target(binding.anniversaryBalloonImageView)
            .repeatCount(0)
            .build()
        imageLoader.enqueue(request)
    }

    override fun onDestroy() {
        // Unhooks this activity from the pager before the presenter is detached, so no page
        // callback reaches a detached presenter.
        binding.viewPager.removeOnPageChangeListener(this)
        presenter.detach()
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        presenter.onPageSelected(position)
    }
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * The gray span runs from the end of baseText to the end of the text, so it covers the space
     * and the bracketed count: "Works" with 12 gives "Works (12)", gray from index 5 to 10.
     */
    private fun withGrayCountText(baseText: String, count: Int): SpannableString {
        return SpannableString("$baseText ($count)").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@UserDetailActivity, R.color.text_gray)),
                baseText.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Replaces the three plain titles with count titles in the same order as the fragments in
     * onCreate.
     */
    override fun setupTabCountInfo(userTabCountInfo: UserTabCountInfo) {
        val worksTitle = getString(R.string.posted_works)
        val palettesTitle = getString(R.string.posted_palettes)
        val eventTitle = getString(R.string.event)
        (binding.viewPager.adapter as UserDetailAdapter).titles = listOf(
            withGrayCountText(worksTitle, userTabCountInfo.postedWorkCount),
            withGrayCountText(palettesTitle, userTabCountInfo.postedPaletteCount),
            withGrayCountText(eventTitle, userTabCountInfo.postedEventCount)
        )
    }

    /**
     * OK runs presenter.blockUser(); cancel has no listener and only closes the dialog.
     */
    override fun showConfirmBlock() {
        AlertDialog.Builder(this)
            .setTitle(R.string.block_this_user)
            .setMessage(R.string.block_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.blockUser()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Same flow as the block dialog, but OK runs presenter.muteUser().
     */
    override fun showConfirmMute() {
        AlertDialog.Builder(this)
            .setTitle(R.string.mute_this_user)
            .setMessage(R.string.mute_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.muteUser()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The text goes straight out as a plain-text ACTION_SEND with no chooser; an app is picked by
     * the system's default resolution.
     */
    override fun share(text: String) {
        startActivity(Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        })
    }

    /**
     * Each of the three user-list screens passes the same userId into both the analytics screen
     * and the list parameter, with its own title string.
     */
    override fun showFollowerUsers(userId: Int) {
        startActivity(
            UsersActivity.createIntent(
                this,
                getString(R.string.follower),
                Screen.FollowerUsers(userId),
                UsersParam.FollowerUsersParam(userId)
            )
        )
    }

    override fun showFollowedUsers(userId: Int) {
        startActivity(
            UsersActivity.createIntent(
                this,
                getString(R.string.followed),
                Screen.FollowedUsers(userId),
                UsersParam.FollowedUsersParam(userId)
            )
        )
    }

    /**
     * Passes the whole user object, not just its id.
     */
    override fun showSendRequest(user: NorlaliaUser) {
        startActivity(RequestBoxSendActivity.createIntent(user, this))
    }

    override fun showFollowingUsers(userId: Int) {
        startActivity(
            UsersActivity.createIntent(
                this,
                getString(R.string.following_users),
                Screen.FollowingUsers(userId),
                UsersParam.FollowingUsersParam(userId)
            )
        )
    }

    companion object {
        /**
         * Both keys are read back by the lazy user and presenter properties above.
         */
        private const val BUNDLE_KEY_USER = "USER"
        private const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"

        // 外部向けIntent
        fun createIntent(context: Context, user: NorlaliaUser, source: Source) = Intent(context, UserDetailActivity::class.java).apply {
            // The cast picks the Parcelable overload of putExtra, matching the getParcelableExtra
            // read in the user property.
            putExtra(BUNDLE_KEY_USER, user as Parcelable)
            putExtra(BUNDLE_KEY_SOURCE, source)
        }
    }
}
