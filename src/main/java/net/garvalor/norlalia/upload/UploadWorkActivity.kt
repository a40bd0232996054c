/*
 * Hosts the screen for posting a canvas as a work. Dagger injects a presenter and a view model,
 * onCreate hands both and the canvas id to the presenter, and then it binds the layout to the view
 * model. User actions are forwarded to the presenter: the terms text, the Twitter login result,
 * the post-with-Twitter switch and the upload menu item. The presenter answers through the View
 * and Navigator methods, which show dialogs, toasts or the terms page. The upload menu item's
 * enabled state follows the view model's postButtonEnabled stream.
 */
package net.garvalor.norlalia.upload

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import javax.inject.Inject
import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.BaseActivity
import net.garvalor.norlalia.activity.WebViewActivity
import net.garvalor.norlalia.databinding.ActivityUploadWorkBinding
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.di.DaggerUploadWorkActivityComponent
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.util.DialogUtils

/**
 * Implements both contract roles itself. Navigator.finish is satisfied by the inherited
 * Activity.finish, so showTerms is the only Navigator method written out here.
 */
class UploadWorkActivity : BaseActivity(), UploadWorkContract.View, UploadWorkContract.Navigator {

    @Inject lateinit var presenter: UploadWorkContract.Presenter
    @Inject lateinit var viewModel: UploadWorkViewModel

    private lateinit var binding: ActivityUploadWorkBinding

    companion object {
        const val BUNDLE_KEY_CANVAS_ID = "CANVAS_ID"

        /**
         * Puts the canvas id under BUNDLE_KEY_CANVAS_ID, the same key that onCreate reads back.
         */
        @JvmStatic
        fun createIntent(context: Context, canvasId: Int): Intent {
            val intent = Intent(context, UploadWorkActivity::class.java)
            intent.putExtra(BUNDLE_KEY_CANVAS_ID, canvasId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first, because presenter and viewModel are lateinit and would
        // throw if they were read before this.
        DaggerUploadWorkActivityComponent
                .builder()
                .applicationModule(ApplicationModule(application))
                .build()
                .inject(this)

        // The presenter is set up before the layout is inflated, and a missing extra gives canvas
        // id 0.
        presenter.setup(this, this, viewModel, intent.getIntExtra(BUNDLE_KEY_CANVAS_ID, 0))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_work)

        binding.termsTextView.setOnClickListener { presenter.onClickTermsTextView() }
        binding.twitterLoginButton.setCallback(object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                presenter.onSuccessTwitterLogin()
            }

            override fun failure(exception: TwitterException) {
                presenter.onFailureTwitterLogin()
            }
        })
        binding.postWithTwitterSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.onCheckedChange(isChecked) }
        binding.viewModel = viewModel

        setupActionBar(getString(R.string.actionbar_title_post_work))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only after the base class has finished its own destroy
        // handling.
        presenter.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)

        // PublishSubject delivers only the values emitted after this subscription, so the item
        // keeps its inflated state until title or infoType next changes.
        viewModel.postButtonEnabled.subscribe { b -> menu.findItem(R.id.menu_upload).isEnabled = b }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_upload -> {
                presenter.onClickPostButton()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Twitter login button only completes its flow, and so reaches the callback set in
        // onCreate, when it gets this result.
        binding.twitterLoginButton.onActivityResult(requestCode, resultCode, data)
    }

    override fun showFailedToPostTweetDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.failed_to_post_twitter_title))
        builder.setMessage(getString(R.string.failed_to_post_twitter_summary))
        // Pressing OK closes the whole screen, not just the dialog.
        builder.setPositiveButton(android.R.string.ok) { _, _ -> finish() }
        builder.show()
    }

    override fun showUpdateNameDialog() {
        // The dialog opens with empty text. A null result from ok is ignored and cancel does
        // nothing, so only non-null text reaches the presenter.
        DialogUtils.showTitleEditDialog(this, getString(R.string.please_input_nick_name), "", object : TextDialogListener {
            override fun ok(text: String?) {
                text?.let { presenter.onClickUpdateNameDialogOk(it) }
            }

            override fun cancel() {

            }

            override fun emptyCharacter() {
                showMessage(R.string.error_nickname_length_zero)
            }

            override fun exceededCharacters() {
                showMessage(R.string.error_nickname_length_over)
            }
        }, 50, false)
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showTerms() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.terms), "https://app.example/terms"))
    }
}
