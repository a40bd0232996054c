package section

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.save.ui.SectionHeader

/** Draws a SectionItem: its title as a section header. */
@Composable
fun SectionRow(@StringRes section: Int) {
    SectionHeader(title = stringResource(section))
}
