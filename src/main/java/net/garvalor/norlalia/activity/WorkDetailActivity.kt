/*
 * Shows one work passed in through the intent: author row, image, like count, size, date and a
 * toolbar menu, and lets the viewer toggle a like, import the work into the local canvas database,
 * delete it, share it or report it. Each server call first gets a token from AuthManager, then
 * calls the matching NorlaliaApiClient service method. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears. The requesting flag is shared by the like and
 * delete chains. A successful like change is posted on the default EventBus as a LikeWorkEvent.
 */
package net.garvalor.norlalia.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.squareup.picasso.Picasso
import de.greenrobot.event.EventBus
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityWorkDetailBinding
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.extension.subscribeOnBackground
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.util.NorlaliaLogger

class WorkDetailActivity : AdActivity() {

    private lateinit var binding: ActivityWorkDetailBinding
    private lateinit var work: NorlaliaWork
    /**
     * True from subscription until the like or delete request terminates. The like button returns
     * early while it is true, so a second tap cannot start a competing request. The delete chain
     * also sets it, which blocks liking while a delete is pending.
     */
    private var requesting: Boolean = false
    /**
     * Holds every pending request started from this screen, so onDestroy can dispose them all at
     * once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail)

        // The extra is required. If it is missing, the cast of null to NorlaliaWork throws and
        // onCreate stops here.
        work = intent.getSerializableExtra(BUNDLE_KEY_WORK) as NorlaliaWork

        // Tapping the author row opens that user's screen with the same user object the work
        // carries.
        binding.profileContainer.setOnClickListener {
            startActivity(UserActivity.createIntent(this, work.user))
        }
        binding.userNameTextView.text = work.user.name

        // A null or malformed URL hides the avatar instead of loading it. Otherwise Picasso shows
        // the thumbnail drawable while loading and the noimage drawable on failure.
        if (work.user.profileImageUrl != null && URLUtil.isValidUrl(work.user.profileImageUrl)) {
            Picasso.with(this)
                    .load(work.user.profileImageUrl)
                    .placeholder(R.drawable.thumbnail)
                    .error(R.drawable.noimage)
                    .into(binding.profileImageView)
        } else {
            binding.profileImageView.visibility = View.GONE
        }

        // A count of zero hides the whole container. The text below is still set, so the value is
        // ready if it is shown.
        binding.likeCountContainer.visibility =
                if (work.likeCount > 0) View.VISIBLE
                else View.GONE
        binding.likeCountTextView.text = work.likeCount.toString()

        binding.fab.setWork(work)
        binding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Ignores taps while a like or delete request is in flight.
                if (requesting) return

                if (work.isLike) {
                    // Optimistic update: the heart shows the new state before the server answers.
                    // work.isLike flips only on success, so the next tap decides from the
                    // confirmed state.
                    binding.fab.setHeart(false)
                    compositeDisposable.add(
                            AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                    .flatMap { token ->
                                        NorlaliaApiClient.getInstance().service
                                                .deleteLike(token, work.id)
                                    }
                                    .observeOnMainThread()
                                    .doOnSubscribe { requesting = true }
                                    .doOnTerminate { requesting = false }
                                    .subscribe(
                                            { _ ->
                                                work.isLike = false
                                                // Other subscribers to the default EventBus get the
                                                // same work object with isLike already updated.
                                                EventBus.getDefault().post(LikeWorkEvent(work))
                                            },
                                            { e ->
                                                NorlaliaLogger.w(e)
                                                // On failure the icon goes back to the filled heart,
                                                // matching the unchanged work.isLike. The error is
                                                // logged but not shown to the user.
                                                binding.fab.setImageResource(R.drawable.ic_heart_on)
                                            }
                                    )
                    )
                } else {
                    // Same optimistic pattern as the unlike branch, in reverse. On failure the
                    // icon is set back to the empty heart.
                    binding.fab.setHeart(true)
                    compositeDisposable.add(
                            AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                    .flatMap { token ->
                                        NorlaliaApiClient.getInstance().service
                                                .postLike(token, work.id)
                                    }
                                    .observeOnMainThread()
                                    .doOnSubscribe { requesting = true }
                                    .doOnTerminate { requesting = false }
                                    .subscribe(
                                            { _ ->
                                                work.isLike = true
                                                EventBus.getDefault().post(LikeWorkEvent(work))
                                            },
                                            { e ->
                                                NorlaliaLogger.w(e)
                                                binding.fab.setImageResource(R.drawable.ic_heart_off)
                                            }
                                    )
                    )
                }
            }
        })

        binding.titleTextView.text = work.title
        binding.backImageView.setOnClickListener { onBackPressed() }
        Picasso.with(this)
                .load(work.imageUrl)
                .placeholder(R.drawable.thumbnail)
                .error(R.drawable.noimage)
                .into(binding.imageView)

        // Locale.US keeps digits and separators independent of the device locale. HH is the
        // 24-hour clock. The time zone is the formatter's default.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // createdAt is in seconds and Date takes milliseconds. For example, 1500000000 becomes
        // 1500000000000 ms before formatting.
        val date = Date(work.createdAt * 1000L)
        val dateStr = dateFormat.format(date)
        binding.workSizeTextView.text = getString(R.string.work_size, work.width, work.height)
        binding.workUpdatedAtTextView.text = getString(R.string.work_updated_at, dateStr)

        // メニュー切り替え
        val userId = AuthManager.getUserId()
        // When the signed-in id equals the author id, the owner menu is used. Any mismatch,
        // including no id being available, gets the general menu.
        if (userId == work.user.id) {
            binding.toolbar.inflateMenu(R.menu.menu_my_work_detail)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_work_detail)
        }
        binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.menu_import_my_work -> {
                        // The converted canvas is inserted into the local database inside the
                        // success callback. The failure path shows a toast without logging the
                        // error.
                        compositeDisposable.add(
                                work.convertToCanvasSingle(this@WorkDetailActivity)
                                        .subscribe(
                                                { canvas ->
                                                    val canvasDao = NorlaliaDatabase.getDatabase().canvasDao()
                                                    canvasDao.insertAll(canvas)
                                                    Toast.makeText(this@WorkDetailActivity, R.string.import_completed, Toast.LENGTH_LONG).show()
                                                },
                                                { _ ->
                                                    Toast.makeText(this@WorkDetailActivity, R.string.import_failed, Toast.LENGTH_LONG).show()
                                                }
                                        )
                        )
                    }
                    R.id.menu_delete_work -> {
                        val builder = AlertDialog.Builder(this@WorkDetailActivity)
                        builder.setTitle(getString(R.string.delete_work_confirmation))
                        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                // Runs only after the user confirms. Success closes this screen,
                                // since the work no longer exists. Failure logs the error and
                                // keeps the screen open.
                                compositeDisposable.add(
                                        AuthManager.getFirebaseTokenWithAuthorizeRequest()
                                                .flatMap { token ->
                                                    NorlaliaApiClient.getInstance().service
                                                            .deleteWork(token, work.id)
                                                }
                                                .observeOnMainThread()
                                                .doOnSubscribe { requesting = true }
                                                .doOnTerminate { requesting = false }
                                                .subscribe(
                                                        { _ ->
                                                            finish()
                                                        },
                                                        { e ->
                                                            NorlaliaLogger.w(e)
                                                            Toast.makeText(this@WorkDetailActivity, R.string.unknown_error, Toast.LENGTH_LONG).show()
                                                        }
                                                )
                                )
                            }
                        })
                        // Cancel has no listener, so the dialog just closes and nothing is sent.
                        builder.setNegativeButton(android.R.string.cancel, null).show()
                    }
                    R.id.menu_share -> {
                        // Shares plain text of the form "title by name url" with whatever app
                        // handles ACTION_SEND, with no chooser.
                        val sharingIntent = Intent()
                        sharingIntent.action = Intent.ACTION_SEND
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "${work.title} by ${work.user.name} ${work.shareUrl}")
                        startActivity(sharingIntent)
                    }
                    R.id.menu_report -> {
                        showReportDialog()
                    }
                }
                // Every item, including an id that matches no branch, is reported as handled.
                return true
            }
        })
    }

    override fun onDestroy() {
        // Disposing pending requests keeps their callbacks from touching views or calling finish
        // after the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun showReportDialog() {
        // Declared before the builder so the click listener can dismiss the dialog, which exists
        // only after create() below.
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.report_reason))
        // The checked index -1 starts with no reason selected. The order of these three labels
        // must match the index mapping in onClick.
        builder.setSingleChoiceItems(arrayOf(getString(R.string.report_obscene), getString(R.string.report_grotesque), getString(R.string.report_made_by_other_users)), -1, object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                // Index 0 reports OBSCENE, 1 GROTESQUE and 2 PLAGIARISM. Any other index sends
                // nothing but still dismisses.
                when (i) {
                    0 -> report(ReportCategory.OBSCENE)
                    1 -> report(ReportCategory.GROTESQUE)
                    2 -> report(ReportCategory.PLAGIARISM)
                    else -> {
                    }
                }
                // Dismissing on the first choice means one tap sends exactly one report, with no
                // confirm button.
                alertDialog?.dismiss()
            }
        })
        alertDialog = builder.create()
        alertDialog.show()
    }

    private fun report(category: ReportCategory) {
        // The report does not use the requesting flag, so it runs alongside a like or delete. Its
        // errors show a generic toast and are not logged.
        compositeDisposable.add(
                AuthManager.getFirebaseTokenWithAuthorizeRequest()
                        .flatMap { token ->
                            NorlaliaApiClient.getInstance().service
                                    .postReport(token, work.id, category.value)
                        }
                        .subscribeOnBackground()
                        .observeOnMainThread()
                        .subscribe(
                                { _ ->
                                    Toast.makeText(this@WorkDetailActivity, getString(R.string.report_sent), Toast.LENGTH_LONG).show()
                                },
                                { _ ->
                                    Toast.makeText(this@WorkDetailActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                                }
                        )
        )
    }

    companion object {
        /**
         * The same key is used to write the work in createIntent and to read it back in onCreate.
         */
        val BUNDLE_KEY_WORK = "WORK"

        @JvmStatic
        fun createIntent(context: Context, work: NorlaliaWork): Intent {
            val intent = Intent(context, WorkDetailActivity::class.java)
            // The cast picks the Serializable overload of putExtra, which matches
            // getSerializableExtra in onCreate. The cast throws if NorlaliaWork is not
            // Serializable.
            intent.putExtra(BUNDLE_KEY_WORK, work as Serializable)
            return intent
        }
    }
}
