/*
 * Draws a full-width header image and a 64dp profile image inside a ConstraintLayout scope
 * supplied by the caller. The header drawable switches on the anniversary flag, and both
 * MutableState values are read during composition, so a change to either recomposes this content.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.PixelartImage

internal class ConstraintLayoutContent(
  private val scope: ConstraintLayoutScope,
  private val isJustAnniversaryDay: MutableState<Boolean>,
  private val profileImageUrl: MutableState<String>,
) {

  @Composable
  operator fun invoke() {
    with(scope) {
      // The profile image is constrained against headerRef, so both references must come from this
      // same scope.
      val (headerRef, profileImageRef) = createRefs()
      Image(
        bitmap = ImageBitmap.imageResource(
          id = if (isJustAnniversaryDay.value) {
            R.drawable.anniversary_celebration_header
          } else {
            R.drawable.anniversary_count_down_header
          }
        ),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        filterQuality = FilterQuality.None,
        modifier = Modifier
          .constrainAs(headerRef) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
            // The start and end are centered on the parent, so fillToConstraints stretches the
            // header across the parent's full width.
            width = Dimension.fillToConstraints
          }
      )
      PixelartImage(
        imageUrl = profileImageUrl.value,
        modifier = Modifier
          .size(width = 64.dp, height = 64.dp)
          .constrainAs(profileImageRef) {
            top.linkTo(headerRef.bottom, margin = 16.dp)
            // Both vertical edges are anchored to the header's bottom, so the profile image is
            // positioned around that edge rather than placed below it.
            bottom.linkTo(headerRef.bottom)
            centerHorizontallyTo(parent)
          },
      )
    }
  }
}
