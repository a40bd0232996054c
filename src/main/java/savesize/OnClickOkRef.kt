/*
 * Function adapter that forwards the save button click to the presenter's onClickOk.
 */
package savesize

internal class OnClickOkRef(private val presenter: SelectSaveImageSizePresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.onClickOk()
    }
}
