// Stand-in for the speed-test hosts: the download file (/download_test) and the upload address (/upload/testNetSpeedUpload).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The files the speed test moves. GET /download_test sends FILE_SIZE bytes of noise made once at
 * start; POST /upload/testNetSpeedUpload takes a multipart form whose part "file" is the upload,
 * counts its bytes and answers them with the uploads taken so far. Plain HTTP: these hosts are
 * outside the app's encrypted API.
 */
final class SpeedTestApi {

    /** Bytes of the download file. */
    static final int FILE_SIZE = 4 * 1024 * 1024;

    private final byte[] file = new byte[FILE_SIZE];
    private int uploads;
    private long uploadedBytes;

    SpeedTestApi() {
        new Random().nextBytes(file);
    }

    void register(HttpServer server) {
        server.createContext("/download_test", this::download);
        server.createContext("/upload/testNetSpeedUpload", this::upload);
    }

    void download(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, Protocol.answer(405, "请使用GET", null));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    void upload(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, Protocol.answer(405, "请使用POST", null));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int size = type == null ? -1 : filePartSize(body, type);
        if (size < 0) {
            send(exchange, 400, Protocol.answer(400, "缺少上传文件file", null));
            return;
        }
        String answer;
        synchronized (this) {
            uploads++;
            uploadedBytes += size;
            answer = Protocol.answer(200, "success", Protocol.obj("size", size, "uploads", uploads, "uploadedBytes", uploadedBytes));
        }
        send(exchange, 200, answer);
    }

    /**
     * The length of the content of the form part named "file" in a multipart body, or -1 when the
     * body has no such part or is no multipart form.
     */
    static int filePartSize(byte[] body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) {
            return -1;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter opens the body without the line break before it.
        int part = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (part >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part);
            if (headersEnd < 0) {
                return -1;
            }
            String headers = new String(body, part, headersEnd - part, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int next = indexOf(body, delimiter, contentStart);
            if (next < 0) {
                return -1;
            }
            if (headers.contains("name=\"file\"")) {
                return next - contentStart;
            }
            part = next + 2;
        }
        return -1;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
