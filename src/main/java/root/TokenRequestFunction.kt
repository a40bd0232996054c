/*
 * Registers a notification token, passing the pair's first value, then a shared reference's value,
 * then the pair's second value.
 */
package root

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class TokenRequestFunction(
    val presenter: RootPresenter,
    val tokenSupplier: Ref.ObjectRef<String>
) : Function<Pair<String, String>, SingleSource<NorlaliaResponse>> {

    override fun apply(t: Pair<String, String>): SingleSource<NorlaliaResponse> {
        // The reference is read at call time, so a value assigned later is used.
        return presenter.api.registerNotificationToken(t.first, tokenSupplier.element, t.second)
    }
}
