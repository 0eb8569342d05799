// The setting that points the app's requests at this machine: a proxy on 127.0.0.1 that the JVM's default
// ProxySelector names for every http and https request (OkHttp, HttpURLConnection and so ExoPlayer and Coil
// all honour it). Plain requests and CONNECT tunnels both end at the SongApiServer stand-in; a tunnel is
// answered with TLS under a certificate for the requested host, signed by a local CA that this process
// alone trusts (javax.net.ssl.trustStore and the default SSLContext). The app's code is unchanged.
package standin

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

class LocalProxy(val server: SongApiServer = SongApiServer()) : AutoCloseable {
    private val socket = ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
    val port: Int get() = socket.localPort
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "standin").apply { isDaemon = true } }
    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val ca: X509Certificate = certificate("CN=standin CA", null, keys.private, true)
    private val hostContexts = ConcurrentHashMap<String, SSLContext>()
    /** Every request target that reached the stand-in ("host/path?query"), in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        server.base = "http://127.0.0.1:$port"
        pool.execute {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                pool.execute { serve(client) }
            }
        }
    }

    /** Points this process's http and https traffic at the stand-in (loopback addresses stay direct). */
    fun install(): LocalProxy {
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY) else listOf(proxy)
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("standin", ca) }
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trust.store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        val context = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        return this
    }

    override fun close() {
        socket.close()
        pool.shutdownNow()
    }

    private fun certificate(subject: String, host: String?, signer: PrivateKey, isCa: Boolean): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            X500Name(if (isCa) subject else "CN=standin CA"), BigInteger.valueOf(now + (host?.hashCode() ?: 0)),
            Date(now - 86_400_000L), Date(now + 86_400_000L * 365), X500Name(subject), keys.public
        )
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(isCa))
        if (host != null) builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.dNSName, host)))
        return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(signer)))
    }

    private fun contextFor(host: String) = hostContexts.getOrPut(host) {
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("host", keys.private, CharArray(0), arrayOf(certificate("CN=$host", host, keys.private, false), ca))
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun serve(client: Socket) = client.use {
        try {
            val input = BufferedInputStream(client.getInputStream())
            val first = readHead(input) ?: return
            val (method, target) = first[0].split(' ').let { it[0] to it.getOrElse(1) { "/" } }
            if (method == "CONNECT") {
                val host = target.substringBefore(':')
                client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                val tls = contextFor(host).socketFactory.createSocket(client, null, client.port, true) as SSLSocket
                tls.useClientMode = false
                tls.use { exchange(BufferedInputStream(it.inputStream), it.outputStream, host, null) }
            } else {
                exchange(input, client.getOutputStream(), null, first)
            }
        } catch (e: IOException) {
            // the client went away
        }
    }

    /** Answers requests on one connection until the client closes it. */
    private fun exchange(input: InputStream, output: OutputStream, tunnelHost: String?, firstHead: List<String>?) {
        // Request bodies are never read here. An HTTP/1.1 server consumes a Content-Length or
        // chunked body before the next request, but this loop does not, so the body bytes of a
        // request such as a POST are read by readHead as the next request's head.
        var head = firstHead ?: readHead(input)
        while (head != null) {
            val target = head[0].split(' ').getOrElse(1) { "/" }
            val headers = head.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val host = tunnelHost ?: headers["host"] ?: ""
            requests.add(if (target.startsWith("http")) target.substringAfter("://") else host + target)
            val response = server.handle(target)
            var body = response.body
            // The reason phrase is OK for 200 and Error for any other status, not the standard
            // phrase for the code, so a 404 goes out as "404 Error" rather than "404 Not Found".
            var status = "${response.status} ${if (response.status == 200) "OK" else "Error"}"
            val extra = StringBuilder()
            val range = headers["range"]?.removePrefix("bytes=")
            if (range != null && response.status == 200) {
                // Only one from-to range is handled, unlike RFC 9110 ranges. A suffix range such
                // as bytes=-500, meaning the last 500 bytes, parses here as bytes 0 to 500. A list
                // such as bytes=0-1,5-6 has no readable end, so it runs from 0 to the last byte.
                val from = range.substringBefore('-').toIntOrNull() ?: 0
                val to = range.substringAfter('-').toIntOrNull()?.coerceAtMost(body.size - 1) ?: (body.size - 1)
                extra.append("Content-Range: bytes $from-$to/${body.size}\r\n")
                body = body.copyOfRange(from.coerceAtMost(body.size), to + 1)
                status = "206 Partial Content"
            }
            output.write(("HTTP/1.1 $status\r\nContent-Type: ${response.type}\r\nContent-Length: ${body.size}\r\n" +
                "Accept-Ranges: bytes\r\n$extra\r\n").toByteArray())
            if (!head[0].startsWith("HEAD")) output.write(body)
            output.flush()
            head = readHead(input)
        }
    }

    private fun readHead(input: InputStream): List<String>? {
        val lines = ArrayList<String>()
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == '\n'.code) {
                val text = line.toString().trimEnd('\r')
                line.setLength(0)
                // An empty line that comes before any header line ends the connection with null.
                // RFC 9112 instead asks a server to ignore at least one empty line received before
                // the request line.
                if (text.isEmpty()) return if (lines.isEmpty()) null else lines
                lines.add(text)
            } else {
                line.append(b.toChar())
            }
        }
    }
}
