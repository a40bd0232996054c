package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app's text fields: the typed text and the placeholder hint.
 */
object DPTextStyle {
    val Default = TextStyle(fontSize = 14.sp)
    val Placeholder = TextStyle(fontSize = 14.sp)
}
