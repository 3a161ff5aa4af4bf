// Stand-in for the host the tools pages fetch their Lottie animations from (LottieResManager: lottie/<name>).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Serves PATH name.json from the data folder's lottie/ files; any other name is not found. */
final class LottieFiles {

    static final String PATH = "/lottie/";

    private final Path dir;

    LottieFiles(Path dataDir) {
        dir = dataDir.resolve("lottie");
    }

    void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        Path file = dir.resolve(name);
        if (!name.matches("[a-z_]+\\.json") || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] json = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
