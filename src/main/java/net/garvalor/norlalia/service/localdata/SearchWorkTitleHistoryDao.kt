/*
 * Reads, inserts, updates and deletes search-title history rows, looking up or deleting single
 * rows by their title text.
 */
package net.garvalor.norlalia.service.localdata

interface SearchWorkTitleHistoryDao {
    fun findAll(): List<SearchWorkTitleHistory>

    fun findByTitle(title: String): SearchWorkTitleHistory?

    fun insertAll(vararg histories: SearchWorkTitleHistory)

    fun updateAll(vararg histories: SearchWorkTitleHistory)

    fun deleteByTitle(title: String)
}
