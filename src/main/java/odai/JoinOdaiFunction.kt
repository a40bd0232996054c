/*
 * Forwards the odai's id and tag to the presenter's listener, if one is set.
 */
package odai

class JoinOdaiFunction(private val presenter: OdaiPresenter) : () -> Unit {
  override fun invoke() {
    presenter.listener?.joinOdai(presenter.odai.id, presenter.odai.tag)
  }
}
