package tai.mengzhu.circle.util

import android.text.Html
import android.text.Spanned

/**
 * The app's HTML snippets as styled text, and the scientific calculator's keys, functions and
 * constants.
 */
object HtmlTextHelper {
    fun toSpanned(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    fun fromHtml(html: String): Spanned = toSpanned(html)

    /** The key grid, 4 columns; key 0 clears, "=" calculates, "·" goes in as ".". */
    fun getCalcKeys(): List<String> = listOf(
        "C", "(", ")", "÷",
        "^", "!", "%", "×",
        "7", "8", "9", "-",
        "4", "5", "6", "+",
        "1", "2", "3", "·",
        "π", "0", "e", "="
    )

    /** The functions as [name, label, help]; a tap inserts "name()" (gamma: "Γ"). */
    fun getCalcKeyMore(): List<Array<String>> = listOf(
        arrayOf("sqrt", "平方根", "sqrt(x)：x 的平方根，x 不能小于 0，如 sqrt(2) = 1.4142135623730951"),
        arrayOf("ln", "自然对数", "ln(x)：以 e 为底 x 的对数，x 须大于 0，如 ln(e) = 1"),
        arrayOf("lg", "常用对数", "lg(x)：以 10 为底 x 的对数，x 须大于 0，如 lg(100) = 2"),
        arrayOf("sin", "正弦", "sin(x)：x 的正弦，x 为弧度，如 sin(π/2) = 1"),
        arrayOf("cos", "余弦", "cos(x)：x 的余弦，x 为弧度，如 cos(0) = 1"),
        arrayOf("gamma", "伽马函数", "Γ(n)：伽马函数，n 为正整数时等于 (n-1)!，如 Γ(5) = 24")
    )

    /** The constants as [value, label]. */
    fun getKeyItems(): List<Array<String>> = listOf(
        arrayOf("299792458", "光速 c"),
        arrayOf("9.80665", "重力加速度 g"),
        arrayOf("602214076000000000000000", "阿伏伽德罗常数")
    )
}
