// Adapter: invented names for okhttp's Android socket adapters (okhttp3.internal.platform.android):
// OpenSslSocketAdapter = AndroidSocketAdapter(sslSocketClass), ConscryptSocketAdapter = ConscryptSocketAdapter,
// Jdk9SocketAdapter = BouncyCastleSocketAdapter (the fallback factory's adapter). Each implements the first
// commit's platform.ssl.SocketAdapter (supportsAlpn = isSupported, configureProtocols =
// configureTlsExtensions) and hands on to the real okhttp adapter.
package platform.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter

abstract class OkHttpSocketAdapter(
    private val real: okhttp3.internal.platform.android.SocketAdapter
) : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = real.matchesSocket(socket)

    override fun supportsAlpn(): Boolean = real.isSupported()

    override fun getSelectedProtocol(socket: SSLSocket): String? = real.getSelectedProtocol(socket)

    @Suppress("UNCHECKED_CAST")
    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<*>) =
        real.configureTlsExtensions(socket, hostname, protocols as List<Protocol>)
}

@Suppress("UNCHECKED_CAST")
class OpenSslSocketAdapter(sslSocketClass: Class<*>) :
    OkHttpSocketAdapter(AndroidSocketAdapter(sslSocketClass as Class<in SSLSocket>))

class ConscryptSocketAdapter :
    OkHttpSocketAdapter(okhttp3.internal.platform.android.ConscryptSocketAdapter())

class Jdk9SocketAdapter : OkHttpSocketAdapter(BouncyCastleSocketAdapter())
