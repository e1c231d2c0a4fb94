package app.socket;

import javax.net.ssl.SSLSocket;

public final class DefaultSocketAdapterFactory implements SocketAdapterFactory {
    public DefaultSocketAdapterFactory() {
    }

    /**
     * Never matches, so the selection logic never picks this factory.
     */
    @Override
    public final boolean matches(SSLSocket socket) {
        // Only reads the adapter's flag; no socket is ever matched.
        boolean supported = DefaultSocketAdapter.supported;
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new DefaultSocketAdapter();
    }
}
