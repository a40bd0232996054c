/*
 * Holds the page body as a composable lambda value that shows the write_report_reason string.
 */
package report

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R

object ReportPageComposables {
    val pageContent: @Composable () -> Unit = {
        Text(stringResource(R.string.write_report_reason))
    }
}
