/*
 * Shows a string in Compose by hosting a classic Android text view inside a FrameLayout through
 * AndroidView. The factory picks the view type by whether it runs in a tools edit mode. It then
 * sets the text, a color looked up from a resource id and a size in sp.
 */
package net.garvalor.norlalia.ui.draw.neta

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.DotTextView

@Composable
fun PixelartText(
    text: String,
    fontSize: Float,
    @ColorRes colorResId: Int,
    modifier: Modifier = Modifier,
) {
    // All properties are applied only in factory, which AndroidView runs when it creates the view.
    // With no update block, recomposing with new text, size or color leaves the existing view as
    // first built.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val frameLayout = FrameLayout(context)

            frameLayout.addView(
                if (frameLayout.isInEditMode) {
                    // In edit mode a plain AppCompatTextView is shown instead of DotTextView
                    AppCompatTextView(context).apply {
                        setText(text)
                        setTextColor(ContextCompat.getColor(context, colorResId))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                    }
                } else {
                    DotTextView(context).apply {
                        setText(text)
                        setTextColor(ContextCompat.getColor(context, colorResId))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                    }
                }
            )

            frameLayout
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PixelartTextPreview() {
    PixelartText("text", 12f, R.color.primary)
}
