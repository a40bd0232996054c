/*
 * Draws the login form from TagSearchState and passes each user action to the given callbacks
 * without changing state itself. The email field shows query and the password field shows draft,
 * so typing appears only once the callbacks write those values back. LoginPage wires these
 * callbacks to LoginViewModel, which does that. isEnabled shows or hides both ad banners, and
 * isSubmitting lays a full-size loading view over the form.
 */
package app.search.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import component.BottomAdBanner
import app.save.ui.ClickableText
import app.save.ui.DPTextField
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import app.save.ui.TitledSection
import button.ButtonSize
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import app.save.ui.InfoView as InfoViewComposable

@Composable
fun LoginContent(
    viewModel: TagSearchState,
    onClickNavigationBack: () -> Unit,
    onMailAddressChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onClickLogin: () -> Unit,
    onClickForget: () -> Unit
) {
    // The Box lets the loading view drawn at its end stack on top of the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_white_gray))
    ) {
        Column {
            SectionHeader(
                title = stringResource(R.string.login),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack
            )

            // The email heading has no extra content, so its content slot is an empty lambda.
            TitledSection(title = stringResource(R.string.email)) {}
            DPTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = viewModel.query.value,
                placeholder = stringResource(R.string.email),
                onValueChange = onMailAddressChanged
            )

            // The password heading holds the forgotten-password link in its content slot.
            TitledSection(title = stringResource(R.string.password)) {
                // remember keyed on onClickForget keeps one ClickHandler until the callback itself
                // changes, so recomposition does not create a new handler each time.
                ClickableText(
                    stringResource(R.string.forget_password),
                    handleClick = remember(onClickForget) { ClickHandler(onClickForget) }
                )
            }
            // The password text comes from draft and is flagged as a password for DPTextField.
            DPTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = viewModel.draft.value,
                placeholder = stringResource(R.string.password),
                isPassword = true,
                onValueChange = onPasswordChanged
            )

            Spacer(Modifier.height(24.dp))
            // The button is enabled only when both fields are non-empty. For example, with "a@b"
            // typed and an empty password it stays disabled.
            TitleButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                title = stringResource(R.string.login),
                buttonSize = ButtonSize.M(),
                buttonEnabled = viewModel.query.value.isNotEmpty() && viewModel.draft.value.isNotEmpty(),
                onClick = onClickLogin
            )
            Spacer(Modifier.height(24.dp))

            // LoginViewModel sets isEnabled to !prefs.isAdFree, so ad-free users see neither
            // banner.
            if (viewModel.isEnabled.value) {
                AdBanner()
            }
            Spacer(Modifier.weight(1f))
            if (viewModel.isEnabled.value) {
                BottomAdBanner()
            }
        }

        // Loading overlay on top of the form
        if (viewModel.isSubmitting.value) {
            // This view is composed last in the Box, so it covers the whole form while
            // isSubmitting is true.
            InfoViewComposable(
                modifier = Modifier.fillMaxSize(),
                infoViewType = InfoView.InfoState.LoadingCenterState
            )
        }
    }
}
