/*
 * Shows a modal dialog where the user picks a color count between 2 and maxColorCount, starting at
 * initialColorCount. The number picker hands back a holder through its trailing lambda. The
 * composable keeps that holder in a local variable, forwards each value change to it, and reads it
 * when OK is pressed. If no holder was delivered, OK reports initialColorCount. The close button
 * and an outside dismissal both call onDismissRequest.
 */
package app.colorconvert

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.save.ui.NorlaliaToolbar
import app.save.ui.TitleButton
import button.ButtonSize
import button.IconButtonTextStyles
import net.garvalor.norlalia.R
import picker.NumberPicker
import picker.NumberPickerHolder

@Composable fun ColorCountDialog(initialColorCount: Int, maxColorCount: Int, onDismissRequest: () -> Unit, onClickOk: (Int) -> Unit) {
  // A plain local rather than remembered state; the picker's callback fills it and the OK handler
  // reads it.
  var numberPickerHolder: NumberPickerHolder? = null
  Dialog(onDismissRequest = onDismissRequest) {
    Column(
      modifier = Modifier
        .border(
          width = 1.dp,
          color = colorResource(R.color.mono80)
        )
        .background(
          colorResource(R.color.mono00)
        )
    ) {
      NorlaliaToolbar(
        stringResource(R.string.change_number_of_colors),
        closeButton = {
          IconButton(onClick = onDismissRequest) {
            // contentDescription is null, so the close icon has no spoken label of its own.
            Icon(Icons.Filled.Close, contentDescription = null)
          }
        })
      Column(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = stringResource(R.string.convert_change_number_of_colors_warning),
          color = colorResource(R.color.text_secondary),
          style = IconButtonTextStyles.style12
        )
        // The range is fixed at 2 to maxColorCount. The picker reports changes through
        // onChangeValue, which writes them into the holder.
        NumberPicker(
          Modifier
            .width(100.dp)
            .height(140.dp),
          value = initialColorCount,
          minValue = 2,
          maxValue = maxColorCount,
          displayedValues = null,
          onChangeValue = { numberPickerHolder?.setValue(it) },
        ) {
          numberPickerHolder = it
        }
        TitleButton(
          title = stringResource(R.string.ok),
          buttonSize = ButtonSize.M(),
          onClick = {
            onClickOk(numberPickerHolder?.getValue() ?: initialColorCount)
          })
      }
    }
  }
}
