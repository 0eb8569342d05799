/*
 * Accepts a socket only when Conscrypt support is flagged available and Conscrypt recognises the
 * socket, and then hands out a fresh ConscryptSocketAdapter.
 */
package platform.ssl;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptSupport;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        // The availability flag is tested first, so Conscrypt.isConscrypt is called only when the
        // flag is set.
        return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
