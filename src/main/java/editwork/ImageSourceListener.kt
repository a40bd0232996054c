/*
 * Callbacks that ImageSourceBottomSheet sends to its host context, each followed by the sheet
 * dismissing itself.
 */
package editwork

interface ImageSourceListener {
    fun onDrawSelected()
    fun onLibrarySelected()
}
