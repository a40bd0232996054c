/*
 * Presenter contract for the export size dialog: lifecycle hooks plus scale and save events.
 */
package savesize

interface SelectSaveImageSizePresenter {
    fun onEnter()
    fun onDispose()
    fun onClickOk()
    fun onChangeScale(exportScale: Int)
}
