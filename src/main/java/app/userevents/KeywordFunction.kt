package app.userevents

class KeywordFunction(val loader: ApiKeywordLoader, val page: Int, val keyword: String) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Token, page and keyword go unchanged to editUserEventTitle.
        return loader.database.editUserEventTitle(token, page, keyword)
    }
}
