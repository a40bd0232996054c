package app.request2

/**
 * Passes the received string and page to api.deleteRequest.
 */
class IdMapper(val owner: IdSourceImpl, val page: Int) : yg.e_2<String, ch.j_2> {
    override fun apply(t: String): ch.j_2 {
        return owner.api.deleteRequest(t, page)
    }
}
