/*
 * Draws the change-password form from ChangePasswordUiState: a header with a back action, the
 * new-password field, the submit button and optional ad banners, with a full-screen loading view
 * on top while a request runs. The screen keeps no state of its own. Typed text goes out through
 * onPasswordChanged and only reappears once the caller writes it into password. The button calls
 * onClickChangePassword.
 */
package changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import component.BottomAdBanner
import app.save.ui.DPTextField
import app.save.ui.InfoView
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import button.ButtonSize
import button.ButtonTextStyles
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordUiState,
    onClickNavigationBack: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onClickChangePassword: () -> Unit
) {
    with(viewModel) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_white_gray))
        ) {
            Column {
                // header
                SectionHeader(
                    title = stringResource(id = R.string.change_password),
                    iconRes = R.drawable.ic_back,
                    onClick = onClickNavigationBack
                )
                Text(
                    text = stringResource(id = R.string.new_password),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = ButtonTextStyles.style14,
                    color = colorResource(id = R.color.text_primary)
                )
                // Shows password.value, so the field reflects whatever the UiState holds, for
                // example each keystroke after the view model stores it.
                DPTextField(
                    text = password.value,
                    placeholder = stringResource(id = R.string.please_input_new_password),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    onValueChange = onPasswordChanged
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Enabled only while password is non-empty: an empty string disables it, but
                // whitespace such as " " enables it.
                TitleButton(
                    title = stringResource(id = R.string.change_password),
                    buttonSize = ButtonSize.M(),
                    buttonEnabled = password.value.isNotEmpty(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    onClick = onClickChangePassword
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Both banners read showAds, so an ad-free setting hides them together.
                if (showAds.value) {
                    AdBanner()
                }
                // The weighted spacer takes the leftover column height, which pushes the bottom
                // banner to the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                if (showAds.value) {
                    BottomAdBanner()
                }
            }
            // loading
            if (loading.value) {
                // Placed after the Column inside the Box, so it is drawn over the form while
                // loading is true.
                InfoView(
                    modifier = Modifier.fillMaxSize(),
                    infoViewType = InfoState.LoadingCenterState
                )
            }
        }
    }
}
