/*
 * Draws a flat, pill-shaped button whose background and text colors switch on selected. It holds
 * no selection state, so the caller must change selected in onClick for the look to change.
 * Default colors come from app color resources.
 */
package app.save.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import button.ButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun RoundRadioButton(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: RoundRadioButtonColors = RoundRadioButtonColors(
        selectedBackgroundColor = colorResource(R.color.mono80),
        unselectedBackgroundColor = colorResource(R.color.mono00),
        selectedTextColor = colorResource(R.color.text_white),
        unselectedTextColor = colorResource(R.color.text_secondary)
    )
) {
    // A 16dp corner radius, half the 32dp height, gives fully rounded ends; all five elevation
    // values are zero, so there is no shadow in any state.
    Button(
        onClick = onClick,
        modifier = modifier.height(32.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) colors.selectedBackgroundColor else colors.unselectedBackgroundColor
        ),
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        // Text color is set here because buttonColors above sets only the background.
        Text(
            text = text,
            color = if (selected) colors.selectedTextColor else colors.unselectedTextColor,
            style = ButtonTextStyles.style16
        )
    }
}
