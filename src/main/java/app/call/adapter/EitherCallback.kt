package app.call.adapter

import app.either.Left
import app.either.Result
import app.either.Success
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * The callback [DelegatingCall] gives its delegate. A reply becomes a [Result]: the body as
 * [Success], an error body read by the call's converter as [Left]. Variant 15 hands the caller the
 * [Result] itself, variant 16 a [ResponseWrapper] that also keeps the raw response. A failed
 * call, or a reply that can't be read, goes to the caller's onFailure.
 */
class EitherCallback(
    private val callback: Callback<Any?>,
    @JvmField val variant: Int,
    private val call: DelegatingCall
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val result: Result<Any?, Any?> = try {
            toResult(response)
        } catch (t: Throwable) {
            callback.onFailure(this.call, t)
            return
        }
        val value: Any = if (variant == 15) result else ResponseWrapper(response.raw(), result)
        callback.onResponse(this.call, if (response.isSuccessful) Response.success(response.code(), value) else Response.success(value))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback.onFailure(this.call, t)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<Any?>): Result<Any?, Any?> {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return Success(body)
            }
            if (this.call.typeToken == Unit::class.java) {
                return Success(Unit)
            }
            throw IllegalStateException("Null body found!")
        }
        val errorBody = response.errorBody() ?: throw IllegalStateException("Null errorBody found!")
        val converter = this.call.responseType as Converter<ResponseBody, Any?>
        return Left(converter.convert(errorBody))
    }
}
