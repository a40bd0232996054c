/*
 * Draws a dropdown menu that lists the work report categories. The caller owns both whether the
 * menu is open and what happens when a category is picked.
 */
package report

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.common.model.application.ReportCategory

object ReportCategoryDropdown {
    @Composable
    fun ReportCategoryMenu(
        isShowDropDownMenu: State<Boolean>,
        onCloseDropDownMenu: () -> Unit,
        onSelectReportCategory: (ReportCategory) -> Unit
    ) {
        // Reading .value here makes the menu recompose whenever the state flips. Tapping outside
        // the menu calls onCloseDropDownMenu.
        DropdownMenu(
            expanded = isShowDropDownMenu.value,
            onDismissRequest = onCloseDropDownMenu
        ) {
            // There is one item for each entry in WORK_REPORT_CATEGORIES, in that list's order. A
            // tap only passes the category on, so closing the menu afterwards is up to the caller.
            ReportCategory.WORK_REPORT_CATEGORIES.forEach { reportCategory ->
                DropdownMenuItem(
                    onClick = {
                        onSelectReportCategory(reportCategory)
                    }
                ) {
                    Text(stringResource(reportCategory.stringResourceId))
                }
            }
        }
    }
}
