/*
 * Renders one carousel card: a fixed-size pixel-art image on the left and, beside it, a column
 * with section title, title, optional hashtag, optional period and an action button. The card
 * holds no state of its own and reads everything from the view model it is given. Taps go back out
 * by handing that same view model to one of two optional callbacks: the tag row calls
 * onClickTagHandler and the button calls onClickMainHandler.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton
import net.garvalor.norlalia.component.compose.PixelartImage

/**
 * Both handlers default to null and are called with ?.invoke, so leaving either one out makes that
 * tap do nothing.
 */
@Composable
fun NetaCarouselItemView(viewModel: NetaCarouselItemViewModel, onClickMainHandler: ((NetaCarouselItemViewModel) -> Unit)? = null, onClickTagHandler: ((NetaCarouselItemViewModel) -> Unit)? = null) {
  Row(
    modifier = Modifier.background(color = colorResource(R.color.background_white)),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    PixelartImage(
      viewModel.imageUrl,
      modifier = Modifier.size(160.dp),
      onClickHandler = {
      }
    )
    // weight(1f) gives this column all the width left after the 160 dp image, and the horizontal
    // padding keeps the text off the image edge.
    Column(
      modifier = Modifier.fillMaxHeight().padding(horizontal = 8.dp).weight(1f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // This spacer and the one above the button split the leftover height equally, so the text
      // block sits centred in the space above the button.
      Spacer(Modifier.weight(1f))
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = viewModel.sectionTitle,
        color = colorResource(R.color.text_black),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = viewModel.title,
        color = colorResource(R.color.text_black),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
      )
      // When the tag is empty, the whole tag row and its two 6 dp spacers are left out, so no
      // blank tappable strip remains. The tappable area spans the full column width, not just the
      // text.
      if(viewModel.tag.isNotEmpty()) {
        Column(
          modifier = Modifier.fillMaxWidth().clickable(
            onClick = {
              onClickTagHandler?.invoke(viewModel)
            }
          ),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          Spacer(Modifier.requiredHeight(6.dp))
          Text(
            modifier = Modifier.fillMaxWidth(),
            text = "#${viewModel.tag}",
            color = colorResource(R.color.primary),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          Spacer(Modifier.requiredHeight(6.dp))
        }
      }
      // An empty period also drops its line instead of reserving height for it.
      if(viewModel.period.isNotEmpty()) {
        Text(
          modifier = Modifier.fillMaxWidth(),
          text = viewModel.period,
          color = colorResource(R.color.text_gray),
          fontSize = 10.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
      Spacer(Modifier.weight(1f))
      NorlaliaButton(title = viewModel.buttonTitle, modifier = Modifier.size(120.dp, 30.dp), onClick = {
        onClickMainHandler?.invoke(viewModel)
      })
      // Holds the button 12 dp above the bottom of the column.
      Spacer(Modifier.requiredHeight(12.dp))
    }
  }
}

@Preview
@Composable
fun NetaCarouselItemViewPreview() {
  // Only four fields are given here, so the rest come from constructor defaults. No tag handler is
  // passed, so tapping a tag in the preview has no effect.
  NetaCarouselItemView(NetaCarouselItemViewModel(
    imageUrl = "https://assets.example/official_events/rainy_day.png",
    sectionTitle = "毎日お題",
    title = "雨の日のドット絵を描こう",
    buttonTitle = "参加する",
  ), onClickMainHandler = {})
}
