package odai

class JoinOdaiFunction(private val presenter: OdaiPresenter) : () -> Unit {
  override fun invoke() {
    val p = presenter
    // Does nothing until a listener is set; passes the current odai's id and tag.
    p.listener?.joinOdai(p.odai.id, p.odai.tag)
  }
}
