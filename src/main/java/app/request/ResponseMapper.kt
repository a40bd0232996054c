package app.request

import yg.e_2

class ResponseMapper<T, R>(
    val repository: ApiRepository
) : e_2<String, Any> {

    /**
     * Every result first triggers cache.onFailure, then is checked against the fixed version
     * string.
     */
    override fun apply(result: String): Any {
        repository.cache.onFailure()
        return repository.converter.checkAndroidUpdate(result, "18.14.4")
    }
}
