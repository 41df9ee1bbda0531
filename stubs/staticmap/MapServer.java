// Stand-in for the static map server, on localhost at http.proxyPort: it answers a request
// with a plain PNG of the size that it asks for.
package staticmap;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

public class MapServer {

    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/maps/api/staticmap", exchange -> {
            String[] size = exchange.getRequestURI().getQuery().replaceAll(".*size=|&.*", "").split("x");
            exchange.sendResponseHeaders(200, 0);
            // Sends a blank image of the requested size for any centre or other parameters,
            // whereas the real service draws a map.
            ImageIO.write(new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB), "png", exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }
}
