/*
 * Draws a full-width, 40-dp-tall label: a white box clipped to a rectangle with stepped corners,
 * with the title centred in bold black text on top. The outline is built from the measured size,
 * so the straight edges stretch with the width while the corner steps keep fixed offsets.
 */
package net.garvalor.norlalia.ui.odai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.dp

/**
 * The caller's modifier is applied first, so the fixed width and height set here are chained after
 * it.
 */
@Composable
fun OdaiTag(
    modifier: Modifier = Modifier,
    title: String
) {
    // The outer box only sizes the tag and centres its children; the shaped background and the
    // text are stacked inside it in declaration order.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The context is read here so the shape lambda can use it for the context.dp offsets.
        val context = LocalContext.current
        // Rectangle with pixel-style stepped corners
        val ticketShape = GenericShape { size, _ ->
            lineTo(context.dp(12f), 0f)
            // The outline runs clockwise from the top edge, and each corner is cut out as a
            // staircase. At the top-right it steps down 3, right 6, down 3, right 3, down 6 and
            // right 3, ending 12 in from both edges.
            lineTo(size.width - context.dp(12f), 0f)
            lineTo(size.width - context.dp(12f), context.dp(3f))
            lineTo(size.width - context.dp(6f), context.dp(3f))
            lineTo(size.width - context.dp(6f), context.dp(6f))
            lineTo(size.width - context.dp(3f), context.dp(6f))
            lineTo(size.width - context.dp(3f), context.dp(12f))
            lineTo(size.width, context.dp(12f))
            // The right edge spans the height minus 12 at each end, so the tag must be taller than
            // 24 offset units for the edge to have positive length.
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
            // The left side mirrors the right: the edge runs up to 12 from the top, then the
            // top-left staircase climbs back to the start.
            lineTo(0f, context.dp(12f))
            lineTo(context.dp(3f), context.dp(12f))
            lineTo(context.dp(3f), context.dp(6f))
            lineTo(context.dp(6f), context.dp(6f))
            lineTo(context.dp(6f), context.dp(3f))
            lineTo(context.dp(12f), context.dp(3f))
            lineTo(context.dp(12f), 0f)
        }
        // Clipping comes before the background, so the white fill only paints inside the stepped
        // outline.
        Box(
            modifier = Modifier
                .clip(shape = ticketShape)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = colorResource(id = R.color.background_white)
                )
        )
        // The text is drawn after the shaped box, so it sits on top of the fill.
        Text(
            text = title,
            color = colorResource(id = R.color.text_black),
            fontSize = 15.sp,
            fontWeight = FontWeight.W700
        )
    }
}
