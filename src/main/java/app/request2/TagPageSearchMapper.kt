package app.request2

/**
 * Sends the received string with page and tag to sendUserRequest.
 */
class TagPageSearchMapper(val owner: TagPageSearch, val page: Int, val tag: String) : yg.e_2<String, ch.j_2> {
    override fun apply(t: String): ch.j_2 {
        return owner.api.sendUserRequest(t, page, tag)
    }
}
