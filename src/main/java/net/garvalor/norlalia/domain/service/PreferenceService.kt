/*
 * Exposes a single read-write flag for whether posting includes Twitter.
 */
package net.garvalor.norlalia.domain.service

interface PreferenceService {
    var isPostWithTwitter: Boolean
}
