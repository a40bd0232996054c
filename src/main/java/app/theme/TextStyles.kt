package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import button.TypeSize

object TextStyles {
    val body: TextStyle = TypeSize.SIZE_14.style
    val caption: TextStyle = TypeSize.SIZE_11.style
    val secondaryText: TextStyle = TypeSize.SIZE_12.style
}

/** The like, repict and comment counts beside the post actions. */
val countTextStyle: TextStyle = TypeSize.SIZE_12.style.copy(fontWeight = FontWeight.Medium)
