/*
 * Shows one user's profile screen, with header actions, a follow toggle and a four-tab pager of
 * that user's content. The user and the source are read from the launching intent. The injected
 * presenter gets this activity, the shared view-model state, the user and the source, and calls
 * back into the UserDetailView methods here. onCreate binds the layout to the state, registers the
 * presenter on the event bus and loads the details before wiring the listeners. onDestroy reverses
 * this: it unregisters the presenter, clears its subscriptions and drops its view reference, so
 * that late `presenter.view?.` calls do nothing.
 */
package net.garvalor.norlalia.sns.user.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.databinding2.ProfileFooterBinding
import app.userdetail.UserDetailOffsetListener
import app.navigation.IntentNavigator
import usermute.UserMuteDialogFragment
import userblock.UserBlockDialogFragment
import app.notes.NoteActionsFragment
import app.works.WorksFragment
import app.works.Destination
import analytics.NorlaliaSource
import analytics.Action
import org.greenrobot.eventbus.EventBus
import app.userdetail.ProfileHeaderListener
import app.userdetail.ShareUserClickedEvent
import app.userdetail.UserDetailPresenter
import app.userdetail.UserDetailView
import app.userdetail.UserDetailViewModel
import app.userdetail.UserTabsAdapter
import users.NavTarget
import pagination.UserFollowUpdatedEvent
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import net.garvalor.norlalia.sns.user.list.UsersActivity

class UserDetailActivity : AppCompatActivity(), UserDetailView, ViewPager.OnPageChangeListener {

    /**
     * Builds the launching intent. The extra keys must match the ones `user` and `presenter` read.
     * The presenter reads the source with `!!`, so a launch needs a non-null source before the
     * presenter is first touched.
     */
    object IntentFactory {

        fun createIntent(
            context: Context,
            user: NorlaliaUser,
            source: NorlaliaSource?
        ): Intent {
            return Intent(context, UserDetailActivity::class.java)
                .putExtra("BUNDLE_KEY_USER", user)
                .putExtra("BUNDLE_KEY_SOURCE", source)
        }
    }

    private val navigator: IntentNavigator by inject()

    /**
     * Read once, on first access. A missing extra throws here.
     */
    val user: NorlaliaUser by lazy {
        intent.getParcelableExtra<NorlaliaUser>("BUNDLE_KEY_USER")!!
    }

    /**
     * `inject` is lazy, so these parameters are evaluated on first use in onCreate. By then
     * `state`, which is declared below, has already been initialized.
     */
    val presenter: UserDetailPresenter by inject {
        parametersOf(
            this,
            state,
            user,
            intent.getParcelableExtra<NorlaliaSource>("BUNDLE_KEY_SOURCE")!!)
    }

    lateinit var binding: ProfileFooterBinding

    /**
     * The same instance is bound to the layout, given to the header view and passed to the
     * presenter, so they all share one state.
     */
    private val state = UserDetailViewModel()

