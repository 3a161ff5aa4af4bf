/*
 * Gives Retrofit one Gson-based converter for every response and request body type, all sharing
 * the single GsonHolder instance.
 */
package converter

import com.ralterix.android.ad.network.GsonHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes request bodies as JSON and reads the ad server's JSON answers, both with GsonHolder's
 * Gson.
 */
class ApiConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Answers for every type, so Retrofit never consults a converter factory added after this
        // one. use closes the body even when parsing throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use { GsonHolder.gson.fromJson(it.charStream(), type) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Serialises with the declared type, so generic parameters follow the method signature
        // rather than the runtime class.
        return Converter<Any?, RequestBody> { value ->
            GsonHolder.gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
