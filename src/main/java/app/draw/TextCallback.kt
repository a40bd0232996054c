/*
 * Receives text while it is being entered and when submitted.
 */
package app.draw

interface TextCallback {
    fun onTextEntered(text: String)
    fun onTextSubmitted(text: String)
}
