package app.userevents

class QueryFunction(val loader: ApiTaggedLoader, val page: Int, val query: String?) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Token, page and a possibly null query go to editUserEventText.
        return loader.database.editUserEventText(token, page, query)
    }
}
