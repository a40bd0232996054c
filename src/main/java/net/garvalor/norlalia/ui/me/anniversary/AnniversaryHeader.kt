/*
 * Renders the top section of an anniversary screen as one Compose column, reading every value from
 * the view model and switching images and text on whether isAnniversaryDay() returns true. A
 * ConstraintLayout places a 64dp pixel-art profile image across the bottom edge of a full-width
 * header image. Below it come the year count line, a congratulations or countdown line, the
 * posted-work texts, a drawing button and a section title. The composable keeps no state of its
 * own; its only callback, onClickDrawPixelArt, is handed straight to the button's onClick.
 */
package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.PixelartImage
import net.garvalor.norlalia.component.compose.misaki
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

/**
 * isAnniversaryDay() is called three times per composition, choosing the header image, the status
 * line and the button text, so the three stay in step only while it returns the same value
 * throughout one composition.
 */
@Composable
fun AnniversaryHeader(
    viewModel: AnniversaryHeaderViewModel,
    onClickDrawPixelArt: () -> Unit,
) {
  Column(
      modifier = Modifier.background(colorResource(id = R.color.background_white)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
          // The refs let the profile image anchor to the header's bottom edge instead of stacking
          // below it as a Column child would.
          val (header, profileImage) = createRefs()
          Image(
              bitmap =
                  ImageBitmap.imageResource(
                      id =
                          if (viewModel.isAnniversaryDay()) {
                            R.drawable.anniversary_celebration_header
                          } else {
                            R.drawable.anniversary_count_down_header
                          }),
              contentDescription = null,
              modifier =
                  Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                  },
              contentScale = ContentScale.FillWidth,
              filterQuality = FilterQuality.None,
          )
          PixelartImage(
              imageUrl = viewModel.profileImageUrl,
              modifier =
                  Modifier.size(64.dp).constrainAs(profileImage) {
                    top.linkTo(header.bottom, margin = 16.dp)
                    bottom.linkTo(header.bottom)
                    centerHorizontallyTo(parent)
                  },
          )
        }
        // Bottom alignment lines the small labels up with the foot of the 48sp number. Their 5dp
        // bottom padding lifts them a little above that edge.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
        ) {
          Text(
              text = stringResource(R.string.registered_norlalia),
              modifier = Modifier.padding(bottom = 5.dp),
              color = colorResource(id = R.color.text_black),
              fontSize = 24.sp,
              fontWeight = FontWeight.Bold,
          )
          Text(
              text = viewModel.yearCount.toString(),
              modifier = Modifier.padding(horizontal = 4.dp),
              color = colorResource(id = R.color.primary),
              fontSize = 48.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily.misaki,
          )
          Text(
              text = stringResource(R.string.anniversary),
              modifier = Modifier.padding(bottom = 5.dp),
              color = colorResource(id = R.color.text_black),
              fontSize = 24.sp,
              fontWeight = FontWeight.Bold,
          )
        }
        Text(
            text =
                if (viewModel.isAnniversaryDay()) {
                  stringResource(R.string.congratulations)
                } else {
                  // untilDays is passed as a format argument, so the string resource must hold a
                  // matching placeholder.
                  stringResource(R.string.days_until_anniversary, viewModel.untilDays)
                },
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.text_black),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.just_anniversary_day_text, viewModel.yearCount),
            modifier = Modifier.padding(top = 24.dp),
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_black),
        )
        Text(
            text = stringResource(id = R.string.the_works_posted_in_the_last_year),
            modifier = Modifier.padding(top = 24.dp),
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_black),
        )
        Text(
            text = stringResource(id = R.string.posted_in_total_count, viewModel.postedWorkCount),
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.text_black),
        )
        NorlaliaButton(
            modifier = Modifier.fillMaxWidth().padding(start = 28.dp, end = 28.dp, top = 24.dp),
            text =
                if (viewModel.isAnniversaryDay()) {
                  stringResource(R.string.suggest_draw_memorial_work)
                } else {
                  stringResource(R.string.suggest_draw_work_for_memorial_day)
                },
            onClick = onClickDrawPixelArt,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp, bottom = 22.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
          // A 6dp by 24dp bar in the primary colour marks the start of the section title beside
          // it.
          Box(
              modifier =
                  Modifier.width(6.dp)
                      .height(24.dp)
                      .background(colorResource(id = R.color.primary)),
          )
          Text(
              text = stringResource(R.string.works_posted_in_the_last_year),
              modifier = Modifier.padding(start = 14.dp),
              fontSize = 16.sp,
              fontWeight = FontWeight.Bold,
              color = colorResource(id = R.color.text_black),
          )
        }
      }
}

@Preview
@Composable
fun AnniversaryHeaderPreview() {
  // The trailing empty lambda is onClickDrawPixelArt, so pressing the button does nothing in the
  // preview.
  AnniversaryHeader(
      AnniversaryHeaderViewModel(
          true,
          "https://images.example/official_events/moon_viewing.png",
          10,
          0,
          32,
      )) {}
}
