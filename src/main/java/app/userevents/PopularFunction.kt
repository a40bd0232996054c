package app.userevents

class PopularFunction(val loader: ApiPopularLoader, val page: Int) : yg.e_2<String, Any> {
    val offset: Int = 0
    override fun apply(token: String): Any {
        // offset is fixed at 0, so every call sends zero along with page.
        return loader.database.editWorkUserEvent(token, page, offset)
    }
}
