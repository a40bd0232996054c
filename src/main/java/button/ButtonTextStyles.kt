/*
 * Holds normal-weight button text styles, each a copy of a TypeSize style with only fontWeight
 * replaced, so size and other attributes come from TypeSize; getDefaultStyle returns style12.
 */
package button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object ButtonTextStyles {
  val style20 = TypeSize.SIZE_20.style.copy(fontWeight = FontWeight.Normal)
  val style16 = TypeSize.SIZE_16.style.copy(fontWeight = FontWeight.Normal)
  val style14 = TypeSize.SIZE_14.style.copy(fontWeight = FontWeight.Normal)
  val style13 = TypeSize.SIZE_13.style.copy(fontWeight = FontWeight.Normal)
  val style12 = TypeSize.SIZE_12.style.copy(fontWeight = FontWeight.Normal)
  val style11 = TypeSize.SIZE_11.style.copy(fontWeight = FontWeight.Normal)
  val styleLabel = TypeSize.Label.style.copy(fontWeight = FontWeight.Normal)

  fun getDefaultStyle(): TextStyle = style12
}
