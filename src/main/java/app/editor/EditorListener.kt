/*
 * Declares two callbacks, finish and onSaved, that an editor host implements.
 */
package app.editor

interface EditorListener {
    fun finish()

    fun onSaved()
}
