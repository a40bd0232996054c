package app.userevents

class CategoryFunction(val loader: ApiCategoryLoader, val page: Int, val category: String) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // Token, page and category go unchanged to reportUserEvent.
        return loader.database.reportUserEvent(token, page, category)
    }
}
