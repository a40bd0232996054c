package app.userevents

class CategoryPageFunction(val loader: KeywordPageLoader, val page: Int, val query: String?) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // query may be null and is passed to editUserEventTag unchanged.
        return loader.database.editUserEventTag(token, page, query)
    }
}
