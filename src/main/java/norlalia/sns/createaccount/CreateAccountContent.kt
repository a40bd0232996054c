/*
 * Draws the account-protection form as a stateless composable: it reads email, password and
 * loading state from the form view model and sends every edit and click back through the
 * callbacks, so the caller decides how state changes. The text fields show only what the view
 * model holds, so typing appears on screen only when the change callbacks write the new value
 * back.
 */
package norlalia.sns.createaccount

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.save.ui.DPTextField
import app.save.ui.InfoView as InfoViewContent
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import app.save.ui.TitledSection
import button.ButtonSize
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

@Composable
fun CreateAccountContent(
    viewModel: CreateAccountFormViewModel,
    onClickNavigationBack: () -> Unit,
    onMailAddressChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onClickLogin: () -> Unit,
) {
    // The Box stacks its children, so the loading view drawn after the Column lies over the whole
    // form rather than below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_white_gray))
    ) {
        Column {
            SectionHeader(
                    stringResource(R.string.protect_account),
                    iconRes = R.drawable.ic_back,
                    onClick = onClickNavigationBack
            )
            TitledSection(title = stringResource(R.string.email)) {
            }
            // The shown text is read from viewModel.email on each recomposition, and each change
            // goes out through onMailAddressChanged.
            DPTextField(
                modifier = Modifier.fillMaxWidth(),
                text = viewModel.email.value,
                placeholder = stringResource(R.string.email),
                keyboardType = KeyboardType.Email,
                onValueChange = { onMailAddressChanged(it) },
            )
            TitledSection(title = stringResource(R.string.password)) {

            }
            DPTextField(
                modifier = Modifier.fillMaxWidth(),
                text = viewModel.password.value,
                placeholder = stringResource(R.string.password),
                keyboardType = KeyboardType.Password,
                onValueChange = { onPasswordChanged(it) },
                isPassword = true,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The save button is enabled only when both fields are non-empty; for example, email
            // "a" with an empty password leaves it disabled, and no format check is made here.
            TitleButton(
                Modifier.padding(horizontal = 16.dp),
                stringResource(R.string.protect_account_save),
                ButtonSize.M(),
                onClick = onClickLogin,
                buttonEnabled = viewModel.email.value.isNotEmpty() && viewModel.password.value.isNotEmpty()
            )
        }
        // While isLoading is true, a full-size centered loading view is drawn on top of the form.
        if(viewModel.isLoading.value) {
            InfoViewContent(modifier = Modifier.fillMaxSize(),
                infoViewType = InfoView.InfoState.LoadingCenterState)
        }
    }
}
