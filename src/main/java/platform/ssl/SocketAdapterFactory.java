/*
 * Chooses whether a socket is handled and builds the matching SocketAdapter.
 */
package platform.ssl;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {

    boolean isSupported(SSLSocket socket);

    SocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
