/*
 * Contract for per-socket TLS helpers. isSupported and isCompatible tell whether the adapter
 * applies, configure prepares a socket for a host name and protocol list, and selectProtocol
 * returns a protocol name read from the socket.
 */
package app.socket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configure(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
    boolean isCompatible(SSLSocket socket);
    boolean isSupported();
    String selectProtocol(SSLSocket socket) throws NoSuchMethodException;
}
