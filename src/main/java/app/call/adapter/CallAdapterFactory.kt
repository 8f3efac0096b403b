package app.call.adapter

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory
import retrofit2.Response
import retrofit2.Retrofit
import app.either.Result
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.CompletableFuture
import app.api.ApiResult

// kind selects which family of return types this factory adapts.
class CallAdapterFactory(
    @JvmField val kind: Int
) : Factory() {

    /**
     * Returning null declines the type, and every path that does not match one of the shapes below
     * ends in null.
     */
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when (kind) {

            1 -> {


                if (getRawType(type) == Call::class.java && type is ParameterizedType) {

                    val typeArgument = getParameterUpperBound(0, type)

                    if (getRawType(typeArgument) == ApiResult::class.java && typeArgument is ParameterizedType) {
                        val innerType = getParameterUpperBound(0, typeArgument)
                        // Call<ApiResult<T>> is adapted for T, labelled with T's simple class
                        // name.
                        return ApiResultCallAdapter(Objects.requireNonNull(innerType), getRawType(innerType).simpleName)
                    }
                }

                return null
            }

            0 -> {
                val type0 = getRawType(type)
                if (type0 != Call::class.java) return null

                // For kind 0, a return type that is not a Call is declined, and an
                // unparameterized Call throws.
                if (type !is ParameterizedType) {
                    val parts = type.toString().split(".")
                    val name = parts.first()
                    throw IllegalArgumentException("Return type must be parameterized as " + name + "<Foo> or " + name + "<out Foo>")
                } else {


                    if (type0 == Call::class.java) {
                        val type1 = getParameterUpperBound(0, type)
                        val type2 = getRawType(type1)

                        if (type2 == Result::class.java) {
                            val type3 = parseBodyTypes(type1, type)
                            val mode = type3.first as Type
                            val mode2 = type3.second as Type
                            // Result<NoContent, T> skips the delegate and adapts T directly. Any
                            // other error type goes through DelegatingCallAdapter in mode 0.
                            return if (mode == CallError::class.java) BodyAdapter(mode2) else DelegatingCallAdapter(
                              retrofit,
                              mode,
                              mode2,
                              0
                            )
                        }

                        if (type2 == ResponseWrapper::class.java) {
                            val type3 = parseBodyTypes(type1, type)
                            // ResponseWrapper always delegates, in mode 1, even when its first
                            // type is NoContent.
                            return DelegatingCallAdapter(retrofit, type3.first as Type, type3.second as Type, 1)
                        }

                        return null
                    } else {
                        return null
                    }
                }

            }

            else -> {
                val kind = getRawType(type)
                if (kind == CompletableFuture::class.java) {
                    // Unlike kind 0, a bare CompletableFuture is only logged here and then falls
                    // through to null.
                    if (type !is ParameterizedType) {
                        Timber.e("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>")
                    } else {
                        val env = getParameterUpperBound(0, type)
                        if (getRawType(env) == Response::class.java) {
                            if (env !is ParameterizedType) {
                                Timber.e("Response must be parameterized as Response<Foo> or Response<? extends Foo>")
                            } else {
                                val kind = getParameterUpperBound(0, env)
                                // CompletableFuture<Response<Foo>> becomes BodyAdapter(2, Foo). A
                                // plain CompletableFuture<Foo> takes mode 1 below.
                                return BodyAdapter(2, kind)
                            }
                        } else {

                            return  BodyAdapter(1, env)

                        }
                    }

                }

            }
        }
        return null

    }


    companion object {

        @JvmStatic
        fun parseBodyTypes(type: Type, returnType: ParameterizedType): Pair<Type, Type> {
            if (type !is ParameterizedType) {
                val parts = returnType.toString().split(".")
                val name = parts.first()
                throw IllegalArgumentException("Return type must be parameterized as " + name + "<ErrorBody, ResponseBody> or " + name + "<out ErrorBody, out ResponseBody>")
            } else {

                // Upper bounds unwrap variance, so Result<out E, out T> gives Pair(E, T), error
                // body first.
                return  Pair(getParameterUpperBound(0, type), getParameterUpperBound(1, type))

            }

        }

    }
}
