/*
 * Draws one 44dp-tall clickable row with a bold one-line title on the left and a caller-supplied
 * slot on the right. A badge can follow the title, and an optional one-line subtitle can sit below
 * it. The text column takes all width the trailing slot leaves free. Taps reach onClick only while
 * enabled is true.
 */
package app.save.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun PremiumOption(
    title: String,
    subtitle: String? = null,
    content: @Composable () -> Unit = {},
    enabled: Boolean = true,
    isPremium: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source outlives recomposition; clickable pairs it with ripple() to
    // show press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The background comes before padding, so the color fills the whole row. Clickable also sits
    // outside the padding, so the 16dp side margins respond to taps too.
    Row(
        modifier = Modifier
            .background(color = colorResource(R.color.mono00), shape = RectangleShape)
            .clickable(interactionSource, ripple(), enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the column takes whatever width content() does not use, so the trailing
        // slot keeps its own measured size.
        Column(
            modifier = Modifier.weight(1f, fill = true).fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                // The badge has a null contentDescription, so accessibility services treat it as
                // decoration.
                if (isPremium) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_premium_badge),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
            // A null or empty subtitle adds no second line, and the title alone is then centered
            // in the 44dp height.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    color = colorResource(R.color.text_secondary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                )
            }
        }
        // The trailing slot defaults to an empty lambda, which leaves the text column spanning the
        // row.
        content()
    }
}
