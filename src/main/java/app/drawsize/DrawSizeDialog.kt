/*
 * Dialog body that lets the user pick a width and a height with two number pickers and passes both
 * picked values to onOkClicked when the OK button is pressed. Each picker hands back a holder
 * through numberPickerViewRefFactory, and the holder is kept in a local variable. The change
 * callbacks and the OK button use these holders to read or set the other picker. When keepRatio is
 * true, changing one picker recomputes the other from the width-to-height ratio of
 * defaultDrawSize, clamped to the min and max sizes.
 */
package app.drawsize

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import picker.NumberPicker
import picker.NumberPickerHolder
import app.save.ui.TitleButton
import button.ButtonSize
import app.theme.TextStyles

/**
 * defaultDrawSize gives both the initial picker values and, with keepRatio, the ratio used for
 * linking. minDrawSize and maxDrawSize bound each picker and default to 16x16 and 192x192.
 */
@Composable
fun DrawSizeDialog(
    message: String,
    defaultDrawSize: DPDrawSize,
    minDrawSize: DPDrawSize = DPDrawSize(16, 16),
    maxDrawSize: DPDrawSize = DPDrawSize(192, 192),
    keepRatio: Boolean = false,
    onOkClicked: (width: Int, height: Int) -> Unit
) {
    // 各NumberPickerから受け取る操作用のホルダー
    var widthPicker: NumberPickerHolder? = null
    // Both holders stay null until their picker calls its factory lambda. Until then the ?. calls
    // below do nothing.
    var heightPicker: NumberPickerHolder? = null

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty message shows no text, but the spacer below still leaves 8dp.
        if (message.isNotEmpty()) {
            Text(
                message,
                color = colorResource(id = R.color.text_secondary),
                style = TextStyles.body
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            NumberPicker(
                modifier = Modifier.width(96.dp).height(160.dp),
                value = defaultDrawSize.width,
                minValue = minDrawSize.width,
                maxValue = maxDrawSize.width,
                displayedValues = null,
                onChangeValue = { value ->
                    // 縦横比を保つ場合は高さを連動させ、範囲外なら幅を戻す
                    if (keepRatio) {
                        // The height follows the new width at the default ratio, and toInt
                        // truncates. For example, with default 64x48 a width of 100 gives
                        // 100*48/64 = 75.
                        val heightValue = (value.toFloat() * defaultDrawSize.height / defaultDrawSize.width).toInt()
                        when {
                            // If the linked height would pass the maximum, both pickers move to
                            // the largest size that keeps the ratio. For example, with default
                            // 48x64 and max height 192, a width of 150 gives a height of 200, so
                            // the width is set to 192*48/64 = 144 and the height to 192.
                            heightValue > maxDrawSize.height -> {
                                val maxHeight = maxDrawSize.height
                                widthPicker?.setValue(
                                    (maxHeight.toFloat() * defaultDrawSize.width / defaultDrawSize.height).toInt()
                                )
                                heightPicker?.setValue(maxHeight)
                            }
                            // The same clamp is applied at the minimum. For example, with default
                            // 64x32 and min height 16, a width of 20 gives a height of 10, so the
                            // width becomes 16*64/32 = 32 and the height 16.
                            heightValue < minDrawSize.height -> {
                                val min = minDrawSize.height
                                widthPicker?.setValue(
                                    (min.toFloat() * defaultDrawSize.width / defaultDrawSize.height).toInt()
                                )
                                heightPicker?.setValue(min)
                            }
                            else -> {
                                heightPicker?.setValue(heightValue)
                            }
                        }
                    }
                },
                numberPickerViewRefFactory = {
                    widthPicker = it
                }
            )
            Text(
                text = " x ",
                modifier = Modifier.padding(top = 0.dp),
                color = colorResource(id = R.color.text_primary)
            )
            NumberPicker(
                modifier = Modifier.width(96.dp).height(160.dp),
                value = defaultDrawSize.height,
                minValue = minDrawSize.height,
                maxValue = maxDrawSize.height,
                displayedValues = null,
                onChangeValue = { value ->
                    // 縦横比を保つ場合は幅を連動させ、範囲外なら高さを戻す
                    if (keepRatio) {
                        // This mirrors the width picker's callback with the roles swapped. For
                        // example, with default 64x48 a height of 30 gives a width of 30*64/48 =
                        // 40.
                        val widthValue = (value.toFloat() * defaultDrawSize.width / defaultDrawSize.height).toInt()
                        when {
                            widthValue > maxDrawSize.width -> {
                                val maxWidth = maxDrawSize.width
                                heightPicker?.setValue(
                                    (maxWidth.toFloat() * defaultDrawSize.height / defaultDrawSize.width).toInt()
                                )
                                widthPicker?.setValue(maxWidth)
                            }
                            widthValue < minDrawSize.width -> {
                                val min = minDrawSize.width
                                heightPicker?.setValue(
                                    (min.toFloat() * defaultDrawSize.height / defaultDrawSize.width).toInt()
                                )
                                widthPicker?.setValue(min)
                            }
                            else -> {
                                widthPicker?.setValue(widthValue)
                            }
                        }
                    }
                },
                numberPickerViewRefFactory = {
                    heightPicker = it
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Both holders must be registered by the time OK is pressed, because the !! below throws
        // if either read is null.
        TitleButton(
            title = stringResource(R.string.ok),
            buttonSize = ButtonSize.M(),
            onClick = {
                val width = widthPicker?.getValue()
                val height = heightPicker?.getValue()

                onOkClicked(width!!, height!!)
            }
        )
    }
}
