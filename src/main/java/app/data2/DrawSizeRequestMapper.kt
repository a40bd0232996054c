/*
 * Turns a token into the draw-size API request, which carries the token together with the stored
 * size's width and height.
 */
package app.data2

import functions.Function
import net.garvalor.norlalia.common.model.application.DPDrawSize

class DrawSizeRequestMapper(
        val factory: DrawSizeTaskFactoryImpl,
        val size: DPDrawSize) : Function<String, Any> {

    override fun apply(token: String): Any {
        val apiClient = factory.apiClient
        val size = this.size
        return apiClient.requestWithSize(token, size.width, size.height)
    }
}
