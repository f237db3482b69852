// Stand-in for the app's backend, not the real server: starts and stops the stand-in backend.
package standin.backend;

import com.jalromex.jellychat.JellyChat;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.THsHaServer;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TNonblockingServerSocket;
import org.apache.thrift.transport.TTransportException;

/**
 * The stand-in backend: one process serving the app's JellyChat service over Thrift (framed
 * transport, strict binary protocol: what ThriftConnection opens when popjam.server.secure is
 * false) and its HTTP endpoints (HttpApi), both from one in-memory Store. Nothing is kept after it
 * stops.
 *
 * <p>From the command line: {@code StandInBackend [thriftPort [httpPort]]}, or the system
 * properties standin.thriftPort and standin.httpPort (9090 and 8080 by default); standin.bind is
 * the address listened on (127.0.0.1 by default). From a test in the same JVM:
 * {@code StandInBackend backend = StandInBackend.start(0, 0);} (0 picks free ports), then
 * {@code backend.thriftPort()}, {@code backend.httpPort()}, {@code backend.settings()} and
 * {@code backend.stop()}.
 */
public final class StandInBackend {

    private final Settings settings;
    private final Store store;
    private final TServer thrift;
    private final TNonblockingServerSocket thriftSocket;
    private final HttpServer http;
    private final ExecutorService httpExecutor;
    private final Thread thriftThread;

    private StandInBackend(Settings settings, String bind, int thriftPort, int httpPort) throws IOException, TTransportException {
        this.settings = settings;
        this.store = new Store(settings);
        JellyChatHandler handler = new JellyChatHandler(store);

        http = HttpServer.create(new InetSocketAddress(bind, httpPort), 0);
        httpExecutor = Executors.newFixedThreadPool(4, daemon("stand-in http"));
        http.setExecutor(httpExecutor);
        store.setHttpPort(http.getAddress().getPort());
        new Seed(store).run();
        new HttpApi(store, handler).register(http);
        // The Kotlin UI kit's REST endpoints (/users/..., /feedItems/..., /discover, /config).
        KitRestApi.register(http);

        thriftSocket = new TNonblockingServerSocket(new InetSocketAddress(bind, thriftPort));
        THsHaServer.Args args = new THsHaServer.Args(thriftSocket);
        args.processor(new JellyChat.Processor<JellyChat.Iface>(serialised(handler, store)));
        args.protocolFactory(new TBinaryProtocol.Factory(true, true));
        thrift = new THsHaServer(args);
        thriftThread = daemon("stand-in thrift").newThread(thrift::serve);
    }

    /**
     * The handler behind one lock (the store's, which the HTTP side takes too). A failure other
     * than a ServiceException is logged and goes back as a Thrift internal error, not a dropped
     * connection.
     */
    private static JellyChat.Iface serialised(JellyChat.Iface handler, Object lock) {
        boolean log = Boolean.getBoolean("standin.log");
        return (JellyChat.Iface) Proxy.newProxyInstance(JellyChat.Iface.class.getClassLoader(),
                new Class<?>[] {JellyChat.Iface.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(handler, args);
                    }
                    if (log) {
                        System.out.println("stand-in backend: " + method.getName());
                    }
                    synchronized (lock) {
                        try {
                            return method.invoke(handler, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof TException) {
                                throw cause;
                            }
                            System.err.println("stand-in backend: " + method.getName() + " failed");
                            cause.printStackTrace();
                            throw new TException(method.getName() + " failed: " + cause, cause);
                        }
                    }
                });
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Starts on the given ports (0 picks a free one) with the settings of the system properties. */
    public static StandInBackend start(int thriftPort, int httpPort) throws IOException, TTransportException {
        return start(thriftPort, httpPort, new Settings());
    }

    public static StandInBackend start(int thriftPort, int httpPort, Settings settings) throws IOException, TTransportException {
        StandInBackend backend = new StandInBackend(settings, System.getProperty("standin.bind", "127.0.0.1"), thriftPort, httpPort);
        backend.http.start();
        backend.thriftThread.start();
        long deadline = System.currentTimeMillis() + 10000;
        while (!backend.thrift.isServing()) {
            if (System.currentTimeMillis() > deadline || !backend.thriftThread.isAlive()) {
                backend.stop();
                throw new TTransportException("the Thrift server did not start");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                backend.stop();
                throw new TTransportException("interrupted while starting");
            }
        }
        return backend;
    }

    public int thriftPort() {
        return thriftSocket.getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** http://host:port of the HTTP endpoints, host being the standin.publicHost setting. */
    public String httpBaseUrl() {
        return store.baseUrl();
    }

    public Settings settings() {
        return settings;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        thrift.stop();
        thriftSocket.close();
        http.stop(0);
        httpExecutor.shutdownNow();
        try {
            thriftThread.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws Exception {
        int thriftPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.thriftPort", 9090);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.httpPort", 8080);
        StandInBackend backend = start(thriftPort, httpPort);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        String host = backend.settings.getPublicHost();
        System.out.println("stand-in backend (not the real server) is running");
        System.out.println("  Thrift JellyChat, framed strict binary: " + host + ":" + backend.thriftPort()
                + "  (app: -Dpopjam.server.host=" + host + " -Dpopjam.server.port=" + backend.thriftPort()
                + " -Dpopjam.server.secure=false)");
        System.out.println("  HTTP: " + backend.httpBaseUrl() + "  (/v1/geo, /v1/ab/..., /v1/gifs/..., /v2/..., /files/..., /rich/...)");
        System.out.println("  seeded users log in with password " + Seed.PASSWORD + "; Ctrl-C stops");
        backend.thriftThread.join();
    }
}
