/*
 * Medium-weight set for icon buttons: each value copies a TypeSize style and replaces only
 * fontWeight, and it adds style8, which the normal-weight set lacks; there is no default-style
 * accessor.
 */
package button

import androidx.compose.ui.text.font.FontWeight

object IconButtonTextStyles {
  val style20 = TypeSize.SIZE_20.style.copy(fontWeight = FontWeight.Medium)
  val style16 = TypeSize.SIZE_16.style.copy(fontWeight = FontWeight.Medium)
  val style14 = TypeSize.SIZE_14.style.copy(fontWeight = FontWeight.Medium)
  val style13 = TypeSize.SIZE_13.style.copy(fontWeight = FontWeight.Medium)
  val style12 = TypeSize.SIZE_12.style.copy(fontWeight = FontWeight.Medium)
  val style11 = TypeSize.SIZE_11.style.copy(fontWeight = FontWeight.Medium)
  val styleLabel = TypeSize.Label.style.copy(fontWeight = FontWeight.Medium)
  val style8 = TypeSize.SIZE_8.style.copy(fontWeight = FontWeight.Medium)
}
