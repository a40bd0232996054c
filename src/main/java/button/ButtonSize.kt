/*
 * Sealed set of three button sizes, each pairing a ButtonTextStyles style with a height; L, M and
 * S are data classes, so either default can be overridden per instance.
 */
package button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ButtonSize {
    abstract val textStyle: TextStyle
    abstract val height: Dp

    data class L(
        override val textStyle: TextStyle = ButtonTextStyles.style16,
        override val height: Dp = 56.dp
    ) : ButtonSize()

    data class M(
        override val textStyle: TextStyle = ButtonTextStyles.style16,
        override val height: Dp = 48.dp
    ) : ButtonSize()

    data class S(
        override val textStyle: TextStyle = ButtonTextStyles.style14,
        override val height: Dp = 32.dp
    ) : ButtonSize()
}
