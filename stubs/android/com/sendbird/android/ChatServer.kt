// Stand-in for the Sendbird Chat SDK v4 (not served): its link to the chat server. The real SDK talks to
// Sendbird's service; this one talks HTTP to the chat stand-in of the backend stand-in (backend.ChatApi),
// at the URL the JVM system property sendbird.api.url gives (e.g. http://127.0.0.1:8080/chat/v1). Requests
// run on one background thread; their results come back on the main thread.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.exception.SendbirdException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

internal object ChatServer {
    /** Code of a request that never got an answer from the chat server. */
    const val REQUEST_FAILED = 800220

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "chat-requests").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    /** Runs the request (its body made there too) on the background thread and hands the parsed answer or the error to done on the main thread. */
    fun <T> request(method: String, path: String, body: (() -> JSONObject)?, parse: (JSONObject) -> T, done: (T?, SendbirdException?) -> Unit) {
        worker.execute {
            var result: T? = null
            var error: SendbirdException? = null
            try {
                result = parse(exchange(method, path, body?.invoke()))
            } catch (e: SendbirdException) {
                error = e
            } catch (e: Exception) {
                error = SendbirdException(e.toString(), REQUEST_FAILED)
            }
            main.post { done(result, error) }
        }
    }

    fun onMain(block: () -> Unit) {
        main.post(block)
    }

    /** One request on the calling thread: the "response" object of the answer, or the chat server's error. */
    fun exchange(method: String, path: String, body: JSONObject?): JSONObject {
        val base = System.getProperty("sendbird.api.url")
            ?: throw SendbirdException("No chat server: the system property sendbird.api.url is not set", REQUEST_FAILED)
        val connection = URL(base + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val answer = JSONObject(stream.use { it.readBytes().toString(Charsets.UTF_8) })
            if (!answer.optBoolean("status")) {
                val error = answer.optJSONObject("error")
                throw SendbirdException(error?.optString("message") ?: "Chat request failed", error?.optInt("code") ?: REQUEST_FAILED)
            }
            return answer.optJSONObject("response") ?: JSONObject()
        } finally {
            connection.disconnect()
        }
    }

    /** path?name=value&..., leaving out null values. */
    fun query(path: String, vararg params: Pair<String, Any?>): String =
        path + params.filter { it.second != null }
            .joinToString("&", "?") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
}
