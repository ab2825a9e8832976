/*
 * Wraps an AdapterFactory so that a real SocketAdapter is built only once a matching socket
 * appears. Protocol queries and configuration go through that cached adapter, and do nothing while
 * none exists.
 */
package ssl.negotiation

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Creates a [SocketAdapter] lazily. */
class DeferredSocketAdapter(
    val factory: AdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun matches(socket: SSLSocket): Boolean = factory.matches(socket)

    override fun supportsAlpn(): Boolean = true

    override fun selectedProtocol(socket: SSLSocket): String? {
        return resolveDelegate(socket)?.selectedProtocol(socket)
    }

    override fun configure(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        resolveDelegate(socket)?.configure(socket, hostname, protocols)
    }

    @Synchronized
    fun resolveDelegate(socket: SSLSocket): SocketAdapter? {
        // The first matching socket fixes the delegate and later sockets reuse it; the lock stops
        // two threads from both calling create.
        if (delegate == null && factory.matches(socket)) {
            delegate = factory.create(socket)
        }
        return delegate
    }

    interface AdapterFactory {
        fun matches(socket: SSLSocket): Boolean
        fun create(socket: SSLSocket): SocketAdapter
    }
}
