// Stand-in for the app's back end (the main API at AppConfig2.baseUrl and its IP, phone and festival look-ups), on this machine.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Serves every path of ApiService and ApiFestivalService on 127.0.0.1, speaking the app's protocol
 * (see Protocol) with in-memory users (Accounts) and the rules in Rules. Requests are handled one
 * at a time. Start it with {@link #start(int)}, or from the command line: StubServer [port]
 * [requestKey].
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    /** The app's requestKey setting (project.properties). */
    public static final String DEFAULT_REQUEST_KEY = "walker0000000001";

    private final String requestKey;
    private final Path dataDir;
    private final Accounts accounts;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer server;

    public StubServer() throws IOException {
        this(DEFAULT_REQUEST_KEY);
    }

    public StubServer(String requestKey) throws IOException {
        this(requestKey, Path.of("stubs", "server", "data"), Clock.systemDefaultZone(), new Random());
    }

    /** dataDir holds the look-up tables; clock and random drive the day rules and the draws. */
    public StubServer(String requestKey, Path dataDir, Clock clock, Random random) throws IOException {
        Protocol.aesKey(requestKey); // refuses a key the app could not use (over 16 characters)
        this.requestKey = requestKey;
        this.dataDir = dataDir;
        Gold gold = new Gold(clock, random);
        accounts = new Accounts(gold);
        TaskApi tasks = new TaskApi(accounts, gold);
        new UserApi(accounts, gold).register(routes);
        new PointApi(gold, tasks).register(routes);
        tasks.register(routes);
        new ClockInApi(gold).register(routes);
        new GameApi(gold).register(routes);
        new RedEnvelopeApi(gold).register(routes);
        new IdiomApi(gold, dataDir).register(routes);
        new WithdrawApi(accounts, gold).register(routes);
        new LookupApi(gold, dataDir).register(routes);
        new ToolsApi(dataDir).register(routes);
        new AppApi(dataDir).register(routes);
        new AdApi(random, dataDir).register(routes);
        new ContentApi(gold, random, dataDir).register(routes);
        new TrafficApi(dataDir).register(routes);
    }

    /** Listens on 127.0.0.1 at the port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        new SpeedTestApi().register(server);
        server.createContext(ContentImages.PATH, ContentImages::serve);
        server.createContext(LottieFiles.PATH, new LottieFiles(dataDir)::serve);
        server.start();
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/h5/withdrawAgreement")) {
                send(exchange, 200, "text/html", Files.readString(dataDir.resolve("withdraw_agreement.html")));
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "application/json", Protocol.answer(404, "接口不存在：" + path, null));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            try {
                Map<String, String> fields = Protocol.requestFields(body, requestKey);
                User user = accounts.byToken(exchange.getRequestHeaders().getFirst("token"));
                String host = exchange.getRequestHeaders().getFirst("Host");
                Call call = new Call(path, fields, user, host == null ? "127.0.0.1:" + port() : host);
                answer = Protocol.answer(200, "success", endpoint.handle(call));
            } catch (ApiError refused) {
                answer = Protocol.answer(refused.code, refused.getMessage(), null);
            }
            send(exchange, 200, "application/json", answer);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", Protocol.answer(500, "服务器错误", null));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port, default 18080] [requestKey, default walker0000000001]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String requestKey = args.length > 1 ? args[1] : DEFAULT_REQUEST_KEY;
        int listening = new StubServer(requestKey).start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + listening);
    }
}
