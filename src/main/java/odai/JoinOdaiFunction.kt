package odai

import kotlin.jvm.internal.FunctionReference

class JoinOdaiFunction(p: OdaiPresenter) : FunctionReference(0, p, OdaiPresenter::class.java, "onClickJoinOdai", "onClickJoinOdai()V", 0), Function0<Unit> {
  override fun invoke() {
    val p = receiver as OdaiPresenter
    // Does nothing until a listener is set; passes the current odai's id and tag.
    p.listener?.joinOdai(p.odai.id, p.odai.tag)
  }
}
