/*
 * Builds a nickname-entry screen in Jetpack Compose, with two groups of content: a top group and a
 * start button pinned at the bottom. The screen reads the nickname, its character count and the
 * count's colour from the view model, and never writes to it. Edits go out through
 * onNicknameChanged, so the caller must push the new text back into the view model before the
 * field shows it. The login and start buttons pass their clicks straight to the caller's
 * callbacks.
 */
package net.garvalor.norlalia.ui.nickname

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

// region Composable
@Composable
fun RequestNickname(
    viewModel: RequestNicknameViewModel,
    onNicknameChanged: (value: String) -> Unit,
    onClickLogin: () -> Unit,
    onClickBegin: () -> Unit,
) {
    // With SpaceBetween and full height, this column puts the first child column at the top and
    // the second at the bottom edge, with any free space left between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.background_white)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the header image as decorative for accessibility
            // services. FillWidth scales it to the screen width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.request_nickname_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.request_nickname),
                color = colorResource(id = R.color.text_black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.nickname),
                    color = colorResource(id = R.color.text_black),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                // The count is passed as the format argument of the nickname_length_count string.
                // The colour comes from the view model as a colour resource ID, so that value must
                // be a valid R.color ID and not a raw colour.
                Text(
                    text = stringResource(id = R.string.nickname_length_count, viewModel.nicknameTextCount.value),
                    color = colorResource(id = viewModel.nicknameCountTextColor.value),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The field is controlled: it shows only viewModel.nickname. Typed input reaches the
            // caller through onNicknameChanged, and the text stays unchanged until that value is
            // updated.
            NicknameTextField(
                value = viewModel.nickname.value,
                onValueChanged = onNicknameChanged,
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Both fillMaxWidth and the same 16dp horizontal padding keep this description aligned
            // with the row and text field above it.
            Text(
                text = stringResource(id = R.string.nickname_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colorResource(id = R.color.text_gray),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal
            )

            Spacer(modifier = Modifier.height(12.dp))
            // A transparent fill with the primary tint makes this a secondary, text-style action,
            // set apart from the filled start button below.
            NorlaliaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp),
                title = stringResource(id = R.string.already_has_account),
                fontSize = 14.sp,
                onClick = { onClickLogin() },
                color = colorResource(android.R.color.transparent),
                tintColor = colorResource(id = R.color.primary)
            )
        }

        // This second child of the SpaceBetween column holds the primary action at the bottom of
        // the screen.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NorlaliaButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                title = stringResource(id = R.string.start),
                fontSize = 16.sp,
                onClick = onClickBegin
            )
            // This trailing spacer keeps the start button 40dp above the bottom edge.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
// endregion

// region Preview
@Preview
@Composable
fun RequestNicknamePreview() {
    // The preview uses a fresh view model and no-op callbacks, so typing in the preview never
    // changes the field.
    RequestNickname(
        viewModel = RequestNicknameViewModel(),
        onNicknameChanged = {},
        onClickLogin = {},
        onClickBegin = {},
    )
}
// endregion
