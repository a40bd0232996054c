package repository

import yg.e_2

/**
 * Passes each string it receives to getNeta on the owner's nameLookup.
 */
class NameLookup(val owner: ProfileRepository) : e_2<String, Any?> {
    override fun apply(it: String): Any? {
        return owner.nameLookup.getNeta(it)
    }
}
