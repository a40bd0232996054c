/*
 * Adds a composable-only FontFamily extension that builds a one-font family from a TTF file in the
 * app's assets.
 */
package net.garvalor.norlalia.component.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily

val FontFamily.Companion.misaki: FontFamily
    @Composable get() {
        val context = LocalContext.current

        // Each read creates a new Font and family, and nothing is remembered across
        // recompositions.
        return Font("PixelMplus10-Regular.ttf", context.assets).toFontFamily()
    }
