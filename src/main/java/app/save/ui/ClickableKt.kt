/*
 * Wraps Compose click handling so callers choose between a ripple and no visual feedback, either
 * on a Box around content or on an existing modifier chain. The modifier helpers run inside
 * composed, which gives them the composable context that remember and ripple() need. The no-ripple
 * path hands its work to NoRippleClickableModifier.
 */
package app.save.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun ClickableContent(onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        )
    ) {
        content()
    }
}
/**
 * composed keeps a separate remembered interaction source for each element this modifier is
 * attached to, rather than one shared by all of them.
 */
fun Modifier.clickableRipple(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()

    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = null,
        role = null,
        onClick = onClick
    )
}

/**
 * Always enabled; the result is the same as clickableRipple(true, onClick).
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier {
    return this.clickableRipple(true, onClick)
}
/**
 * The NoRippleClickableModifier instance is invoked on this chain, which needs the composable
 * scope that composed supplies.
 */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    NoRippleClickableModifier(
        enabled = true,
        onClick = onClick
    )(this)
}
