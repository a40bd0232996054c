/*
 * Shows a bold "post from library" heading above a full-width button; tapping the button asks the
 * presenter to open the device library. When presenter is null, the tap does nothing. The 16dp
 * spacer plus the text's 16dp top padding leave a 32dp gap above the heading.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

class MyGallerySelectContent(private val presenter: MyGalleryPresenter?) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.post_from_library),
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            color = colorResource(R.color.text_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Padding comes after fillMaxWidth and height in the chain, so the button stays 48dp tall
        // and is inset 20dp from each side of the full width.
        NorlaliaButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 20.dp),
            title = stringResource(id = R.string.select_image),
            fontSize = 16.sp,
            onClick = { presenter?.showDeviceLibrary() },
            iconResourceId = R.drawable.ic_select
        )
    }
}