    // Reloads the user when the launched screen finishes with RESULT_OK
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.loadUserDetails()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail)
        binding.lifecycleOwner = this
        binding.setViewModel(state)

        presenter.analyticsTracker.trackScreen(Action.Action15(presenter.user.id, presenter.source))
        // Paired with the unregister in onDestroy. Registering more than once per presenter would
        // make the bus reject it.
        EventBus.getDefault().register(presenter)
        presenter.loadUserDetails()

        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.appBarLayout.addOnOffsetChangedListener(UserDetailOffsetListener(this))
        binding.profileHeaderView.bind(this, state)
        // Most handlers route through `presenter.view`, which points back at this activity's show
        // methods. The safe call makes them no-ops once onDestroy has cleared the view.
        binding.profileHeaderView.listener = (object : ProfileHeaderListener {
            override fun onClickMute() {
                presenter.view?.showUserHeader(presenter.user)
            }

            override fun onClickFollowers() {
                presenter.view?.showFollowingCount(presenter.user.id)
            }

            override fun onClickBlock() {
                presenter.view?.showUserIcon(presenter.user)
            }

            override fun onClickMuteNotes() {
                // Flips only the note flag and keeps the repict flag. The message reflects the
                // state before the flip. Example: notes muted true and repicts false gives false
                // and false, with the message unmuted_timeline_notes. The `!!` throws if the state
                // has not been set yet.
                val isTimeline = presenter.viewModel.isMutedTimelineNote.value!!.not()
                val isNote = presenter.viewModel.isMutedTimelineRepict.value!!
                presenter.updateTimelineMutedSetting(
                    presenter.resourceService.getString(
                        if (presenter.viewModel.isMutedTimelineNote.value!!)
                            R.string.unmuted_timeline_notes else R.string.muted_timeline_notes),
                    isTimeline,
                    isNote)
            }

            override fun onClickHeader() {}

            override fun onClickFollowed() {
                presenter.view?.showTabPosition(presenter.user.id)
            }

            override fun onClickMuteRepicts() {
                // Mirrors onClickMuteNotes. It flips only the repict flag and chooses the message
                // from the repict state before the flip.
                val isTimeline = presenter.viewModel.isMutedTimelineNote.value!!
                val isRepict = presenter.viewModel.isMutedTimelineRepict.value!!.not()
                presenter.updateTimelineMutedSetting(
                    presenter.resourceService.getString(
                        if (presenter.viewModel.isMutedTimelineRepict.value!!)
                            R.string.unmuted_timeline_repicts else R.string.muted_timeline_repicts),
                    isTimeline,
                    isRepict)
            }

            override fun onClickShare() {
                with(presenter) {
                    analyticsTracker.trackEvent(
                        ShareUserClickedEvent(
                            userId = user.id, sourceScreenName = 15))

                    // The shared text is "<name> #norlalia <shareUrl>" and is sent through
                    // showTitle.
                    view?.showTitle("${user.name} #norlalia ${user.shareUrl}")
                }
            }

            override fun onClickRequestBoxManagement() {
                presenter.view?.showUserProfile(presenter.user)
            }

            // Opens the screen through the result launcher, so a RESULT_OK return reloads this
            // profile.
            override fun onClickSnsUser() =
                activityResultLauncher.launch(navigator.createSnsUserIntent(this@UserDetailActivity))

            override fun onClickFollowing() {
                presenter.view?.showCount(presenter.user.id)
            }

            // Optimistic update. The button shows the new state and is disabled at once. Success
            // commits it to `presenter.user`, and an error reverts `followed`. doFinally
            // re-enables the button either way. Example: when isFollowed is false, the target is
            // true, and a failure sets `followed` back to false.
            override fun onClickFollow() {
                val follow = !presenter.user.isFollowed
                presenter.viewModel.followed.value = follow
                presenter.viewModel.followButtonEnabled.value = false

                presenter.followUpdater.setFollowed(presenter.user.id, follow)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { presenter.viewModel.followButtonEnabled.value = true }
                    .subscribe({
                        presenter.user = presenter.user.copy(isFollowed = follow)
                        // Other open lists showing this user update their follow state.
                        EventBus.getDefault().post(UserFollowUpdatedEvent(presenter.user))
                    }, {
                        presenter.viewModel.followed.value = !follow
                    })
                    .addTo(presenter.disposables)
            }
        })

        // The fragment order fixes the tab indices: 0 is works, 1 is palettes, 2 is events and 3
        // is notes. The titles here and in showTabCounts must follow the same order.
        binding.viewPager.adapter = UserTabsAdapter(
            supportFragmentManager,
            listOf(
                    WorksFragment().apply {
                        arguments = bundleOf(
                                "BUNDLE_KEY_WORKS_PARAM" to Destination.TagDestination(user.id))
                    },
                    navigator.createPageFragment(user.id),
                    navigator.createFragment(user.id),
                    NoteActionsFragment().apply { arguments = bundleOf("USER_ID" to user.id) }
            )
        ).apply {
            titles = listOf(
                getString(R.string.posted_works),
                getString(R.string.posted_palettes),
                getString(R.string.event),
                getString(R.string.note)
            )
            notifyDataSetChanged()
        }
        // The page-change listener does not report the page already shown, so the first tab is
        // tracked by hand on the next line.
        binding.viewPager.addOnPageChangeListener(this)
        // それぞれのタブのtrackを行う
        onPageSelected(0)

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // A new loader is built on each onCreate. The animated decoder is picked by API level:
        // ImageDecoder on Android P and later, GifDecoder before that.
        val imageLoader = ImageLoader.Builder(this)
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

    /**
     * The listener removal, bus unregistration, subscription clearing and view reset together undo
     * what onCreate set up.
     */
    override fun onDestroy() {
        binding.viewPager.removeOnPageChangeListener(this)
        EventBus.getDefault().unregister(presenter)
        presenter.disposables.clear()
        presenter.view = null
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Only the first two tabs send a screen event. Positions 2 and 3 send nothing.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> presenter.analyticsTracker.trackScreen(Action.Action16(presenter.user.id))
            1 -> presenter.analyticsTracker.trackScreen(Action.Action42(presenter.user.id))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun showUserProfile(user: NorlaliaUser) {
        startActivity(navigator.createUserDetailIntent(this, user))
    }

    /**
     * Opens the following list. The same Action45 is passed inside the target and as the screen
     * event.
     */
    override fun showCount(userId: Int) {
        showUsersActivity(
            NavTarget.RankingScreen(
                userId,
                Action.Action45(userId)),
            getString(R.string.following_users),
            Action.Action45(userId))
    }

    /**
     * Replaces the plain titles set in onCreate with counted ones. notifyDataSetChanged makes the
     * tab layout redraw its labels.
     */
    override fun showTabCounts(userTabCountInfo: UserTabCountInfo) {
        (binding.viewPager.adapter as UserTabsAdapter).titles = listOf(
                buildTabTitle(
                    userTabCountInfo.postedWorkCount,
                    getString(R.string.posted_works)),
                buildTabTitle(
                    userTabCountInfo.postedPaletteCount,
                    getString(R.string.posted_palettes)),
                buildTabTitle(
                    userTabCountInfo.postedEventCount,
                    getString(R.string.event)),
                buildTabTitle(
                    userTabCountInfo.postedNoteCount,
                    getString(R.string.note))
        )
        (binding.viewPager.adapter as UserTabsAdapter).notifyDataSetChanged()
    }

    /**
     * Colors the count suffix in the secondary text color. Example: the title "Note" with count 3
     * gives "Note (3)", and the span covers indices 4 to 8, which is " (3)".
     */
    fun buildTabTitle(
        count: Int,
        title: String
    ): SpannableString {
        val iconText = SpannableString("$title ($count)")
        val colorFc = ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_secondary))
        iconText.setSpan(colorFc, title.length, iconText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return iconText
    }

    /**
     * Opens the follower list for this user id.
     */
    override fun showFollowingCount(userId: Int) {
        showUsersActivity(
            NavTarget.GalleryScreen(userId),
            getString(R.string.follower),
            Action.Action44(userId))
    }

    /**
     * Despite its name, the parameter holds the user id passed by the header's onClickFollowed. It
     * opens the followed list.
     */
    override fun showTabPosition(position: Int) {
        showUsersActivity(
            NavTarget.ArtworkScreen(position),
            getString(R.string.followed),
            Action.Action43(position))
    }

    override fun showMessage(message: String) {
         Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showErrorResource(message: Int) {
         Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    /**
     * The arguments carry the user and a source with screen id 15, matching the id used in the
     * share event. The mute and block dialogs use the same fragment tag.
     */
    override fun showUserHeader(user: NorlaliaUser) {
        val dialog = UserMuteDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to NorlaliaSource(null, 15),
                    "BUNDLE_KEY_USER" to user)
        }
        dialog.show(supportFragmentManager, "NoteMenuDialogFragment")
    }

    /**
     * Opens the block dialog with the same source and user arguments and the same tag as the mute
     * dialog.
     */
    override fun showUserIcon(user: NorlaliaUser) {
        val dialog = UserBlockDialogFragment().apply {
            arguments = bundleOf(
                    "BUNDLE_KEY_SOURCE" to NorlaliaSource(null, 15),
                    "BUNDLE_KEY_USER" to user)
        }
        dialog.show(supportFragmentManager, "NoteMenuDialogFragment")
    }

    /**
     * Sends the text as a plain-text share with no chooser wrapped around it. The header's share
     * handler builds the text.
     */
    override fun showTitle(title: String) {
        startActivity(
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, title)
            })
    }

    /**
     * The list screen reads the target, the title and the screen event back from these extra keys.
     */
    private fun showUsersActivity(
        typeId: NavTarget,
        title: String,
        event: Action
    ) {
        startActivity(
            Intent(this, UsersActivity::class.java)
                .putExtra("BUNDLE_KEY_USERS_PARAM", typeId)
                .putExtra("title", title)
                .putExtra("SCREEN_EVENT", event))
    }
}
