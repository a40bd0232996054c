/*
 * Immutable event value carrying a NorlaliaUser; equality follows the user's equals.
 */
package pagination

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class UserFollowUpdatedEvent(val user: NorlaliaUser)
