/*
 * Retry callback for the error banner. It reruns loadPalettes, which resets all list state first.
 */
package palette2

class RetryAction(private val presenter: PalettesPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.loadPalettes()
    }
}
