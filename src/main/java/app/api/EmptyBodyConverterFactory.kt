/*
 * Retrofit converter factory that wraps the next converter in the chain for the requested type, so
 * a response body declaring zero length converts to null instead of reaching that converter.
 */
package app.api

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EmptyBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // nextResponseBodyConverter skips this factory, so it only works if a later-registered
        // factory can handle the type.
        val delegate: Converter<ResponseBody, Any?> = retrofit.nextResponseBodyConverter<Any>(this, type, annotations) as Converter<ResponseBody, Any?>
        return EmptyBodyConverter<Any?>(delegate)
    }

    private class EmptyBodyConverter<T>(private val delegate: Converter<ResponseBody, T>) : Converter<ResponseBody, T?> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T? {

            // consider even just a whitespace a body here
            return if (value.contentLength() == 0L) null else delegate.convert(value)
        }
    }
}

/** The name app/di/ApiClientDefinition.kt registers this factory under. */
typealias ApiConverterFactory = EmptyBodyConverterFactory
