package app.userevents

interface CategoryLoader {
    /**
     * ApiCategoryLoader implements this by sending page and category with the auth token.
     */
    fun loadCategory(page: Int, category: String): ch.j_2
}
