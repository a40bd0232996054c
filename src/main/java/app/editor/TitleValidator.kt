package app.editor

import net.garvalor.norlalia.R

/**
 * Maps a title to the string resource of its validation error, or 0 when the title is valid.
 */
object TitleValidator : (String) -> Int {
    override fun invoke(title: String): Int = when {
        title.isEmpty() -> R.string.title_error_length_zero
        // Counts UTF-16 chars: 32 is accepted, 33 returns title_error_length_over.
        title.length > 32 -> R.string.title_error_length_over
        else -> 0
    }
}
