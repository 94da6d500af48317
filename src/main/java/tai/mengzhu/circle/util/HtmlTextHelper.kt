package tai.mengzhu.circle.util

import android.text.Html
import android.text.Spanned

/**
 * The app's HTML snippets as styled text.
 */
object HtmlTextHelper {
    fun toSpanned(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    fun fromHtml(html: String): Spanned = toSpanned(html)
}
