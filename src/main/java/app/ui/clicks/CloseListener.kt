/*
 * Declares the single callback a screen uses to ask its host to close.
 */
package app.ui.clicks

interface CloseListener {
    fun close()
}
