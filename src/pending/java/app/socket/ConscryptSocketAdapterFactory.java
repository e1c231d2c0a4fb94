/*
 * Factory that claims a socket only when ConscryptSocketAdapter reports support and Conscrypt
 * recognises the socket as its own. create ignores the socket and returns a new adapter.
 */
package app.socket;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    public ConscryptSocketAdapterFactory() {
    }

    @Override
    public final boolean matches(SSLSocket socket) {
        return ConscryptSocketAdapter.supported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
