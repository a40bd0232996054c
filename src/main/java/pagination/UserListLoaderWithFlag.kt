package pagination

interface UserListLoaderWithFlag {
    /**
     * flag chooses which of two operations runs for the page.
     */
    fun loadPage(page: Int, flag: Boolean): ch.j_2
}
