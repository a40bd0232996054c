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
import app.save.ui.AdFooter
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
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_white_gray))
    ) {
        Column {
            SectionHeader(
                title = stringResource(R.string.login),
                iconResId = R.drawable.ic_back,
                onSectionClick = onClickNavigationBack
            )

            TitledSection(title = stringResource(R.string.email)) {}
            DPTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                value = viewModel.query,
                hint = stringResource(R.string.email),
                imeAction = ImeAction.Next,
                onChanged = onMailAddressChanged
            )

            TitledSection(title = stringResource(R.string.password)) {
                ClickableText(
                    stringResource(R.string.forget_password),
                    onClick = remember(onClickForget) { ClickHandler(onClickForget) }
                )
            }
            DPTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                value = viewModel.draft,
                hint = stringResource(R.string.password),
                isPassword = true,
                imeAction = ImeAction.Done,
                onChanged = onPasswordChanged
            )

            Spacer(Modifier.height(24.dp))
            TitleButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                title = stringResource(R.string.login),
                size = ButtonSize.Medium(),
                isEnabled = viewModel.query.isNotEmpty() && viewModel.draft.isNotEmpty(),
                onClickCallBack = onClickLogin
            )
            Spacer(Modifier.height(24.dp))

            if (viewModel.isEnabled) {
                AdBanner()
            }
            Spacer(Modifier.weight(1f))
            if (viewModel.isEnabled) {
                AdFooter()
            }
        }

        // Loading overlay on top of the form
        if (viewModel.isSubmitting.value) {
            InfoViewComposable(
                modifier = Modifier.fillMaxSize(),
                state = InfoView.InfoState.LoadingCenterState.instance
            )
        }
    }
}
