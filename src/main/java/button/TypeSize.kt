package button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text sizes; the button styles copy these and set the weight.
 */
enum class TypeSize(val style: TextStyle) {
    SIZE_20(TextStyle(fontSize = 20.sp, lineHeight = 28.sp)),
    SIZE_16(TextStyle(fontSize = 16.sp, lineHeight = 24.sp)),
    SIZE_14(TextStyle(fontSize = 14.sp, lineHeight = 20.sp)),
    SIZE_13(TextStyle(fontSize = 13.sp, lineHeight = 18.sp)),
    SIZE_12(TextStyle(fontSize = 12.sp, lineHeight = 16.sp)),
    SIZE_11(TextStyle(fontSize = 11.sp, lineHeight = 16.sp)),
    Label(TextStyle(fontSize = 10.sp, lineHeight = 14.sp)),
    SIZE_8(TextStyle(fontSize = 8.sp, lineHeight = 12.sp)),
}
