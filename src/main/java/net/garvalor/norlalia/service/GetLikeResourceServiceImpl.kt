/*
 * Chooses like drawables from an ApplicationConfig flag: when isEnabledHalloween2019LikeImage is
 * set, each getter returns a halloween drawable, otherwise its regular one.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.ApplicationConfig

class GetLikeResourceServiceImpl(private val applicationConfig: ApplicationConfig) : GetLikeResourceService {

    override fun getLikeResource(): Int {
        if (applicationConfig.isEnabledHalloween2019LikeImage) {
            return R.drawable.ic_halloween_like
        }

        return R.drawable.ic_like
    }

    /**
     * With the flag set, this returns ic_halloween_like, the same id as getLikeResource, so the
     * transparent and plain like share one image.
     */
    override fun getLikeTransparentResource(): Int {
        if (applicationConfig.isEnabledHalloween2019LikeImage) {
            return R.drawable.ic_halloween_like
        }

        return R.drawable.ic_like_transparent
    }

    override fun getLikedResource(): Int {
        if (applicationConfig.isEnabledHalloween2019LikeImage) {
            return R.drawable.ic_halloween_liked
        }

        return R.drawable.ic_liked
    }
}
