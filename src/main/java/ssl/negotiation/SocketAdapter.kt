package ssl.negotiation

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {

    /**
     * Indicates whether this adapter supports [socket].
     */
    fun matches(socket: SSLSocket): Boolean

    fun supportsAlpn(): Boolean

    /**
     * Returns the negotiated protocol, or null if no protocol was negotiated.
     */
    fun selectedProtocol(socket: SSLSocket): String?

    /**
     * @param socket SSLSocket to configure
     * @param hostname can be null for unknown.
     */
    fun configure(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
