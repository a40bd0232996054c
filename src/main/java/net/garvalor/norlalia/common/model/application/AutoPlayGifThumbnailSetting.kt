/*
 * Maps each of three settings to a fixed lowercase string through getValue.
 */
package net.garvalor.norlalia.common.model.application

enum class AutoPlayGifThumbnailSetting {
    NEVER,
    WIFI,
    ALWAYS;

    fun getValue(): String = when (this) {
        NEVER -> "never"
        WIFI -> "wifi"
        ALWAYS -> "always"
    }
}
