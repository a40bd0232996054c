package root

import kotlin.jvm.internal.Ref
import yg.e_2

class TokenRequestFunction(
    val presenter: RootPresenter,
    val tokenSupplier: Ref.ObjectRef<String>
) : e_2<Pair<String, String>, Any> {

    override fun apply(t: Pair<String, String>): Any {
        // The held token is read on each call, so later changes to it apply.
        return presenter.translator.registerNotificationToken(t.first, tokenSupplier.element, t.second)
    }
}
