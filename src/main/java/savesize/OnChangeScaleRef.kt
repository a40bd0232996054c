/*
 * Function adapter that passes each picked scale to the presenter's onChangeScale.
 */
package savesize

internal class OnChangeScaleRef(private val presenter: SelectSaveImageSizePresenter) : Function1<Int, Unit> {
    override fun invoke(scale: Int) {
        presenter.onChangeScale(scale)
    }
}
