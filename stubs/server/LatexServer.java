// Replacement for the two outside servers of the LaTeX formula editor, on this machine:
//  /latex/           a plain formula editor page in place of the web app the screen loads;
//  /png.image?<latex> a PNG of the formula's source text, black on white, in place of codecogs'
//                    rendering (it draws the text as typed; it does not typeset it).
// Start: java -cp target/classes server.LatexServer PORT, then run the app with
// -Dstubs.hosts=latex.codecogs.com=http://127.0.0.1:PORT (the Glide stand-in reads it).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class LatexServer {
    private LatexServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("LaTeX server on http://127.0.0.1:" + server.getAddress().getPort() + "/latex/");
    }

    /** Serves on 127.0.0.1 at this port (0: a free one); stop() ends it. */
    public static HttpServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/latex/", exchange -> send(exchange, 200, "text/html; charset=utf-8",
                PAGE.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/png.image", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String latex = query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8).trim();
            if (latex.isEmpty()) {
                send(exchange, 400, "text/plain; charset=utf-8", "no formula".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", render(latex));
            }
        });
        server.start();
        return server;
    }

    /** The text in black on white, with a margin, as PNG bytes. */
    static byte[] render(String text) throws IOException {
        Font font = new Font(Font.SERIF, Font.PLAIN, 40);
        Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        FontMetrics metrics = probe.getFontMetrics(font);
        probe.dispose();
        int margin = 12;
        BufferedImage image = new BufferedImage(metrics.stringWidth(text) + 2 * margin,
                metrics.getHeight() + 2 * margin, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.drawString(text, margin, margin + metrics.getAscent());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The editor: a formula field with a preview and 保存; the camera button's upload panel. */
    static final String PAGE = """
            <!DOCTYPE html>
            <html lang="zh">
            <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <title>公式编辑器</title>
            <style>
            body { font-family: sans-serif; margin: 0; }
            nav { display: flex; justify-content: space-between; background: #EEF2FA; padding: 8px; }
            main { padding: 12px; }
            textarea { width: 100%; box-sizing: border-box; height: 6em; font: 18px monospace; }
            #preview { display: block; margin: 12px 0; max-width: 100%; border: 1px solid #CCC; }
            button { font-size: 16px; padding: 6px 16px; }
            </style>
            </head>
            <body>
            <nav><button id="nav-title-back">返回</button><button id="nav-title-buts">上传图片</button></nav>
            <main id="editor">
            <textarea id="formula" placeholder="输入 LaTeX 公式，如 \\frac{1}{2}"></textarea>
            <img id="preview" alt="预览" hidden>
            <button id="save">保存</button>
            </main>
            <main id="upload" hidden>
            <p>选择一张公式图片</p>
            <input id="file" type="file" accept="image/*">
            </main>
            <script>
            function byId(id) { return document.getElementById(id); }
            function showUpload(shown) {
                byId('upload').hidden = !shown;
                byId('editor').hidden = shown;
            }
            byId('nav-title-buts').onclick = function () { showUpload(true); };
            byId('nav-title-back').onclick = function () { showUpload(false); };
            byId('formula').oninput = function () {
                var formula = byId('formula').value;
                byId('preview').hidden = !formula;
                if (formula) byId('preview').src = '/png.image?' + encodeURIComponent(formula);
            };
            byId('save').onclick = function () {
                funClick.saveDraft('https://latex.codecogs.com/png.image?' + encodeURIComponent(byId('formula').value));
            };
            </script>
            </body>
            </html>
            """;
}
