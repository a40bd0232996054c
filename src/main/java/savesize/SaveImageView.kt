/*
 * Callbacks the save-size presenter uses to report the chosen scale and completion.
 */
package savesize

interface SaveImageView {

    fun showExportScale(selected: Int)

    fun onSaveFinished()
}
