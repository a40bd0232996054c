/*
 * Builds a full-screen Compose dialog for picking a note scope from three fixed options.
 * NoteScopeSelector draws a dimmed backdrop that centres a card holding a toolbar and one
 * ScopeMenuItem row per scope. A row tap reports its scope only through onSelectScope. The toolbar
 * icon, a backdrop tap and a dialog dismiss request all call onClickClose, so the caller decides
 * when the dialog goes away.
 */
package app.note.post

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.save.ui.ClickableContent
import app.save.ui.clickableNoRipple
import net.garvalor.norlalia.component.compose.NorlaliaToolbar
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope

/**
 * One labelled radio row; the whole row and the radio button itself call the same onClick, so a
 * tap on either reports the choice once.
 */
@Composable
fun ScopeMenuItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableContent(onClick = onClick) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = colorResource(id = R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes all the free width, pushing the radio button to the row's
            // end whatever the label length.
            Spacer(modifier = Modifier.weight(1f))
            // Passing onClick here as well keeps the button clickable on its own; if this were
            // null, taps on the button would still reach the row only if ClickableContent handles
            // them.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier =
                    Modifier
                        .size(24.dp)
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                colors =
                    RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.mono80),
                    ),
            )
        }
    }
}

/**
 * Shows the scope dialog with defaultScope marked, and hands each tapped scope to onSelectScope
 * without closing anything itself.
 */
@Composable
fun NoteScopeSelector(
    defaultScope: NorlaliaNoteScope,
    onClickClose: () -> Unit,
    onSelectScope: (NorlaliaNoteScope) -> Unit,
) {
    // remember has no key, so the marked scope is the defaultScope seen at first composition;
    // nothing in this function writes selectedScope afterwards.
    val selectedScope = remember { mutableStateOf(defaultScope) }
    // With usePlatformDefaultWidth off, the dialog window is not narrowed to the platform width,
    // so the backdrop Box below can fill the whole screen.
    Dialog(
        onDismissRequest = { onClickClose() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Dimmed full-screen backdrop; tapping it closes the selector
        Box(
            modifier =
                Modifier
                    .background(color = Color.Black.copy(alpha = 0.5f), shape = RectangleShape)
                    .fillMaxSize()
                    .clickableNoRipple { onClickClose() },
            contentAlignment = Alignment.Center,
        ) {
            // Fixed 320dp card; its height follows the toolbar plus the three rows.
            Column(
                modifier =
                    Modifier
                        .width(320.dp)
                        .border(width = 1.dp, color = colorResource(id = R.color.mono80))
                        .background(colorResource(id = R.color.mono00)),
            ) {
                // The toolbar's close icon calls the same onClickClose as the backdrop and the
                // dismiss request.
                NorlaliaToolbar(
                    title = stringResource(id = R.string.select_scope),
                    navigationIconResourceId = R.drawable.ic_close,
                    onClickNavigationIcon = onClickClose,
                )

                // spacedBy puts 24dp only between rows, not before the first or after the last;
                // the bottom padding gives the last row its margin.
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // A row shows as selected when selectedScope equals its scope; if defaultScope
                    // is none of these three, every radio button starts empty.
                    ScopeMenuItem(
                        text = stringResource(id = R.string.everyone),
                        selected = selectedScope.value == NorlaliaNoteScope.ALL,
                        onClick = { onSelectScope(NorlaliaNoteScope.ALL) },
                    )
                    ScopeMenuItem(
                        text = stringResource(id = R.string.followers_only),
                        selected = selectedScope.value == NorlaliaNoteScope.FOLLOWERS,
                        onClick = { onSelectScope(NorlaliaNoteScope.FOLLOWERS) },
                    )
                    ScopeMenuItem(
                        text = stringResource(id = R.string.mutual_follow_only),
                        selected = selectedScope.value == NorlaliaNoteScope.MUTUAL_FOLLOWERS,
                        onClick = { onSelectScope(NorlaliaNoteScope.MUTUAL_FOLLOWERS) },
                    )
                }
            }
        }
    }
}
