/*
 * Same shape as NewestPaletteRequest: it waits for the AuthManager token, then flatMaps it into
 * OfficialPaletteTokenFunction, so no palette call runs until a token arrives.
 */
package net.garvalor.norlalia.palettes

import io.reactivex.Single

import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.model.api.NorlaliaResponse

class OfficialPaletteRequest : NorlaliaRequest<NorlaliaResponse> {

    override fun createRequest(): Single<NorlaliaResponse> {
        return AuthManager.firebaseTokenWithAuthorizeRequest
                .flatMap(OfficialPaletteTokenFunction)
    }
}
