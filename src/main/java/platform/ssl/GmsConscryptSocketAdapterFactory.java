/*
 * Recognises sockets by a class-name prefix and builds an OpenSslSocketAdapter around the nearest
 * class in the socket's hierarchy named OpenSSLSocketImpl.
 */
package platform.ssl;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

public final class GmsConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        // The prefix match is case-sensitive because the ignore-case argument is false.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class cls = socket.getClass();
        Class superclass = cls;
        // The walk starts at the socket's own class and compares simple names only, so a class of
        // that name in any package ends it; running past the root class throws AssertionError.
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }

        return new OpenSslSocketAdapter(superclass);
    }
}
