/*
 * Settings screen that draws SettingsPage with Compose and serves as its SettingsView. A presenter
 * is resolved from Koin with this activity, the shared SettingsState and the launch source. The
 * presenter calls back into the open* methods, which start other activities, open web pages,
 * compose an inquiry email or show a choice dialog. Every callback depends on onCreate having run
 * first, because viewModel and presenter are lateinit and are only assigned there.
 */
package net.garvalor.norlalia.sns.me.settings

import android.content.Context
import analytics.NorlaliaSource
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import app.billing.BillingActivity
import browser.openWebPage
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.me.blockedormutedusers.blockedusers.BlockedUsersActivity
import net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex.TalteDexActivity
import net.garvalor.norlalia.sns.me.changeemail.ChangeEmailActivity
import net.garvalor.norlalia.sns.me.changepassword.ChangePasswordActivity
import net.garvalor.norlalia.sns.me.createaccount.CreateAccountActivity
import net.garvalor.norlalia.sns.me.feedback.FeedbackActivity
import net.garvalor.norlalia.sns.me.login.LoginActivity
import net.garvalor.norlalia.sns.me.warning.UserStatusActivity
import net.garvalor.norlalia.sns.request.requests.RequestBoxRequestManagementActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import settings.SettingsPage
import settings.SettingsPresenter
import settings.SettingsState
import settings.SettingsView
import app.settings.UploadCallback

/**
 * 設定画面.
 */
class SettingsActivity : BillingActivity(), SettingsView {

  companion object {

    const val DEFAULT_MODE = 0

    /** The screen reads the source it was opened from; it can't start without one. */
    @JvmStatic
    fun createIntent(context: Context, source: NorlaliaSource): Intent =
      Intent(context, SettingsActivity::class.java).putExtra("BUNDLE_KEY_SOURCE", source)
  }

  /**
   * Resolved from Koin in onCreate and shared by the presenter and SettingsPage; reading it before
   * onCreate throws.
   */
  lateinit var viewModel: SettingsState

  lateinit var presenter: SettingsPresenter

  private val uploadCallback by inject<UploadCallback>()

  override fun showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  override fun openTalteDex() {
    startActivity(Intent(this, TalteDexActivity::class.java))
  }

  override fun openBlockedUsers() {
    startActivity(Intent(this, BlockedUsersActivity::class.java))
  }

  override fun openRequestBox() {
    startActivity(Intent(this, RequestBoxRequestManagementActivity::class.java))
  }

  override fun openAccountStatus() {
    startActivity(Intent(this, UserStatusActivity::class.java))
  }

  /**
   * getPackageInfo throws when the Twitter app is not installed, so the catch falls back to the
   * mobile site through openWebPage; a failure to start the view intent also ends up there.
   */
  override fun openOfficialTwitter() {
    try {
      packageManager.getPackageInfo("com.twitter.android", 0)
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_app")))
    } catch (e: Exception) {
      openWebPage(this, Uri.parse("https://mobile.twitter.com/sample_app"))
    }
  }

  override fun openProtectAccount() {
    startActivity(Intent(this, CreateAccountActivity::class.java))
  }

  override fun openChangeMailAddress() {
    startActivity(Intent(this, ChangeEmailActivity::class.java))
  }

  override fun openChangePassword() {
    startActivity(Intent(this, ChangePasswordActivity::class.java))
  }

  override fun openTermsOfService(uri: Uri) {
    openWebPage(this, uri)
  }

  override fun openPrivacyPolicy(uri: Uri) {
    openWebPage(this, uri)
  }

  override fun openGuidelines(uri: Uri) {
    openWebPage(this, uri)
  }

  override fun openOss() {
    // The licenses screen takes its title from a static setter, so the title must be set before
    // the activity is started.
    OssLicensesMenuActivity.setActivityTitle(getString(R.string.actionbar_title_licenses))
    startActivity(Intent(this, OssLicensesMenuActivity::class.java))
  }

  override fun openFeedback() {
    startActivity(Intent(this, FeedbackActivity::class.java))
  }

  /**
   * Uses ACTION_SENDTO with a bare mailto: URI, so only email apps offer to handle it. The body
   * template gets its format arguments in this order: account id, app version, device model, and
   * the OS release prefixed with Android_ (for example Android_14).
   */
  override fun openInquiry(accountId: Int) {
    val appVersion = "18.14.4"
    val deviceModel = Build.MODEL
    val osVersion = "Android_${Build.VERSION.RELEASE}"

    val intent = Intent().apply {
      action = Intent.ACTION_SENDTO
      data = Uri.parse("mailto:")
      putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.inquiry_mail_address)))
      putExtra(Intent.EXTRA_SUBJECT, getString(R.string.inquiry_mail_title))
      putExtra(Intent.EXTRA_TEXT, getString(R.string.inquiry_mail_body, accountId, appVersion, deviceModel, osVersion))
    }
    startActivity(intent)
  }

  override val purchaseSource = 35

  override fun openUrl(uri: Uri) {
    openWebPage(this, uri)
  }

  override fun openLogin() {
    startActivity(Intent(this, LoginActivity::class.java))
  }

  override fun openHelp(uri: Uri) {
    openWebPage(this, uri)
  }

  override fun openAutoPlayGifThumbnailSetting() {

    AlertDialog.Builder(this).apply {
      setTitle(getString(R.string.play_gif_settings))
      val items = arrayOf(
        getString(R.string.play_gif_settings_never),
        getString(R.string.play_gif_settings_wifi),
        getString(R.string.play_gif_settings_always)
      )

      // which is the tapped row index and follows the items order: 0 is never, 1 is Wi-Fi, 2 is
      // always. It is passed to the presenter unchanged.
      setItems(items) { _, which ->
        presenter.onSelectPlayGifSetting(which)
      }
    }.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Callers must put a NorlaliaSource under "BUNDLE_KEY_SOURCE"; without it the !! throws and the
    // screen crashes on launch.
    val source = intent.getParcelableExtra<Parcelable>("BUNDLE_KEY_SOURCE")!! as NorlaliaSource
    // viewModel must be resolved before the presenter, because the presenter's Koin parameters
    // include it. Passing this makes the activity the presenter's view.
    viewModel = get()
    presenter = get { parametersOf(this, viewModel, source) }
    // SettingsPage gets the same state and presenter instances, so UI events and view callbacks go
    // through one presenter.
    setContent {
      SettingsPage(
        viewModel = viewModel,
        presenter = presenter
      )
    }
  }
}
