package app.request2

/**
 * Passes the received string and page to api.deleteRequest.
 */
class IdMapper(val owner: IdSourceImpl, val page: Int) : yg.e_2<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        return owner.api.deleteRequest(t, page)
    }
}
