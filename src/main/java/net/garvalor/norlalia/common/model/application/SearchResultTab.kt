/*
 * Gives each search result tab a fixed index from 0 to 2, in declaration order.
 */
package net.garvalor.norlalia.common.model.application

enum class SearchResultTab(val index: Int) {
    TITLE(0),
    TAG(1),
    USER(2)
}
