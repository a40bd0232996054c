/*
 * Holds an enabled flag and a click callback; invoking it during composition appends a click
 * handler with no visual indication to the given modifier.
 */
package app.save.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    val enabled: Boolean,
    val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps the same interaction source across recompositions at this call site, so
        // ongoing press state is not reset.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null, // No ripple effect
                enabled = enabled,
                onClick = onClick
            )
    }
}
