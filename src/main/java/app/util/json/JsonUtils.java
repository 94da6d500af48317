package app.util.json;

import com.google.gson.Gson;

/**
 * JSON helpers on Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The object as JSON; "null" for null. */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
