package repository

import yg.e_2

/**
 * The page is fixed when the mapper is built and is sent with every string to getOdai.
 */
class PageMapper(val owner: PageRepository, val page: Int) : e_2<String, Any?> {
    override fun apply(it: String): Any? {
        return owner.nameLookup.getOdai(it, page)
    }
}
