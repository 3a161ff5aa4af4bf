// Stand-in for the content services' image host: the wallpaper and meme pictures the lists link to.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

/**
 * Serves PATH kind/id.png as a plain placeholder picture: a PNG of one colour, drawn from the id,
 * so each picture differs from its neighbours. A name that is no id.png is not found.
 */
final class ContentImages {

    static final String PATH = "/images/";
    private static final int WIDTH = 90;
    private static final int HEIGHT = 160;

    private ContentImages() {
    }

    static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!name.matches("(wallpaper|emots)/\\d+\\.png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int id = Integer.parseInt(name.substring(name.indexOf('/') + 1, name.length() - 4));
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        int colour = (id * 0x9E3779B1) & 0xFFFFFF;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
