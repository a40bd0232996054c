/*
 * Groups one response's works, palettes, version and users; popularWorks and nextUrl are null
 * unless supplied.
 */
package net.garvalor.norlalia.domain.api

data class NorlaliaData(
        var works: List<NorlaliaWork>,
        var popularWorks: List<NorlaliaWork>? = null,
        var palettes: List<NorlaliaPalette>,
        var version: Version,
        var user: NorlaliaUser,
        var users: List<NorlaliaUser>,
        var nextUrl: String? = null
)
