/*
 * Sealed button spec with three data-class variants, each giving a default text style and height
 * that callers may override; heights are 56, 48 and 34 dp, and only S uses style14.
 */
package button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ButtonSpec {
    abstract val textStyle: TextStyle
    abstract val height: Dp

    data class L(
        override val textStyle: TextStyle = ButtonTextStyles.style16,
        override val height: Dp = 56.dp
    ) : ButtonSpec()

    data class M(
        override val textStyle: TextStyle = ButtonTextStyles.style16,
        override val height: Dp = 48.dp
    ) : ButtonSpec()

    data class S(
        override val textStyle: TextStyle = ButtonTextStyles.style14,
        override val height: Dp = 34.dp
    ) : ButtonSpec()
}
