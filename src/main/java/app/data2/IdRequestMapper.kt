/*
 * Turns a token into the id request that is made through the factory's apiClient.
 */
package app.data2

import functions.Function

class IdRequestMapper(
        val factory: IdRequestFactoryImpl,
        val id: Int) : Function<String, Any> {

    override fun apply(token: String): Any {
        return factory.apiClient.requestWithId(token, id)
    }
}
