/*
 * Picks the followed or follower list; Serializable so instances can be passed in serialized form.
 */
package net.garvalor.norlalia.user

import java.io.Serializable

sealed class UsersServiceType: Serializable {
    class Followed: UsersServiceType()

    class Follower: UsersServiceType()
}
