/*
 * Serves as a Retrofit call adapter factory: for each service method return type it either
 * supplies an adapter or returns null so Retrofit can consult other factories. The kind field
 * picks the accepted shapes: kind 1 accepts Call<ApiResult<T>>, kind 0 accepts Call<Result<E, S>>
 * or Call<ResponseWrapper<E, S>>, and any other kind accepts CompletableFuture<T> or
 * CompletableFuture<Response<T>>. Type arguments are read with getParameterUpperBound, so a
 * wildcard such as "out Foo" resolves to Foo. Kind 0 uses parseBodyTypes to pull out the two type
 * arguments.
 */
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

    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when (kind) {

            1 -> {


                if (getRawType(type) == Call::class.java && type is ParameterizedType) {

                    val typeArgument = getParameterUpperBound(0, type)

                    if (getRawType(typeArgument) == ApiResult::class.java && typeArgument is ParameterizedType) {
                        val innerType = getParameterUpperBound(0, typeArgument)
                        // For Call<ApiResult<User>>, innerType is User, and the adapter also
                        // receives the simple name "User" of its raw class.
                        return ApiResultCallAdapter(Objects.requireNonNull(innerType), getRawType(innerType).simpleName)
                    }
                }

                return null
            }

            0 -> {
                val rawType = getRawType(type)
                if (rawType != Call::class.java) return null

                // For kind 0, a return type that is not a Call is declined, and an
                // unparameterized Call throws.
                if (type !is ParameterizedType) {
                    val parts = type.toString().split(".")
                    val name = parts.first()
                    throw IllegalArgumentException("Return type must be parameterized as " + name + "<Foo> or " + name + "<out Foo>")
                } else {


                    if (rawType == Call::class.java) {
                        val bodyType = getParameterUpperBound(0, type)
                        val bodyRawType = getRawType(bodyType)

                        if (bodyRawType == Result::class.java) {
                            val bodyTypes = parseBodyTypes(bodyType, type)
                            val errorType = bodyTypes.first
                            val successType = bodyTypes.second
                            // A CallError error type sends only the success type to BodyAdapter.
                            // Any other error type sends both types to DelegatingCallAdapter with
                            // mode 0. For example, Call<Result<CallError, User>> yields
                            // BodyAdapter(User).
                            return if (errorType == CallError::class.java) BodyAdapter(successType) else DelegatingCallAdapter(
                              retrofit,
                              errorType,
                              successType,
                              0
                            )
                        }

                        if (bodyRawType == ResponseWrapper::class.java) {
                            val bodyTypes = parseBodyTypes(bodyType, type)
                            // ResponseWrapper always uses DelegatingCallAdapter with mode 1,
                            // whatever its error type is.
                            return DelegatingCallAdapter(retrofit, bodyTypes.first, bodyTypes.second, 1)
                        }

                        // Any other Call body type is declined, leaving it to later factories.
                        return null
                    } else {
                        return null
                    }
                }

            }

            else -> {
                val rawType = getRawType(type)
                if (rawType == CompletableFuture::class.java) {
                    if (type !is ParameterizedType) {
                        // Unlike kind 0, a bad shape here is only logged and not thrown, so
                        // control falls through to the final null and no adapter is produced.
                        Timber.e("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>")
                    } else {
                        val resultType = getParameterUpperBound(0, type)
                        if (getRawType(resultType) == Response::class.java) {
                            if (resultType !is ParameterizedType) {
                                Timber.e("Response must be parameterized as Response<Foo> or Response<? extends Foo>")
                            } else {
                                val bodyType = getParameterUpperBound(0, resultType)
                                // For CompletableFuture<Response<User>>, this yields
                                // BodyAdapter(2, User).
                                return BodyAdapter(2, bodyType)
                            }
                        } else {

                            // For a plain body such as CompletableFuture<User>, mode 1 is used
                            // with User.
                            return  BodyAdapter(1, resultType)

                        }
                    }

                }

            }
        }
        // Reached only in the CompletableFuture branch when no adapter was returned.
        return null

    }


    companion object {

        /**
         * Returns the first and second type arguments of type as (error, success), each taken as
         * its upper bound. It needs type to be parameterized with at least two arguments.
         * returnType is used only to build the exception message.
         */
        @JvmStatic
        fun parseBodyTypes(type: Type, returnType: ParameterizedType): Pair<Type, Type> {
            if (type !is ParameterizedType) {
                val parts = returnType.toString().split(".")
                val name = parts.first()
                throw IllegalArgumentException("Return type must be parameterized as " + name + "<ErrorBody, ResponseBody> or " + name + "<out ErrorBody, out ResponseBody>")
            } else {

                return  Pair(getParameterUpperBound(0, type), getParameterUpperBound(1, type))

            }

        }

    }
}
