package app.request2

/**
 * Passes the received string and page to api.completeRequest.
 */
class TopPageMapper(val owner: AlternateUseCase, val page: Int) : yg.e_2<String, gh.m_2<*>> {
    override fun apply(t: String): gh.m_2<*> {
        return owner.api.completeRequest(t, page)
    }
}
