package app.request2

/**
 * Loads one numbered page of saved request box requests.
 */
interface PageSource {
    fun fetchPage(page: Int): gh.m_2<NorlaliaResponseResult<List<SavedRequestBoxRequest>>>
}
