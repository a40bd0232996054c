/*
 * Holds a private enabled flag and click callback that cannot be read after construction; invoking
 * it during composition returns the given modifier clipped to a circle with a rippled click added.
 */
package app.save.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

class RippleClickableModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {

    // Clips to a circle and adds a click with a ripple effect
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, so the ripple tracks the
        // same press.
        val interactionSource = remember { MutableInteractionSource() }

        // clip comes before clickable so the ripple is drawn inside the circle, not across the
        // rectangular bounds.
        return modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
    }
}
