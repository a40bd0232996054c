package repository

import yg.e_2

/**
 * The page is fixed when the mapper is built and is sent with every string to getTortaNor.
 */
class ListMapper(val owner: ListRepository, val page: Int) : e_2<String, Any?> {
    override fun apply(it: String): Any? {
        return owner.nameLookup.getTortaNor(it, page)
    }
}
