/*
 * Host callbacks for confirming a palette section or tapping a color.
 */
package app.colorselect

import android.view.View
import androidx.annotation.ColorInt

interface ColorSelectListener {
    fun onSectionConfirm(key: String)
    fun onColorClick(view: View, @ColorInt color: Int, key: String)
}
