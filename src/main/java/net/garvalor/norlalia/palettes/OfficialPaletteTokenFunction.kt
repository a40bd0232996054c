/*
 * Differs from NewestPaletteTokenFunction only in passing true as the third getPalettes argument;
 * the sort string is still "newest".
 */
package net.garvalor.norlalia.palettes

import io.reactivex.Single
import io.reactivex.functions.Function

import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.model.api.NorlaliaResponse

internal object OfficialPaletteTokenFunction : Function<String, Single<NorlaliaResponse>> {

    override fun apply(token: String): Single<NorlaliaResponse> {
        return NorlaliaApiClient.getInstance().service.getPalettes(token, "newest", true)
    }
}
