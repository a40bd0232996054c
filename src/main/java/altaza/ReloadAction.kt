/*
 * Zero-argument callback that reruns presenter.loadWorkDetail; it serves as the error row's click
 * action.
 */
package altaza

class ReloadAction(private val presenter: AltaZaPresenter) : Function0<Unit> {
  override operator fun invoke() = presenter.loadWorkDetail()
}
