/*
 * Builds the account part of settings as a full-width column: a section title, then up to five
 * option rows. The three show flags decide whether the protect-account, change-email and
 * change-password rows appear. The login and account-status rows always appear. The caller owns
 * all state, and each row only passes its click on to the matching lambda.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.save.ui.PremiumOption
import app.save.ui.TitledSection
import net.garvalor.norlalia.R

@Composable
fun AccountSettings(
    showProtectAccount: Boolean,
    showChangeEmail: Boolean,
    showChangePassword: Boolean,
    onClickProtectAccount: () -> Unit,
    onClickLogin: () -> Unit,
    onClickChangeMailAddress: () -> Unit,
    onClickChangePassword: () -> Unit,
    onClickAccountStatus: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        TitledSection(stringResource(R.string.account_settings))
        // Each optional row brings its own 1dp spacer, so hiding a row also removes its gap and
        // never leaves a double space.
        if (showProtectAccount) {
            PremiumOption(
                title = stringResource(R.string.protect_account),
                subtitle = stringResource(R.string.protect_your_account_summary),
                onClick = onClickProtectAccount
            )
            Spacer(Modifier.height(1.dp))
        }
        PremiumOption(
            title = stringResource(R.string.login),
            onClick = onClickLogin
        )
        Spacer(Modifier.height(1.dp))
        if (showChangeEmail) {
            PremiumOption(
                title = stringResource(R.string.change_your_email_address),
                onClick = onClickChangeMailAddress
            )
            Spacer(Modifier.height(1.dp))
        }
        if (showChangePassword) {
            PremiumOption(
                title = stringResource(R.string.change_password),
                onClick = onClickChangePassword
            )
            Spacer(Modifier.height(1.dp))
        }
        // Account status is the last row and has no spacer after it, so the column ends flush.
        PremiumOption(
            title = stringResource(R.string.account_status),
            onClick = onClickAccountStatus
        )
    }
}
