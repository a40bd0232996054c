/*
 * Abstracts Wi-Fi and connection checks; NetworkMonitor implements it.
 */
package app.thumbnail

interface NetworkService {
    fun isWifi(): Boolean

    fun isConnected(): Boolean
}
