package pagination

interface UserListLoaderByPage {
    /**
     * Loads one page by number and returns a ch.j_2.
     */
    fun loadPage(page: Int): ch.j_2
}
