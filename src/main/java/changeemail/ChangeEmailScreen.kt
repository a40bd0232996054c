/*
 * Draws the change-email form from ChangeEmailViewModel2's state: a header with a back action, the
 * current address as read-only text, a field for the new address and a submit button. Ad banners
 * and a full-screen loading overlay appear only when their flags are set. The composable holds no
 * state of its own. Edits and clicks go out only through the three callbacks, so the caller must
 * write the typed text back into newEmail for the field to show it. Reading each state with "by"
 * makes the screen recompose whenever any of them changes.
 */
package changeemail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import component.BottomAdBanner
import app.save.ui.DPTextField
import app.save.ui.InfoView as InfoViewWrapper
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import button.ButtonTextStyles
import button.ButtonSize

@Composable
fun ChangeEmailScreen(
    viewModel: ChangeEmailViewModel2,
    onClickNavigationBack: () -> Unit,
    onMailAddressChanged: (String) -> Unit,
    onClickChangeEmail: () -> Unit,
) {
    val currentEmail by viewModel.currentEmail
    val newEmail by viewModel.newEmail
    val showAds by viewModel.showAds
    val showInfo by viewModel.showInfo

    // Box stacks its children, so the loading overlay, drawn after the Column, lies on top of the
    // whole form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.background_white_gray)),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeader(
                title = stringResource(id = R.string.change_your_email_address),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack,
            )

            Text(
                text = stringResource(id = R.string.your_current_email_address),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                color = colorResource(id = R.color.text_primary),
                style = ButtonTextStyles.style14,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .wrapContentHeight()
                    .background(color = colorResource(id = R.color.background_white))
            ) {
                Text(
                    text = currentEmail,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                    color = colorResource(id = R.color.text_primary),
                    style = ButtonTextStyles.style14,
                )
            }

            Text(
                text = stringResource(id = R.string.new_email_address),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                color = colorResource(id = R.color.text_primary),
                style = ButtonTextStyles.style14,
            )

            // The field shows only newEmail. Typing merely calls onMailAddressChanged, so the
            // displayed text does not change unless that callback updates the state.
            DPTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = newEmail,
                placeholder = stringResource(id = R.string.enter_your_new_email_address),
                keyboardType = KeyboardType.Email,
                onValueChange = { onMailAddressChanged(it) },
            )

            Spacer(modifier = Modifier.height(24.dp))

            TitleButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                title = stringResource(id = R.string.change_your_email_address),
                buttonSize = ButtonSize.M(),
                buttonEnabled = newEmail.isNotEmpty(),
                onClick = { onClickChangeEmail() },
            )

            Spacer(modifier = Modifier.height(24.dp))

            // 広告バナー
            if (showAds) {
                // This banner sits directly under the submit button.
                AdBanner()
            }
            // Weight 1f takes whatever height is left in the Column, which pushes BottomAdBanner
            // down to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            if (showAds) {
                // When showAds is false, both banners are left out and the weighted spacer alone
                // fills the remaining height.
                BottomAdBanner()
            }
        }

        if (showInfo) {
            // While showInfo is true, a centred loading state covers the full screen above the
            // form.
            InfoViewWrapper(
                modifier = Modifier.fillMaxSize(),
                infoViewType = InfoView.InfoState.LoadingCenterState,
            )
        }
    }
}
