package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * The pinned preview of the canvas: a copy of its layers and a menu button in the top-right corner.
 */
class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val layerContainerView = LayerContainerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val menuButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_more)
    }.also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP or android.view.Gravity.END))
    }

    fun setOnMenuClickListener(listener: View.OnClickListener) {
        menuButton.setOnClickListener(listener)
    }
}
