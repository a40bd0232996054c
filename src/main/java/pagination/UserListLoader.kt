package pagination

/**
 * Loads one page by number and returns a ch.j_2.
 */
interface UserListLoader {
    fun loadPage(page: Int): ch.j_2
}
