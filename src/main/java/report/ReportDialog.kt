/*
 * Draws a fixed-width report dialog with a header, a category picker row with its dropdown menu, a
 * free-text detail field and a send button. The composable holds no state of its own. Every
 * displayed value is read from a State parameter, and every user action is passed out through a
 * callback. The caller must therefore write changes back into those states for the screen to
 * update. Reading each State's value during composition makes the dialog recompose when the caller
 * changes it.
 */
package report

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import button.ButtonSize
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.ReportCategory

@Composable
fun ReportDialog(
  reasonText: State<String>,
  isShowDropDownMenu: State<Boolean>,
  sendButtonEnabled: State<Boolean>,
  selectedReportCategory: State<ReportCategory?>,
  onClickNavigationBack: () -> Unit,
  onDismissRequest: () -> Unit,
  onCloseDropDownMenu: () -> Unit,
  onSelectReportCategory: (ReportCategory) -> Unit,
  onClickReportCategory: () -> Unit,
  onReasonTextChanged: (String) -> Unit,
  onCLickSendReport: () -> Unit,
) {

  // Turning off the platform default width lets the Column's fixed 320.dp width decide the
  // dialog's size.
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(usePlatformDefaultWidth = false),
  ) {
    Column(
      modifier = Modifier
        .width(320.dp)
        .border(
          width = 1.dp,
          color = colorResource(id = R.color.mono80),
        )
        .background(colorResource(id = R.color.mono20))
        // Consumes taps on the dialog body without showing a ripple.
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = {},
        ),
    ) {
      // The header icon calls onClickNavigationBack, which is separate from onDismissRequest, the
      // callback the Dialog uses for outside taps and back presses.
      SectionHeader(
        title = stringResource(id = R.string.report),
        iconRes = R.drawable.ic_close,
        onClick = onClickNavigationBack,
      )
      Text(
        text = stringResource(id = R.string.report_reason_title),
        modifier = Modifier.padding(start = 12.dp, top = 38.dp),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(id = R.color.text_primary),
      )
      // The Box places the category row and the dropdown menu in one parent, so the menu is
      // composed alongside the row it belongs to.
      Box {
        // Tapping the row only calls onClickReportCategory; the menu's visibility follows
        // isShowDropDownMenu, which the caller must set.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(top = 8.dp)
            .background(color = colorResource(id = R.color.background_white))
            .clickable(onClick = onClickReportCategory),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Copying the State value into a local lets Kotlin smart-cast it to non-null in the
          // branch below.
          val selectedCategory = selectedReportCategory.value
          if (selectedCategory != null) {
            Text(
              text = stringResource(id = selectedCategory.stringResourceId),
              fontSize = 13.sp,
              fontWeight = FontWeight.Medium,
              color = colorResource(id = R.color.text_primary),
              modifier = Modifier.padding(start = 12.dp),
            )
          } else {
            // With no category chosen yet, a prompt in the blue text colour stands in for the
            // selection.
            Text(
              text = stringResource(id = R.string.select_report_reason),
              fontSize = 13.sp,
              fontWeight = FontWeight.Medium,
              color = colorResource(id = R.color.text_blue),
              modifier = Modifier.padding(start = 12.dp),
            )
          }
        }
        ReportCategoryDropdown.ReportCategoryMenu(
          isShowDropDownMenu = isShowDropDownMenu,
          onCloseDropDownMenu = onCloseDropDownMenu,
          onSelectReportCategory = onSelectReportCategory,
        )
      }
      Text(
        text = stringResource(id = R.string.report_detail),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(id = R.color.text_primary),
        modifier = Modifier.padding(top = 24.dp, start = 12.dp),
      )
      // The field is controlled: it shows reasonText.value and typing only calls
      // onReasonTextChanged, so the text stays unchanged unless the caller updates reasonText.
      TextField(
        value = reasonText.value,
        onValueChange = onReasonTextChanged,
        modifier = Modifier
          .fillMaxWidth()
          .height(128.dp)
          .padding(top = 8.dp),
        placeholder = {
          Text(text = stringResource(id = R.string.report_detail_placeholder))
        },
        colors = TextFieldDefaults.textFieldColors(
          backgroundColor = colorResource(id = R.color.background_white),
          focusedIndicatorColor = Color.Transparent,
          unfocusedIndicatorColor = Color.Transparent,
        ),
      )
      // The inner Column exists to centre the send button horizontally across the dialog width.
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Whether sending is allowed comes entirely from sendButtonEnabled; the dialog does not
        // check the category or reason text itself.
        TitleButton(
          modifier = Modifier.padding(24.dp),
          title = stringResource(id = R.string.request_send),
          buttonSize = ButtonSize.M(),
          buttonEnabled = sendButtonEnabled.value,
          onClick = onCLickSendReport,
        )
      }
    }
  }
}
