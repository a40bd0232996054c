/*
 * Supplies drawable resource ids for the like button's three states.
 */
package net.garvalor.norlalia.service

interface GetLikeResourceService {
    fun getLikeResource(): Int
    fun getLikeTransparentResource(): Int
    fun getLikedResource(): Int
}
