// Stand-in for the app's HTTP library: GET requests through the platform's HttpURLConnection.
package com.yy.mobile.http

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ResponseCache
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

interface ResponseListener<T> {
    fun onResponse(response: T)
}

interface ResponseErrorListener {
    fun onErrorResponse(error: RequestError)
}

class RequestError(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A failed connection is tried again maxRetries times, each time waiting backoffMultiplier longer. */
class DefaultRetryPolicy(val timeoutMs: Int, val maxRetries: Int, val backoffMultiplier: Float)

class StringQueryRequest(val cache: ResponseCache?,
                         val url: String,
                         private val listener: ResponseListener<String>,
                         private val errorListener: ResponseErrorListener) {

    var retryPolicy = DefaultRetryPolicy(2500, 1, 1.0f)
    private var runOnUIThread = false

    fun setRunOnUIThread(runOnUIThread: Boolean) {
        this.runOnUIThread = runOnUIThread
    }

    fun perform() {
        var timeout = retryPolicy.timeoutMs
        for (attempt in 0..retryPolicy.maxRetries) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                try {
                    val code = connection.responseCode
                    if (code !in 200..299) {
                        return deliver { errorListener.onErrorResponse(RequestError("HTTP $code from $url")) }
                    }
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    return deliver { listener.onResponse(body) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                if (attempt == retryPolicy.maxRetries) {
                    return deliver { errorListener.onErrorResponse(RequestError(e.toString(), e)) }
                }
                timeout += (timeout * retryPolicy.backoffMultiplier).toInt()
            }
        }
    }

    private fun deliver(callback: () -> Unit) {
        if (runOnUIThread) Handler(Looper.getMainLooper()).post(callback) else callback()
    }
}

class RequestManager private constructor() {

    /** The platform's response cache, which HttpURLConnection consults by itself. */
    val cache: ResponseCache? get() = ResponseCache.getDefault()

    private val executor = Executors.newCachedThreadPool()

    fun submitRequest(request: StringQueryRequest) {
        executor.execute { request.perform() }
    }

    companion object {
        private val instance = RequestManager()

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun getUrlWithQueryString(url: String, params: Map<String, String>): String {
            val query = params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            return if (query.isEmpty()) url else url + (if ('?' in url) "&" else "?") + query
        }
    }
}
