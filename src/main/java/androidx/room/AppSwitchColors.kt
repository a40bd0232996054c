/*
 * Supplies Material switch colours that depend only on the checked state, each read from a colour
 * resource and wrapped as Compose State. It also offers a composable lookup that turns an integer
 * code into one of seven string resources.
 */
package androidx.room

import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import net.garvalor.norlalia.R

/**
 * The app's switch colours (thumb brand20 when checked, track brand), passed as a Switch's colors.
 */
class AppSwitchColors : SwitchColors {

    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> {
        // The enabled flag is ignored, so a disabled switch gets the same colours as an enabled
        // one.
        val color = colorResource(
            if (checked) {
                R.color.brand20
            } else {
                R.color.mono50
            }
        )
        // rememberUpdatedState keeps one State object across recompositions and replaces its value
        // whenever the resolved colour changes.
        return rememberUpdatedState(color)
    }

    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> {
        // When unchecked, the track uses mono00 and the thumb uses mono50.
        val color = colorResource(
            if (checked) {
                R.color.brand
            } else {
                R.color.mono00
            }
        )
        return rememberUpdatedState(color)
    }

    companion object {
        @Composable
        @JvmStatic
        fun getString(type: Int): String {
            // Reading the configuration ties the result to configuration changes.
            LocalConfiguration.current
            // Strings are read directly from the context's resources, so the configuration read
            // above is what links the result to configuration changes.
            val resources = LocalContext.current.resources
            // Codes run from 0 to 6. For example, 4 yields the dropdown_menu string, while any
            // other value, including a negative one, yields an empty string.
            return when (type) {
                0 -> resources.getString(R.string.navigation_menu)

                1 -> resources.getString(R.string.close_drawer)

                2 -> resources.getString(R.string.close_sheet)

                3 -> resources.getString(R.string.default_error_message)

                4 -> resources.getString(R.string.dropdown_menu)

                5 -> resources.getString(R.string.range_start)

                6 -> resources.getString(R.string.range_end)

                else -> {
                    ""
                }
            }
        }
    }
}
