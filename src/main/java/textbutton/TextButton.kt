/*
 * Draws a horizontal option row: a 32 dp radio button, a 4 dp gap and a clickable text label, both
 * wired to the same onClick so tapping either one fires it.
 */
package textbutton

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun TextButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio is shown as selected whenever enabled is true, and its selected colour comes
        // from R.color.primary.
        RadioButton(
            selected = enabled,
            onClick = onClick,
            modifier = Modifier
                .size(32.dp)
                .padding(0.dp, 0.dp),
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.primary)),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Resolves to the material TextButton, because explicit imports take precedence over this
        // same-package function; the label is drawn in R.color.text_primary at 14 sp.
        TextButton(onClick = onClick) {
            Text(
                text = text,
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
