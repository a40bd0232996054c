/*
 * Draws a 40dp-tall team score bar with stepped corners, split left to right into two colour
 * blocks whose widths follow each team's share of the combined points. A score row is layered on
 * top. The outer Box stacks two children: the colour Row first, then a full-size overlay Box
 * holding the text. Because the clip sits on the outer Box, both layers are cut to the same
 * stepped outline.
 */
package net.garvalor.norlalia.ui.tortanor.detail.battle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.component.compose.misaki
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.ColorCode

@Composable
fun BattleEventPoints(teamOnePoint: Int, teamOneColor: Int, teamTwoPoint: Int, teamTwoColor: Int) {
  val context = LocalContext.current
  // The clip is applied before the size modifiers, but it still uses the final measured size.
  // Every corner cut is measured with context.dp offsets against that size, so the 12dp notches
  // keep their shape whatever the bar's width is.
  Box(
    modifier =
      Modifier
        .clip(
          GenericShape { size, _ ->
            lineTo(context.dp(12f), 0f)
            // The path starts at the origin and runs clockwise. At each corner it descends in
            // three steps to 3, 6 and 12 before reaching the side edge. This cuts a staircase
            // notch 12 units deep into each corner.
            lineTo(size.width - context.dp(12f), 0f)
            lineTo(size.width - context.dp(12f), context.dp(3f))
            lineTo(size.width - context.dp(6f), context.dp(3f))
            lineTo(size.width - context.dp(6f), context.dp(6f))
            lineTo(size.width - context.dp(3f), context.dp(6f))
            lineTo(size.width - context.dp(3f), context.dp(12f))
            lineTo(size.width, context.dp(12f))
            // The right edge runs straight down between the two notches. If the height were under
            // 24 units, this segment would run upward instead.
            lineTo(size.width, size.height - context.dp(12f))
            lineTo(size.width - context.dp(3f), size.height - context.dp(12f))
            lineTo(size.width - context.dp(3f), size.height - context.dp(6f))
            lineTo(size.width - context.dp(6f), size.height - context.dp(6f))
            lineTo(size.width - context.dp(6f), size.height - context.dp(3f))
            lineTo(size.width - context.dp(12f), size.height - context.dp(3f))
            lineTo(size.width - context.dp(12f), size.height)
            lineTo(context.dp(12f), size.height)
            lineTo(context.dp(12f), size.height - context.dp(3f))
            lineTo(context.dp(6f), size.height - context.dp(3f))
            lineTo(context.dp(6f), size.height - context.dp(6f))
            lineTo(context.dp(3f), size.height - context.dp(6f))
            lineTo(context.dp(3f), size.height - context.dp(12f))
            lineTo(0f, size.height - context.dp(12f))
            lineTo(0f, context.dp(12f))
            lineTo(context.dp(3f), context.dp(12f))
            lineTo(context.dp(3f), context.dp(6f))
            lineTo(context.dp(6f), context.dp(6f))
            lineTo(context.dp(6f), context.dp(3f))
            lineTo(context.dp(12f), context.dp(3f))
            // The path ends back on the top edge at the first point it drew, which closes the
            // outline.
            lineTo(context.dp(12f), 0f)
          },
        )
        .fillMaxWidth()
        .height(40.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    // This Row fills the whole clipped area, so the two colour blocks together cover the bar's
    // full width.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .fillMaxHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // Modifier.weight only accepts positive values, so a team with zero points gets no weight.
      // That block then has zero width, and the other block's weight fills the whole row. When
      // both teams have zero, each block gets weight 0.5 and the bar splits in half. Example: 120
      // against 100 gives weights 120/220 ≈ 0.545 and 100/220 ≈ 0.455.
      Box(
        modifier =
          Modifier
            .fillMaxHeight()
            .then(if (teamOnePoint == 0 && teamTwoPoint == 0) Modifier.weight(0.5f) else if (teamOnePoint == 0) Modifier else Modifier.weight(teamOnePoint * 1f / (teamOnePoint + teamTwoPoint)))
            .background(Color(teamOneColor)),
      )
      // Mirrors the first block's rule using teamTwoPoint, so together the two weights always
      // cover the full width.
      Box(
        modifier =
          Modifier
            .fillMaxHeight()
            .then(if (teamOnePoint == 0 && teamTwoPoint == 0) Modifier.weight(0.5f) else if (teamTwoPoint == 0) Modifier else Modifier.weight(teamTwoPoint * 1f / (teamOnePoint + teamTwoPoint)))
            .background(Color(teamTwoColor)),
      )
    }
    // Declared after the colour Row, so the Box draws it on top and the scores sit over both
    // colours.
    Box(
      modifier =
        Modifier
          .fillMaxWidth()
          .fillMaxHeight(),
      contentAlignment = Alignment.Center,
    ) {
      // Bottom alignment lines up the smaller "pt" labels with the lower edge of the larger
      // numbers.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
      ) {
        Spacer(modifier = Modifier.width(18.dp))
        Text(
          text = teamOnePoint.toString(),
          color = Color.White,
          fontSize = 24.sp,
          fontWeight = FontWeight.W700,
          fontFamily = FontFamily.misaki,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The 2dp bottom padding lifts the unit label slightly off the row's bottom edge.
        Text(
          text = "pt",
          modifier = Modifier.padding(bottom = 2.dp),
          color = Color.White,
          fontSize = 14.sp,
          fontWeight = FontWeight.W700,
          fontFamily = FontFamily.misaki,
        )
        // This spacer takes all the leftover width, which pushes team two's score against the
        // right-hand 18dp inset.
        Spacer(modifier = Modifier.weight(1f))
        Text(
          text = teamTwoPoint.toString(),
          color = Color.White,
          fontSize = 24.sp,
          fontWeight = FontWeight.W700,
          fontFamily = FontFamily.misaki,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
          text = "pt",
          modifier = Modifier.padding(bottom = 2.dp),
          color = Color.White,
          fontSize = 14.sp,
          fontWeight = FontWeight.W700,
          fontFamily = FontFamily.misaki,
        )
        Spacer(modifier = Modifier.width(18.dp))
      }
    }
  }
}

@Preview
@Composable
fun BattleEventPointsPreview() {
  // Sample scores of 120 and 100 produce an uneven split, so the preview shows the weighted widths
  // rather than the even fallback.
  BattleEventPoints(120, ColorCode(125, 218, 233, 255).color, 100, ColorCode(208, 71, 143, 255).color)
}
