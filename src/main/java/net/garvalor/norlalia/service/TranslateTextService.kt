/*
 * Declares a service that emits the translated form of a given text.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

interface TranslateTextService {
    fun execute(text: String): Single<String>
}
