/*
 * Factory whose isSupported reports no socket as supported, and whose buildSocketAdapter returns a
 * new Jdk9SocketAdapter without looking at the socket.
 */
package platform.ssl;

import javax.net.ssl.SSLSocket;

import platform.FallbackProviderSupport;

public final class FallbackSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean available = FallbackProviderSupport.isAvailable;
        return false;
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket socket) {
        return new Jdk9SocketAdapter();
    }
}
