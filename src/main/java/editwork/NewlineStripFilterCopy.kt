/*
 * Same input filter as NewlineStripFilter: each \n in the inserted text is removed and every other
 * character is kept.
 */
package editwork

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class NewlineStripFilterCopy : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // For example, "x\n\ny" becomes "xy". The replacement is a plain String, so spans on the
        // inserted text are not kept.
        return if (source?.contains("\n") == true) {
            val p = Pattern.compile("\n")
            val m = p.matcher(source)
            m.replaceAll("")
        } else source
    }
}
