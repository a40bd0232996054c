/*
 * Actions that the settings page and its consumers ask of the screen host. Every call in this
 * document goes through the nullable presenter.view, so none of them reach the host after
 * SettingsDisposable clears it.
 */
package settings

import android.net.Uri

interface SettingsView {

    fun openPremiumPurchase()
    fun restoreRemoveAdsPurchase()

    fun openBlockedUsers()
    fun openProtectAccount()

    fun openLogin()
    fun openChangeMailAddress()
    fun openChangePassword()
    fun openAccountStatus()

    fun openRequestBox()

    fun openTalteDex()
    fun openAutoPlayGifThumbnailSetting()

    fun openOfficialTwitter()
    fun openHelp(url: Uri)
    fun openGuidelines(url: Uri)
    fun openPrivacyPolicy(url: Uri)
    fun openTermsOfService(url: Uri)
    fun openFeedback()
    fun openInquiry(userId: Int)

    fun openOss()
    fun openUrl(url: Uri)

    fun showError(message: String)
    fun finish()

}
