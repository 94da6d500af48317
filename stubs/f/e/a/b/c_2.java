// Stand-in for the sketchpad library's drawing modes, under the obfuscated name the app uses. LOCK and
// NONE draw nothing; STICKER_TEXT and STICKER_IMAGE place stickers, which come in by code.
package f.e.a.b;

public enum c_2 {
    LOCK, DOODLE, LINE, OVAL, TRIANGLE_ARBITRARY, SQUARE, PARALLELOGRAM, TRAPEZOID, RECTANGLE, CIRCLE, POLYGON,
    NONE, STICKER_TEXT, STICKER_IMAGE, ERASER
}
