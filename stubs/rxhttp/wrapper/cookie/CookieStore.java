// Stand-in for RxHttp's cookie store: the cookies of each host are kept in memory and written to
// one file, one "host<TAB>cookie" line each.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, List<Cookie>> cookies = new LinkedHashMap<>();

    public CookieStore(File file) {
        this.file = file;
        if (file.isFile()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    HttpUrl url = tab > 0 ? HttpUrl.parse("https://" + line.substring(0, tab) + "/") : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                    if (cookie != null) {
                        cookies.computeIfAbsent(url.host(), k -> new ArrayList<>()).add(cookie);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        List<Cookie> stored = cookies.computeIfAbsent(url.host(), k -> new ArrayList<>());
        for (Cookie cookie : list) {
            stored.removeIf(old -> old.name().equals(cookie.name()) && old.path().equals(cookie.path()));
            stored.add(cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<Cookie>> entry : cookies.entrySet()) {
            for (Cookie cookie : entry.getValue()) {
                if (cookie.persistent()) {
                    text.append(entry.getKey()).append('\t').append(cookie).append('\n');
                }
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookies.get(url.host());
        if (stored != null) {
            long now = System.currentTimeMillis();
            stored.removeIf(cookie -> cookie.expiresAt() < now);
            for (Cookie cookie : stored) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
