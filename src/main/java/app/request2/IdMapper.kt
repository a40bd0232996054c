/*
 * Maps the auth string to a deleteRequest Completable for the fixed page value.
 */
package app.request2

class IdMapper(val owner: IdSourceImpl, val page: Int) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        return owner.api.deleteRequest(t, page)
    }
}
