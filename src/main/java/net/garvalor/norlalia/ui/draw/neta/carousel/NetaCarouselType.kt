/*
 * Records which source model a carousel item came from; NONE is the default.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

enum class NetaCarouselType {
    OFFICIAL_EVENT, USER_EVENT, ODAI, NONE
}
