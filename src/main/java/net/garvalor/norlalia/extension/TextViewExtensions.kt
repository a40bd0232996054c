/*
 * Builds a TextView's text from a title and hashtag-style tags. The title gets a fixed color span.
 * Each tag is appended after two spaces as "#tag" with a clickable span that passes the bare tag
 * to the listener and draws no underline.
 */
package net.garvalor.norlalia.extension

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.R

fun TextView.setTitleAndTags(
    optionalTitle: String?,
    optionalTags: List<String>?,
    tagClickListener: ((String) -> Unit)?
) {
    // A null title or tag list is treated as empty, so with no title the text starts with the
    // first tag's two spaces.
    val title = optionalTitle ?: ""
    val tags = optionalTags ?: emptyList()

    val heightSpannableString = SpannableStringBuilder(title)
    heightSpannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black)),
        0,
        title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Tracks where the next appended text starts, so each span covers exactly its own tag; for
    // example, title "Hi" with tag "a" gives a span from 4 to 6.
    var executionPosition = title.length

    tags.forEach { tag ->
        heightSpannableString.append("  ")
        executionPosition += 2

        heightSpannableString.append("#$tag")
        heightSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    tagClickListener?.invoke(tag)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            executionPosition,
            executionPosition + "#$tag".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        executionPosition += "#$tag".length
    }

    this.text = heightSpannableString

}
