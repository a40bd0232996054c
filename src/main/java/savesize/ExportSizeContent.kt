/*
 * Compose body of the export size dialog. It shows a heading, a line with the drawing's width,
 * height and current scale, a number picker over the given size labels, and a save button. All
 * state arrives as parameters. Picker changes leave through onChangeScale and the button through
 * onClickOk, so the caller owns the scale and must feed back the new value for the picker to move.
 */
package savesize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.IconButtonTextStyles
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import picker.NumberPicker
import picker.NumberPickerHolder
import app.save.ui.TitleButton
import button.ButtonSize
import kotlin.math.max

@Composable
fun ExportSizeContent(
    drawSize: DPDrawSize,
    exportScale: Int,
    exportSizes: Array<String>,
    onChangeScale: Function1<Int, Unit>,
    onClickOk: Function0<Unit>
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.select_export_size),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_primary),
            style = IconButtonTextStyles.style13
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The format arguments are width, height and scale, in that order, so the string resource
        // needs three placeholders in the same order.
        Text(
            text = stringResource(R.string.export_size, drawSize.width, drawSize.height, exportScale),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_primary),
            style = IconButtonTextStyles.style13
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The picker's range is 1 to the label count, so exportScale is 1-based. With an empty
        // label array, max keeps the range at 1..1 instead of the invalid 1..0.
        NumberPicker(
            modifier = Modifier.width(96.dp).height(160.dp).clipToBounds(),
            value = exportScale,
            minValue = 1,
            maxValue = max(1, exportSizes.size),
            displayedValues = exportSizes,
            onChangeValue = onChangeScale,
            numberPickerViewRefFactory = IgnoreScaleChange
        )
        Spacer(modifier = Modifier.height(16.dp))
        TitleButton(
            title = stringResource(R.string.save),
            buttonSize = ButtonSize.M(),
            onClick = onClickOk
        )
    }
}

/**
 * No-op handler passed as the picker's view-reference factory, so the holder it receives is never
 * kept.
 */
private object IgnoreScaleChange : Function1<NumberPickerHolder, Unit> {
    override fun invoke(holder: NumberPickerHolder) {
    }
}
