/*
 * Holds the report dialog's state as Compose mutable states matching ReportDialog's State
 * parameters; nothing here updates them.
 */
package report

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.application.ReportCategory

class ReportViewModel : ViewModel() {
  val reasonText = mutableStateOf("")
  val selectedReportCategory = mutableStateOf<ReportCategory?>(null)
  val sendButtonEnabled = mutableStateOf(false)
  val isShowDropDownMenu = mutableStateOf(false)
}
