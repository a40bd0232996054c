/*
 * Two singleton cases, followed and follower, made serializable so either can be stored or passed
 * by value.
 */
package net.garvalor.norlalia.model

import java.io.Serializable

sealed class UsersServiceType : Serializable {
    object Followed : UsersServiceType()
    object Follower : UsersServiceType()
}
