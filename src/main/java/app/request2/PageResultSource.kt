package app.request2

/**
 * Single page fetch returning ch.j_2, without a NorlaliaResponseResult wrapper.
 */
interface PageResultSource {
    fun fetchPageOnce(page: Int): ch.j_2
}
