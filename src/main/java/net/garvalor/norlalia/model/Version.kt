/*
 * Holds the installed and offered version strings and decides whether an update should be
 * suggested.
 */
package net.garvalor.norlalia.model

data class Version(
    val currentVersion: String,
    val updateVersion: String
) {
    // Compares "major.minor.bugfix" strings as major * 10000 + minor * 100 + bugfix.
    fun shouldUpdate(): Boolean {
        // Each string needs at least three numeric dot-separated parts. Otherwise indexing or
        // parseInt throws. "2.10.3" gives 21003, which is greater than "2.9.9" at 20909.
        val updateVersions = updateVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val updateVersionNumber = Integer.parseInt(updateVersions[0]) * 10000 + Integer.parseInt(updateVersions[1]) * 100 + Integer.parseInt(updateVersions[2])
        val currentVersions = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val currentVersionNumber = Integer.parseInt(currentVersions[0]) * 10000 + Integer.parseInt(currentVersions[1]) * 100 + Integer.parseInt(currentVersions[2])
        return updateVersionNumber > currentVersionNumber
    }
}
