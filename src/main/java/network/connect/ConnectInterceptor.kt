/*
 * Opens the network exchange for a call. It checks that no exchange is active, finds a healthy
 * connection and builds a codec for it. It then stores an Exchange around that codec on the call
 * and proceeds with a chain copy that carries it.
 */
package network.connect

import java.io.IOException
import network.Interceptor
import network.http.RealInterceptorChain
import okhttp3.Response
import okhttp3.internal.connection.RouteException

/**
 * Opens an exchange for the chain's call and proceeds to the next interceptor with it.
 */
object ConnectInterceptor : Interceptor {
    override fun intercept(chain: RealInterceptorChain): Response {
        val call = chain.call
        // Each check throws IllegalStateException, so the call must still expect exchanges and
        // have no request or response body open.
        synchronized(call) {
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        val exchangeFinder = call.exchangeFinder!!
        val client = call.client
        val codec = try {
            exchangeFinder.findHealthyConnection(
                chain.connectTimeoutMillis,
                chain.readTimeoutMillis,
                chain.writeTimeoutMillis,
                client.pingIntervalMillis,
                chain.request.method != "GET"
            ).newCodec(client, chain)
        } catch (e: RouteException) {
            // A RouteException is already wrapped, so only its last connect exception is recorded
            // before it is rethrown unchanged.
            exchangeFinder.trackFailure(e.lastConnectException)
            throw e
        } catch (e: IOException) {
            // A plain IOException is recorded and then wrapped, so both failure paths leave as
            // RouteException.
            exchangeFinder.trackFailure(e)
            throw RouteException(e)
        }
        val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        // Both bodies are marked open, so the checks above fail if this interceptor runs on the
        // call again before they are marked closed.
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // A cancel that arrives during connection setup stops the call here, before the request
        // goes to the next interceptor.
        if (call.canceled) throw IOException("Canceled")
        return chain.copy(exchange = exchange).proceed(chain.request)
    }
}
