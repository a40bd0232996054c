package app.userevents

interface CategoryPageLoader {
    /**
     * category may be null; KeywordPageLoader passes it through to editUserEventTag.
     */
    fun loadCategoryPage(page: Int, category: String?): gh.m_2<*>
}
