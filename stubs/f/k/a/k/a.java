// Stand-in for the media picker's result under its obfuscated name: c is "picked", b the file's path.
package f.k.a.k;

import com.media.picker.result.PickResult;

public class a extends PickResult {
    public a(String path) {
        super(path);
    }

    public boolean c() {
        return isPicked();
    }

    public String b() {
        return getPath();
    }
}
