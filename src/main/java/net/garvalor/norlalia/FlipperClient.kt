/*
 * Declares an interface whose default methods do nothing or hand back the given OkHttp builder
 * unchanged.
 */
package net.garvalor.norlalia

import okhttp3.OkHttpClient

interface FlipperClient {
    fun setup() {}

    fun applyInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    fun sendNavigation(url: String) {}
}
