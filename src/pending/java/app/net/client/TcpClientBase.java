/*
 * Opens a TCP connection and sets up line-based text reading and writing for a reply-based
 * protocol client, then reports sent commands to listeners. connect2 resolves the host and opens
 * the socket through __socketFactory. It then fills the ReplyClient fields for streams, reader and
 * writer in the client's encoding and reads the server's first reply before calling onConnected.
 * The shared default factories are the platform's SocketFactory and ServerSocketFactory defaults.
 */
package app.net.client;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ProtocolCommandSupport;

import protocol.CommandClient;
import protocol.ReplyClient;

import textio.LineReader;

public abstract class TcpClientBase {

    public SocketFactory __socketFactory;

    public Socket _socket;

    public ServerSocketFactory __serverSocketFactory;

    public InputStream _input;

    public OutputStream _output;

    /**
     * Preconditions: __socketFactory must be set, and this must be a ReplyClient, since the method
     * casts itself to read replies.
     */
    public final void connect2(final int port, final String host) throws IOException {
        final InetAddress host_ = InetAddress.getByName(host);

        _socket = __socketFactory.createSocket();
        // A timeout of 0 makes connect block with no time limit, and setSoTimeout(0) below lets
        // reads wait forever in the same way.
        _socket.connect(new InetSocketAddress(host_, port), 0);

        ReplyClient client = (ReplyClient) this;
        client._socket.setSoTimeout(0);
        client._input = client._socket.getInputStream();
        client._output = client._socket.getOutputStream();
        client.reader = new LineReader(new InputStreamReader(client._input, client.encoding));
        client.writer = new BufferedWriter(new OutputStreamWriter(client._output, client.encoding));
        // The reader and writer must exist first, because readReply consumes the server's first
        // reply through them.
        client.readReply();
        int replyCode = client.replyCode;
        // a 1xx reply is preliminary, the final reply follows it
        if (replyCode >= 100 && replyCode < 200) {
            client.readReply();
        }
        // onConnected runs only after the final reply: for a first code of 120 a second reply is
        // read first, while a 220 needs only one read.
        client.onConnected();
    }

    public static final SocketFactory DEFAULT_SOCKET_FACTORY;

    public static final ServerSocketFactory DEFAULT_SERVER_SOCKET_FACTORY;
    static {
        DEFAULT_SOCKET_FACTORY = SocketFactory.getDefault();

        DEFAULT_SERVER_SOCKET_FACTORY = ServerSocketFactory.getDefault();
    }

    /**
     * Builds a ProtocolCommandEvent from commandSupport.A and passes it to every listener held in
     * commandSupport.B.A.
     */
    public final void fireCommandEvent() {
        final ProtocolCommandSupport __commandSupport = ((CommandClient) this).commandSupport;

        // With no listeners registered, no event is built.
        if (__commandSupport.B.A.size() > 0) {
            final ProtocolCommandEvent event = new ProtocolCommandEvent(__commandSupport.A);
            // Listeners are called in iteration order on the calling thread, and one that throws
            // stops the rest from being notified.
            Iterator iterator = __commandSupport.B.A.iterator();
            while (iterator.hasNext()) {
                ((ProtocolCommandListener) iterator.next()).protocolCommandSent(event);
            }
        }
    }
}
