/*
 * Bundles works, palettes, version, user and AprilFool in one record; only popularWorks and
 * nextUrl are nullable, defaulting to null.
 */
package net.garvalor.norlalia.api.models

import net.garvalor.norlalia.model.AprilFool

data class NorlaliaData (
    var works: List<NorlaliaWork>,
    var popularWorks: List<NorlaliaWork>? = null,
    var palettes: List<NorlaliaPalette>,
    var version: Version,
    var user: NorlaliaUser,
    var nextUrl: String? = null,
    var aprilFool: AprilFool
)
