package app.request2

/**
 * Passes the received string and page to api.uncompleteRequest.
 */
class TagPageMapper(val owner: ConditionalUseCase, val page: Int) : yg.e_2<String, gh.m_2<*>> {
    override fun apply(t: String): gh.m_2<*> {
        return owner.api.uncompleteRequest(t, page)
    }
}
