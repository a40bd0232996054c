/*
 * Draws a timeline item header as a padded row: an optional 24 dp icon, then a column with an
 * optional title above optional secondary text. Each part is left out when its string is empty. If
 * all three are empty, only the padded row remains. clickableRipple gets the view model's
 * clickable flag and a handler that passes the view model back to onClick.
 */
package app.timeline.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.DotImage
import app.save.ui.clickableRipple
import button.ButtonTextStyles
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun TimelineItemHeader(viewModel: TimelineItemHeaderViewModel, onClick: (TimelineItemHeaderViewModel) -> Unit) {
  // spacedBy puts 8 dp only between children that are present, so a missing icon leaves no leading
  // gap.
  Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.padding(16.dp).clickableRipple(viewModel.clickable) { onClick(viewModel) },
  ) {
    if (viewModel.iconImageUrl.isNotEmpty()) {
      DotImage(
          imageUrl = viewModel.iconImageUrl,
          modifier = Modifier.width(24.dp).height(24.dp),
      )
    }

    Column {
      // The title uses the 16 style in the primary colour, and the text below uses the 12 style in
      // the secondary colour.
      if (viewModel.title.isNotEmpty()) {
        Text(
            text = viewModel.title,
            style = ButtonTextStyles.style16,
            color = colorResource(R.color.text_primary),
        )
      }

      if (viewModel.text.isNotEmpty()) {
        Text(
            text = viewModel.text,
            style = IconButtonTextStyles.style12,
            color = colorResource(R.color.text_secondary),
        )
      }
    }
  }
}
