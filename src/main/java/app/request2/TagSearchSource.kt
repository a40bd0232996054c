package app.request2

interface TagSearchSource {
    fun searchPage(page: Int, tag: String): ch.j_2
}
