/*
 * Draws a full-width, 40dp-tall title strip: a white backdrop clipped to the stepped-corner
 * outline from CornerBadgePath, with the title text centered on top in bold 15sp.
 */
package app.carousel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun TitleLabel(modifier: Modifier = Modifier, title: String) {
    val context = LocalContext.current
    // Remembered without keys, so one shape object serves every recomposition; GenericShape passes
    // each laid-out size to CornerBadgePath.
    val shape = remember { GenericShape(CornerBadgePath(context)) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // Drawn before the Text, so inside the Box it sits underneath; filling the parent makes
        // the clipped area span the whole 40dp strip.
        Box(
            modifier = Modifier
                .clip(shape)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.background_white))
        )
        Text(
            text = title,
            color = colorResource(id = R.color.text_primary),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
