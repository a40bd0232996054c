/*
 * Sealed Serializable type with exactly two stateless variants, Followed and Follower.
 */
package net.garvalor.norlalia.domain.model

import java.io.Serializable

sealed class UsersServiceType : Serializable {
    class Followed : UsersServiceType()
    class Follower : UsersServiceType()
}
