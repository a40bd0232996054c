/*
 * Hosts the work-upload screen and serves as both view and navigator for its presenter. onCreate
 * injects dependencies, hands the presenter this activity, the view model and the canvas id, and
 * then wires taps, Twitter login results and the post-with-Twitter switch to presenter calls. The
 * upload menu item follows viewModel.postButtonEnabled, and onDestroy detaches the presenter.
 */
package net.garvalor.norlalia.uploadWork

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import javax.inject.Inject
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityUploadWorkBinding
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.util.DialogUtils

class UploadWorkActivity : BaseActivity(), UploadWorkContract.View, UploadWorkContract.Navigator {
    @Inject lateinit var presenter: UploadWorkContract.Presenter

    private lateinit var binding: ActivityUploadWorkBinding
    private val viewModel = UploadWorkViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before presenter is used on the next line, or the lateinit
        // property throws.
        DaggerUploadWorkActivityComponent.builder()
                .applicationModule(ApplicationModule(application))
                .build().inject(this)

        // The canvas id defaults to 0 when the intent lacks the extra, and setup runs before
        // onAttach so the presenter has its view and view model.
        presenter.setup(this, this, viewModel, intent.getIntExtra(BUNDLE_KEY_CANVAS_ID, 0))
        presenter.onAttach()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_work)
        binding.termsTextView.setOnClickListener { presenter.onClickTermsTextView() }
        // Both login outcomes go straight to the presenter, which decides what the screen does
        // next.
        binding.twitterLoginButton.setCallback(object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) = presenter.onSuccessTwitterLogin()
            override fun failure(exception: TwitterException) = presenter.onFailureTwitterLogin()
        })
        binding.postWithTwitterSwitch.setOnCheckedChangeListener { switch, isChecked ->  presenter.onCheckedChange(isChecked) }
        binding.viewModel = viewModel
        setupActionBar(getString(R.string.actionbar_title_post_work))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        // Each emission from here on finds the upload item and sets whether it is enabled; values
        // emitted before the menu exists are not replayed, because this is a PublishSubject.
        viewModel.postButtonEnabled.subscribe{ enabled ->
            val item = menu.findItem(R.id.menu_upload)
            item.isEnabled = enabled
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the upload item is handled here, and every other item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_upload -> {
            presenter.onClickPostButton()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The login button gets the result so the Twitter login flow can finish and fire the
        // callback set in onCreate.
        binding.twitterLoginButton.onActivityResult(requestCode, resultCode, data)
    }

    override fun showFailedToPostTweetDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.failed_to_post_twitter_title))
        builder.setMessage(getString(R.string.failed_to_post_twitter_summary))
        // Pressing OK closes the whole activity, not just the dialog.
        builder.setPositiveButton(android.R.string.ok, { dialog, _ -> finish() })
        builder.show()
    }

    override fun showUpdateNameDialog() {
        // The dialog opens with an empty text, and 50 is passed as its last argument; empty or
        // over-long input only shows a toast.
        DialogUtils.showTitleEditDialog(this, getString(R.string.please_input_nick_name), "", object : TextDialogListener {
            override fun emptyCharacter() = showMessage(R.string.error_nickname_length_zero)
            override fun exceededCharacters() = showMessage(R.string.error_nickname_length_over)
            // Only non-null text reaches the presenter, and cancel does nothing.
            override fun ok(text: String?) {
                if (null != text) {
                    presenter.onClickUpdateNameDialogOk(text)
                }
            }
            override fun cancel() = Unit
        }, 50)
    }

    override fun showMessage(messageResId: Int) = Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()

    override fun showTerms() {
        // The terms page opens in a Custom Tab rather than inside the app.
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse("https://pixelart.example/terms"))
    }

    companion object {
        /**
         * createIntent writes this key and onCreate reads it, so both sides must use the same
         * constant.
         */
        const val BUNDLE_KEY_CANVAS_ID = "CANVAS_ID"

        @JvmStatic
        fun createIntent(context: Context, canvasId: Int): Intent {
            val intent = Intent(context, UploadWorkActivity::class.java)
            intent.putExtra(BUNDLE_KEY_CANVAS_ID, canvasId)
            return intent
        }
    }
}
