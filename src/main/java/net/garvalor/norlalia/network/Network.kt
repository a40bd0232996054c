/*
 * Contract for checking whether a network connection is currently available.
 */
package net.garvalor.norlalia.network

interface Network {

    fun isNetworkConnected(): Boolean
}
