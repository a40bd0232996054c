/*
 * An InputFilter that strips "\n" from inserted text, so pasting "a\nb" yields "ab". Text without
 * a line break is returned untouched.
 */
package createuserevent

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class SingleLineTextFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || !source.contains("\n")) {
            return source
        }

        val pattern = Pattern.compile("\n")
        val matcher = pattern.matcher(source)
        return matcher.replaceAll("")
    }
}
