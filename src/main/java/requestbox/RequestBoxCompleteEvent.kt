/*
 * Holds a single NorlaliaRequest as an immutable value with value equality.
 */
package requestbox

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequest

data class RequestBoxCompleteEvent(
    val request: NorlaliaRequest,
)
