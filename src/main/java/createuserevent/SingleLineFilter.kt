package createuserevent

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Performs filtering to support single line in `EditText`.
*/
class SingleLineFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // strip line breaks from the input; input without them is returned unchanged
        if (source == null || !source.contains("\n")) {
            return source
        }
        // Only "\n" is stripped, so "\r" survives; pasting "a\nb" yields "ab".
        val pattern = Pattern.compile("\n")
        val matcher = pattern.matcher(source)
        // The result is a plain String, so spans on the pasted text are dropped.
        return matcher.replaceAll("")
    }

}
