package repository

import yg.e_2

/**
 * Passes each string it receives to getJalneRel, with no page argument.
 */
class TitleMapper(val owner: TitleRepository) : e_2<String, Any?> {
    override fun apply(it: String): Any? {
        return owner.nameLookup.getJalneRel(it)
    }
}
