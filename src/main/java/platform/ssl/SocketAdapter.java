/*
 * Adapter contract for an SSL socket: whether it matches a socket, whether ALPN is supported, and
 * reading and configuring the negotiated protocols.
 */
package platform.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    boolean matchesSocket(SSLSocket socket);

    boolean supportsAlpn();

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureProtocols(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
