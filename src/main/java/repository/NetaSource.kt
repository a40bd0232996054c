package repository

import io.reactivex.rxjava3.core.Single

/**
 * Loads one remote result; callers get back an Single whose element type is left open.
 */
interface NetaSource {
    fun load(): Single<*>
}
