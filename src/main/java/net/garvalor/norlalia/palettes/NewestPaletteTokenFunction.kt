/*
 * Turns a token into the getPalettes call with "newest" and false as the other arguments;
 * NewestPaletteRequest chains it after the token is fetched.
 */
package net.garvalor.norlalia.palettes

import io.reactivex.Single
import io.reactivex.functions.Function

import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.model.api.NorlaliaResponse

internal object NewestPaletteTokenFunction : Function<String, Single<NorlaliaResponse>> {

    override fun apply(token: String): Single<NorlaliaResponse> {
        return NorlaliaApiClient.getInstance().service.getPalettes(token, "newest", false)
    }
}
