package app.draw.data

import io.reactivex.Single
import io.reactivex.functions.Function

class StringKeyMapper(val owner: DrawListSourceImpl) : Function<String, Single<*>> {
    /**
     * Each auth-state value becomes the key of a getDrawSizes request.
     */
    override fun apply(t: String): Single<*> = owner.localDataSource.getDrawSizes(t)
}
