/*
 * Translates text, answering at once from the cache on a hit. On a miss it takes a token from the
 * auth state, calls the API, extracts the translated text, and stores it before emitting, all
 * subscribed on the given scheduler.
 */
package app.translate

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class CachedTranslator(
  private val cache: app.translate.TranslationCache,
  private val authRepository: AuthRepository,
  private val api: NorlaliaApi,
  private val scheduler: Scheduler,
) : app.translate.Translator {

  override fun translate(text: String): Single<String> {
    val translation = cache[text]
    // An empty cached string counts as a miss, so empty translations are fetched again every time.
    if (translation.isNotEmpty()) {
      return Single.just(translation)
    }

    return ApiErrors.toResult(
      authRepository.observeAuthState()
        .flatMap { token -> api.translateText(token, text) }
        .map(translatedTextExtractor)
        .doOnSuccess { translation -> cache.put(text, translation) }
    ).subscribeOn(scheduler)
  }

  private object translatedTextExtractor : Function<NorlaliaResponse, String> {
    override fun apply(norlaliaResponse: NorlaliaResponse) = norlaliaResponse.data.translatedText
  }
}
