/*
 * Wraps Retrofit's RxJava 3 adapters so that errors from Single, Observable and Completable calls
 * reach subscribers as AmityException. get asks the stock RxJava3CallAdapterFactory for an adapter
 * and wraps it. adapt then attaches an error mapper that turns HTTP error bodies, I/O failures and
 * anything else into an AmityException carrying a matching AmityError.
 */
package com.elvivik.socialcloud.sdk.infra.retrofit.conveter

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

class Rx3ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original: RxJava3CallAdapterFactory

    companion object {
        fun create(): CallAdapter.Factory {
            return Rx3ErrorHandlingCallAdapterFactory()
        }
    }

    init {
        original = RxJava3CallAdapterFactory.create()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null when the stock factory declines the return type lets Retrofit try the
        // next registered factory.
        val adapter = original.get(returnType, annotations, retrofit) ?: return null
        return RxCallAdapterWrapper(adapter)
    }

    private class RxCallAdapterWrapper<R>(private val wrapped: CallAdapter<R, *>) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            val result = wrapped.adapt(call)
            // Flowable, Maybe and any other result type pass through unchanged and keep their
            // original errors.
            return when (result) {
                is Single<*> -> result.onErrorResumeNext { throwable -> Single.error(asAmityException(throwable)) }
                is Observable<*> -> result.onErrorResumeNext { throwable: Throwable -> Observable.error(asAmityException(throwable)) }
                is Completable -> result.onErrorResumeNext { throwable -> Completable.error(asAmityException(throwable)) }
                else -> result
            }
        }

        private fun asAmityException(throwable: Throwable): AmityException {
            // We had non-200 http error
            if (throwable is HttpException) {
                val response = throwable.response()
                // The error body is read once into a string. When there is no body, the method
                // falls through to the checks below, where an HttpException ends as an unknown
                // error because it is not an IOException.
                val errorBody = response?.errorBody()?.string()
                if ((errorBody != null)) {
                    return try {
                        // For example, a body of {"code": 400, "message": "bad"} yields message
                        // "bad" with AmityError.from(400). A non-JSON body or a missing key
                        // throws, and the failure is reported as a corrupted error format.
                        val error = JSONObject(errorBody)
                        val code = error.getInt("code")
                        val message = error.getString("message")
                        AmityException.create(message, null, AmityError.from(code))
                    } catch (ignored: Exception) {
                        AmityException.create("corrupted error format", null, AmityError.UNKNOWN)
                    }
                }
            }

            // A network error happened; anything else becomes an unknown error
            return if (throwable is IOException) {
                AmityException.create("network error", null, AmityError.CONNECTION_ERROR)
            } else AmityException.create("unknown error", null, AmityError.UNKNOWN)
        }

    }
}
