/*
 * Holds at most one Thrift client for a host and port. The client talks binary protocol over a
 * framed transport, either through TLS with hostname verification or over plain TCP. getClient
 * opens a connection lazily whenever isConnected is false. close flushes and closes the transport
 * and forgets both the transport and the client, so the next getClient reconnects. getClient and
 * close synchronize on the instance; open does not, and it writes the transport field itself.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.utils.DebugLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public abstract class ThriftConnection {
    private final String host;
    private final int port;
    private final boolean isSecure;
    /**
     * Set together with transport by getClient and cleared together with it by close. isConnected
     * needs both to be present and the transport to be open.
     */
    private Optional<JellyChat.Client> client = Optional.absent();
    protected Optional<TTransport> transport = Optional.absent();

    protected ThriftConnection(String host, int port, boolean isSecure) {
        this.host = host;
        this.port = port;
        this.isSecure = isSecure;
    }

    /**
     * Returns the client, opening a new connection when none is open.
     */
    public final synchronized JellyChat.Client getClient() throws TTransportException {
        // Reopens when either field is absent or the transport reports it is closed, for example
        // after close() or after the peer drops the socket.
        if (!isConnected()) {
            client = Optional.of(open());
            AppLogger.info("opening connection");
        }
        return client.get();
    }

    public final synchronized void close() {
        // Calling close when nothing is open does nothing.
        if (isConnected()) {
            try {
                AppLogger.info("closing connection");
                // A failed flush is only logged, and the finally block still closes the transport
                // and clears both fields.
                transport.get().flush();
            } catch (Exception e) {
                AppLogger.error("error cant close exception");
            } finally {
                transport.get().close();
                transport = Optional.<TTransport>absent();
                client = Optional.<JellyChat.Client>absent();
            }
        }

    }

    protected final JellyChat.Client open() throws TTransportException {
        // The secure path connects with TLS, verifies the host name against the session, and
        // layers framing and the binary protocol on top. Any failure is turned into one
        // TTransportException.
        if (isSecure) {
            SSLSocket sslsocket = null;
            try {
                // Default trust managers, so the server's certificate chain is validated
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, new java.security.SecureRandom());
                sslsocket = (SSLSocket) sc.getSocketFactory().createSocket(host, port);
                sslsocket.setEnabledProtocols(sslsocket.getEnabledProtocols());
                // A 20000 ms read timeout on the socket, so a server that stops answering ends the
                // call with an error instead of hanging.
                sslsocket.setSoTimeout(20000);
                transport = Optional.<TTransport>of(new TSocket(sslsocket));

                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                // getSession completes the TLS handshake if it has not happened yet. This must
                // come before the verifier can inspect the peer certificate.
                SSLSession sslSession = sslsocket.getSession();
                // The platform's default verifier compares the host name with the certificate. A
                // mismatch throws, and the catch below turns it into the same failure as any
                // other.
                if (!hv.verify(host, sslSession)) {
                    DebugLog.logError(" AbstractThriftConnection SSLHandshakeException " + host + "   " + sslSession.getPeerPrincipal());
                    throw new SSLHandshakeException("Expected " + host + sslSession.getPeerPrincipal());
                }
                // The framed wrapper exists only inside the protocol, while the transport field
                // keeps the TSocket, which is what isConnected and close operate on.
                TBinaryProtocol protocol = new TBinaryProtocol(new org.apache.thrift.transport.TFramedTransport(transport.get()), true, true);
                return new JellyChat.Client(protocol);
            } catch (Exception e) {
                if (sslsocket != null) {
                    try {
                        sslsocket.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
                transport = Optional.<TTransport>absent();
                DebugLog.logError(" AbstractThriftConnection connect " + e.getLocalizedMessage());
                AppLogger.error("error", e);
                DebugLog.logError(" AbstractThriftConnection TTransportException  cant create connection ");
                throw new TTransportException("cant create connection ");
            }
        } else {
            // Plain TCP uses a 20000 ms timeout. Here the transport field holds the framed wrapper
            // that the protocol uses.
            TSocket socket = new TSocket(host, port, 20000);
            transport = Optional.<TTransport>of(new org.apache.thrift.transport.TFramedTransport(socket));
            // If open throws, the transport field stays set, but the client is never assigned, so
            // isConnected remains false and the next getClient tries again.
            transport.get().open();
            TBinaryProtocol protocol = new TBinaryProtocol(transport.get(), true, true);
            return new JellyChat.Client(protocol);

        }
    }

    public final boolean isConnected() {
        // Returns false after close, because both fields are absent then.
        return transport.isPresent() && client.isPresent() && transport.get().isOpen();
    }
}
