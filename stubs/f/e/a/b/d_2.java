// Stand-in for the sketchpad library's text sticker, under the obfuscated name the app uses: the text,
// its colour and typeface.
package f.e.a.b;

import android.graphics.Typeface;

public class d_2 {
    private final String text;
    private final int color;
    private final Typeface typeface;

    public d_2(String text, int color, Typeface typeface) {
        this.text = text;
        this.color = color;
        this.typeface = typeface;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
