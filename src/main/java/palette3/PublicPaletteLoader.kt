/*
 * Loads one page of public palettes. The first page comes from searchPalettes with the newest
 * order and the other flag, and later pages come from the next URL the server returned. Each
 * palette is tagged with whether this user posted it and with the other flag, and errors become
 * DomainException.
 */
package palette3

import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * The newest palettes (other = false) or the official ones (other = true) from GET /v2/palettes.
 * Palettes posted by this user are marked as mine.
 */
class PublicPaletteLoader(
    private val other: Boolean,
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val appSettings: AppSettings,
    private val ioScheduler: Scheduler,
) : PagingLoader {
    override fun load(pagingKey: PagingKey): Single<Pair<List<NorlaliaPalette>, PagingKey>> {
        return authRepository.observeAuthState()
            .flatMap { token ->
                if (pagingKey.existsNextPage) api.getUrl(token, pagingKey.keyAsString)
                else api.searchPalettes(token, "newest", other)
            }
            .map { response ->
                val palettes = response.data.palettes.onEach {
                    // isDorsaVan is set when the palette's author id equals the stored user id.
                    it.isDorsaVan = it.user.id == appSettings.userId
                    it.isOfficial = other
                }
                // The server's next URL becomes the key that the next load call passes to getUrl.
                palettes to PagingKey(response.data.nextUrl)
            }
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(ioScheduler)
    }
}
