/*
 * Shows one NorlaliaWork taken from the launching intent, with its image, size, date, likes and
 * author, plus a user summary section run by UserSummaryPresenter. onCreate does all setup in
 * order: EventBus registration, binding, reading the work, building view models and the presenter,
 * then wiring the like button and the toolbar menu. The like toggle, delete and report each chain
 * a Firebase token fetch into an API call, and every subscription goes into compositeDisposable,
 * which onDestroy clears. The presenter calls back through the View and Navigator methods, and
 * createIntent builds the intent that every caller, including this screen's nested navigation,
 * must use.
 */
package net.garvalor.norlalia.work_detail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast

import com.squareup.picasso.Picasso

import de.greenrobot.event.EventBus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.AdActivity
import net.garvalor.norlalia.activity.UserActivity
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.auth.AuthServiceImpl
import net.garvalor.norlalia.databinding.ActivityWorkDetailBinding
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.infra.FollowServiceImpl
import net.garvalor.norlalia.infra.UserWorksServiceImpl
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.convertToCanvasSingle

/**
 * Acts as the presenter's View, for toasts, and its Navigator, for opening user screens and other
 * work details.
 */
class WorkDetailActivity : AdActivity(),
        UserSummaryContract.View, UserSummaryContract.Navigator {

    private lateinit var binding: ActivityWorkDetailBinding
    /**
     * Set once in onCreate from the intent extra; its isLike flag changes only after the server
     * confirms a like or unlike.
     */
    private lateinit var work: NorlaliaWork
    /**
     * True while a like, unlike or delete request is in flight; the fab click listener ignores
     * taps while it is set, so only one like request runs at a time.
     */
    private var requesting: Boolean = false
    private lateinit var userSummaryPresenter: UserSummaryContract.Presenter
    /**
     * Collects every Rx subscription made here so onDestroy can dispose them together.
     */
    internal val compositeDisposable = CompositeDisposable()

    ////////////////////////////////////////////////////////////////////////////////
    // override
    ////////////////////////////////////////////////////////////////////////////////

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers before any request can post events; onDestroy unregisters, so onEvent only
        // runs while the activity is alive.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail)

        // The cast fails with an exception if the extra is missing or is not a NorlaliaWork, so
        // callers must supply it, as createIntent does.
        work = intent.getSerializableExtra(BUNDLE_KEY_WORK) as NorlaliaWork

        val viewModel = WorkDetailViewModel()
        // Seeds the summary with the author's name and image from the work itself, so they show
        // without waiting for the presenter.
        val userSummaryViewModel = UserSummaryViewModel().apply {
            setUserName(work.user.name)
            setProfileImageUrl(work.user.profileImageUrl)
        }
        viewModel.setUserSummaryViewModel(userSummaryViewModel)
        binding.viewModel = viewModel
        binding.userSummaryView?.setViewModel(userSummaryViewModel)

        val authService = AuthServiceImpl()
        userSummaryPresenter = UserSummaryPresenter(
                this,
                this,
                userSummaryViewModel,
                FollowServiceImpl(authService, NorlaliaApiClient.getInstance().service),
                UserWorksServiceImpl(authService, NorlaliaApiClient.getInstance().service)
        )
        // The presenter is fully built and set up before any of the click listeners below can call
        // into it.
        userSummaryPresenter.setUp(work)

        // Every summary-view hookup uses safe calls, so nothing here is wired when userSummaryView
        // or one of its children is null.
        binding.userSummaryView?.infoView?.setDefaultErrorClickListener(View.OnClickListener {
            userSummaryPresenter.onClickErrorInfoViewForUserWorks()
        })
        binding.userSummaryView?.followTextView?.setOnClickListener {
            userSummaryPresenter.onClickFollow()
        }
        binding.userSummaryView?.userNameTextView?.setOnClickListener {
            userSummaryPresenter.onClickUser()
        }
        binding.userSummaryView?.profileImageView?.setOnClickListener {
            userSummaryPresenter.onClickUser()
        }
        binding.userSummaryView?.loadMoreTextView?.setOnClickListener {
            userSummaryPresenter.onClickLoadMoreUserWorks()
        }
        binding.userSummaryView?.imageView1?.setOnClickListener {
            userSummaryPresenter.onClickUserWorks1()
        }
        binding.userSummaryView?.imageView2?.setOnClickListener {
            userSummaryPresenter.onClickUserWorks2()
        }
        binding.userSummaryView?.imageView3?.setOnClickListener {
            userSummaryPresenter.onClickUserWorks3()
        }

        // The header opens the author's user screen directly, without going through the presenter.
        binding.profileContainer.setOnClickListener(View.OnClickListener {
            startActivity(UserActivity.createIntent(this@WorkDetailActivity, work.user))
        })

        binding.userNameTextView.text = work.user.name
        // The image is loaded only when the URL is non-null and valid; otherwise the view is
        // hidden instead of showing the error drawable.
        if (work.user.profileImageUrl != null && URLUtil.isValidUrl(work.user.profileImageUrl)) {
            Picasso.with(this)
                    .load(work.user.profileImageUrl)
                    .placeholder(R.drawable.thumbnail)
                    .error(R.drawable.noimage)
                    .into(binding.profileImageView)
        } else {
            binding.profileImageView.visibility = View.GONE
        }

        // A work with zero likes hides the counter; its text is still set either way.
        binding.likeCountContainer.visibility = if (work.likeCount > 0) View.VISIBLE else View.GONE
        binding.likeCountTextView.text = work.likeCount.toString()

        binding.fab.setWork(work)
        binding.fab.setOnClickListener(View.OnClickListener {
            // Drops taps while a request is pending, so a fast double tap cannot send both unlike
            // and like.
            if (requesting) {
                return@OnClickListener
            }

            // The heart icon flips at once, before the request. On failure the old icon is put
            // back, and isLike changes only on success, so the next tap follows the state the
            // server confirmed.
            if (work.isLike) {
                binding.fab.setHeart(false)
                requesting = true
                compositeDisposable.add(
                        AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap(object : Function<String, Single<NorlaliaResponse>> {
                                    @Throws(Exception::class)
                                    override fun apply(token: String): Single<NorlaliaResponse> {
                                        return NorlaliaApiClient.getInstance().service.deleteLike(token, work.id)
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        object : Consumer<NorlaliaResponse> {
                                            @Throws(Exception::class)
                                            override fun accept(response: NorlaliaResponse) {
                                                requesting = false
                                                work.isLike = false
                                                // Posts the updated work so other registered
                                                // subscribers can refresh their like state.
                                                EventBus.getDefault().post(LikeWorkEvent(work))
                                            }
                                        },
                                        object : Consumer<Throwable> {
                                            @Throws(Exception::class)
                                            override fun accept(e: Throwable) {
                                                requesting = false
                                                NorlaliaLogger.w(e)
                                                // Restores the "liked" icon because the unlike did
                                                // not go through.
                                                binding.fab.setImageResource(R.drawable.ic_heart_on)
                                            }
                                        }
                                ))
            } else {
                binding.fab.setHeart(true)
                requesting = true
                compositeDisposable.add(
                        AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                .flatMap(object : Function<String, Single<NorlaliaResponse>> {
                                    @Throws(Exception::class)
                                    override fun apply(token: String): Single<NorlaliaResponse> {
                                        return NorlaliaApiClient.getInstance().service.postLike(token, work.id)
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        object : Consumer<NorlaliaResponse> {
                                            @Throws(Exception::class)
                                            override fun accept(response: NorlaliaResponse?) {
                                                requesting = false
                                                work.isLike = true
                                                EventBus.getDefault().post(LikeWorkEvent(work))
                                            }
                                        },
                                        object : Consumer<Throwable> {
                                            @Throws(Exception::class)
                                            override fun accept(e: Throwable) {
                                                requesting = false
                                                NorlaliaLogger.w(e)
                                                // Restores the "not liked" icon because the like did
                                                // not go through.
                                                binding.fab.setImageResource(R.drawable.ic_heart_off)
                                            }
                                        }
                                ))
            }
        })

        binding.titleTextView.text = work.title
        binding.backImageView.setOnClickListener { onBackPressed() }

        // transitionName exists only from Lollipop; it takes the name the caller passed, so the
        // shared-element animation started by the previous screen lands on this image view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.imageView.transitionName = intent.getStringExtra(BUNDLE_KEY_TRANSITION_NAME)
        }
        Picasso.with(this)
                .load(work.imageUrl)
                .placeholder(R.drawable.thumbnail)
                .error(R.drawable.noimage)
                .into(binding.imageView)

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // createdAt is in seconds, and Date wants milliseconds: a value of 90 becomes 90000 ms.
        // The fixed pattern and Locale.US give the same digit layout on any device locale.
        val dateString = sdf.format(Date(work.createdAt * 1000L))
        binding.workSizeTextView.text = getString(R.string.work_size, work.width, work.height)
        binding.workUpdatedAtTextView.text = getString(R.string.work_updated_at, dateString)

        val userId = AuthManager.userId
        // Only the work's own author gets menu_my_work_detail; every other viewer gets
        // menu_work_detail.
        if (userId == work.user.id) {
            binding.toolbar.inflateMenu(R.menu.menu_my_work_detail)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_work_detail)
        }

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.menu_import_my_work -> {
                    // Turns the work into canvas data, stores it in the local database and reports
                    // the result with a toast.
                    compositeDisposable.add(
                            work.convertToCanvasSingle(this@WorkDetailActivity)
                                    .subscribe(Consumer {
                                        NorlaliaDatabase.getDatabase().canvasDao().insertAll(it)
                                        Toast.makeText(this@WorkDetailActivity, R.string.import_completed, Toast.LENGTH_LONG).show()
                                    }, Consumer {
                                        Toast.makeText(this@WorkDetailActivity, R.string.import_failed, Toast.LENGTH_LONG).show()
                                    })
                    )
                }
                R.id.menu_delete_work -> {
                    val alertDialogBuilder = AlertDialog.Builder(this@WorkDetailActivity)
                    alertDialogBuilder.setTitle(getString(R.string.delete_work_confirmation))
                    // Deletion runs only after the user confirms with OK.
                    alertDialogBuilder.setPositiveButton(android.R.string.ok, { _, _ ->
                        requesting = true
                        compositeDisposable.add(
                                AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                        .flatMap(Function { token -> NorlaliaApiClient.getInstance().service.deleteWork(token, work.id) })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                Consumer {
                                                    requesting = false
                                                    // Closes this screen once the server has deleted the
                                                    // work, since there is nothing left to show.
                                                    finish()
                                                },
                                                Consumer { e ->
                                                    requesting = false
                                                    NorlaliaLogger.w(e)
                                                    Toast.makeText(this@WorkDetailActivity, R.string.unknown_error, Toast.LENGTH_LONG).show()
                                                })
                        )
                    })
                    // The cancel button has no listener, so it just dismisses the dialog.
                    alertDialogBuilder.setNegativeButton(android.R.string.cancel, null).show()
                }
                R.id.menu_share -> {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    // Builds a single line such as "Sky by Foo " followed by the share URL, for
                    // any app that accepts plain text.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "${work.title} by ${work.user.name} ${work.shareUrl}")
                    startActivity(sendIntent)
                }
                R.id.menu_report -> showReportDialog()
            }

            // Every menu click counts as handled, including ids not matched above.
            true
        }
    }

    override fun onDestroy() {
        // Disposes pending requests first, so their callbacks cannot touch the binding or post
        // events after the activity is torn down.
        compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEvent(event: FollowEvent) {
        // Called by EventBus by method name for each FollowEvent posted while registered; the
        // presenter then updates the follow state for that user.
        userSummaryPresenter.onEventFollow(event.user)
    }

    ////////////////////////////////////////////////////////////////////////////////
    // UserSummaryContract.View
    ////////////////////////////////////////////////////////////////////////////////

    override fun showMessage(messageResId: Int) {
        // Shows a message the presenter picks by resource id.
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun failedToFetchUserWorks() {
        // このActivityでは処理する必要がない
    }

    ////////////////////////////////////////////////////////////////////////////////
    // UserSummaryContract.Navigator
    ////////////////////////////////////////////////////////////////////////////////

    override fun showWorkDetailFromUserWorks1(work: NorlaliaWork) {
        // Each of the three callbacks uses its own thumbnail as the shared element; if that view
        // is null, nothing opens.
        binding.userSummaryView?.imageView1?.let {
            showWorkDetail(it, work)
        }
    }

    override fun showWorkDetailFromUserWorks2(work: NorlaliaWork) {
        binding.userSummaryView?.imageView2?.let {
            showWorkDetail(it, work)
        }
    }

    override fun showWorkDetailFromUserWorks3(work: NorlaliaWork) {
        binding.userSummaryView?.imageView3?.let {
            showWorkDetail(it, work)
        }
    }

    /**
     * The same name is given to the transition and put in the intent, so the new detail activity
     * assigns it to its image view in onCreate and the animation can match it.
     */
    private fun showWorkDetail(fromImageView: ImageView, work: NorlaliaWork) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@WorkDetailActivity, fromImageView, "image_view_for_nested_detail_activity")
        startActivity(createIntent(this@WorkDetailActivity, work, "image_view_for_nested_detail_activity"),
                options.toBundle())
    }

    override fun showUserDetail(user: NorlaliaUser) {
        // Opens the user screen for the user chosen in the summary section.
        startActivity(UserActivity.createIntent(this, user))
    }

    ////////////////////////////////////////////////////////////////////////////////
    // private
    ////////////////////////////////////////////////////////////////////////////////

    private fun showReportDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.report_reason))

        // The position of each string must match the when below: 0 is obscene, 1 is grotesque, 2
        // is made by other users.
        val reasons = arrayOf(getString(R.string.report_obscene), getString(R.string.report_grotesque), getString(R.string.report_made_by_other_users))
        // Declared before the builder's click lambda so the lambda can dismiss the dialog; it is
        // assigned before show, so any click sees it.
        var dialog: AlertDialog? = null
        // The -1 means no item starts selected; picking an item sends the report at once and
        // closes the dialog.
        dialogBuilder.setSingleChoiceItems(reasons, -1, { _, which ->
            when (which) {
                0 -> report(ReportCategory.OBSCENE)
                1 -> report(ReportCategory.GROTESQUE)
                2 -> report(ReportCategory.PLAGIARISM)
            }
            dialog?.dismiss()
        })
        dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun report(type: ReportCategory) {
        // Sends the category's value for this work; the token fetch and request are subscribed on
        // the io scheduler and the toasts run on the main thread. The requesting flag is not
        // involved.
        compositeDisposable.add(AuthManager.getFirebaseTokenWithAuthorizeRequest()
                .flatMap(Function { token -> NorlaliaApiClient.getInstance().service.postReport(token, work.id, type.value) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { Toast.makeText(this@WorkDetailActivity, getString(R.string.report_sent), Toast.LENGTH_LONG).show() },
                        Consumer { Toast.makeText(this@WorkDetailActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show() }))
    }

    ////////////////////////////////////////////////////////////////////////////////
    // companion
    ////////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Key under which the work travels as a Serializable extra; onCreate reads it back with
         * the same key.
         */
        val BUNDLE_KEY_WORK = "WORK"
        /**
         * Key for the shared-element transition name that onCreate applies to the main image on
         * Lollipop and later.
         */
        val BUNDLE_KEY_TRANSITION_NAME = "TRANSITION_NAME"

        /**
         * JvmStatic makes this callable as a static method from Java; the default transition name
         * is "image_view" when the caller gives none.
         */
        @JvmStatic
        fun createIntent(context: Context, work: NorlaliaWork, transitionName: String = "image_view"): Intent {
            return Intent(context, WorkDetailActivity::class.java).apply {
                // Casting to Serializable picks the Serializable overload of putExtra, which
                // matches getSerializableExtra in onCreate.
                putExtra(BUNDLE_KEY_WORK, work as Serializable)
                putExtra(BUNDLE_KEY_TRANSITION_NAME, transitionName)
            }
        }
    }
}
