/*
 * Holds three callbacks used with paging responses: extract items from a response, reset the
 * current items, and attach new items along with their response.
 */
package net.garvalor.norlalia.api

import net.garvalor.norlalia.model.api.NorlaliaResponse

class ResponseAttacher<T>(
    val extractItemsCallback: (NorlaliaResponse) -> List<T>,
    val resetItemsCallback: () -> Unit,
    val attachItemsCallback: (List<T>, NorlaliaResponse) -> Unit)
