/*
 * Draws the password reset screen: a header with a back icon, a description, an email field and a
 * send button, all stacked in a column. A full-screen loading view is drawn over them while a mail
 * is sending. The screen reads `mailAddress` and `sending` from `ResetPasswordViewModel` but never
 * writes to them. Back, text edits and send taps go out through the callbacks, so the caller must
 * write each edit back to `mailAddress`.
 */
package norladex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.save.ui.DPTextField
import app.save.ui.InfoView
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import button.ButtonSize
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun ResetPasswordPage(
    viewModel: ResetPasswordViewModel,
    onClickNavigationBack: () -> Unit,
    onMailAddressChanged: (String) -> Unit,
    onClickSendEmail: () -> Unit,
) {
    // The Box stacks its children, so the loading view declared after the Column is drawn on top
    // of the form and fills the screen.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_white_gray)),
    ) {
        Column {
            SectionHeader(
                title = stringResource(R.string.reset_password),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack,
            )
            Text(
                text = stringResource(id = R.string.reset_password_description),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = colorResource(id = R.color.text_secondary),
                style = IconButtonTextStyles.styleLabel,
            )
            // The field shows `viewModel.mailAddress` and only forwards edits, so if
            // `onMailAddressChanged` does not update that state, typed characters never appear.
            DPTextField(
                modifier = Modifier.fillMaxWidth(),
                text = viewModel.mailAddress.value,
                placeholder = stringResource(id = R.string.reset_password),
                keyboardType = KeyboardType.Email,
                onValueChange = { onMailAddressChanged(it) },
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button is enabled only when the address is non-empty; a lone space already
            // enables it, because no trimming or format check happens here.
            TitleButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(id = R.string.send_reset_password_mail),
                buttonSize = ButtonSize.M(),
                buttonEnabled = viewModel.mailAddress.value.isNotEmpty(),
                onClick = { onClickSendEmail() },
            )
        }
        // Because `sending` is Compose state, setting it to true triggers recomposition and shows
        // the overlay; setting it back to false removes it.
        if (viewModel.sending.value) {
            InfoView(
                modifier = Modifier.fillMaxSize(),
                infoViewType = net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState.LoadingCenterState,
            )
        }
    }
}
