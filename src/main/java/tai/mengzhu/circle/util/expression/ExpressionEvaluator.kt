/*
 * Evaluates calculator text on doubles through DoubleParser, an ExpressionParser subclass. Nearly
 * every computed result passes through real(), which turns NaN or infinity into
 * ArithmeticException. evaluate reports that case as "nan" with "false", and reports unreadable
 * text as the input with "true". degreeMode is fixed for each parser and changes only the inputs
 * of sin, cos and tan and the outputs of asin, acos and atan.
 */
package tai.mengzhu.circle.util.expression

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.acosh
import kotlin.math.asinh
import kotlin.math.atanh
import kotlin.math.cbrt
import kotlin.math.cosh
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlin.math.tanh

/**
 * The calculator's evaluator, on doubles. The text uses "/" for ÷ and "•" for ×.
 */
object ExpressionEvaluator {

    /**
     * [value, "false"]: the value rounded to 10 decimals, in plain digits ("nan" when the
     * expression has no real value, such as 0/0 or sqrt(-1)); [text, "true"]: the text is
     * incomplete or unreadable, such as "5/" or "sqrt()". With degreeMode, trigonometric
     * functions take and give degrees.
     */
    fun evaluate(expr: String, degreeMode: Boolean): Array<String> {
        return try {
            // A new parser is built for each call, because the parser's position moves as it
            // reads.
            val value = DoubleParser(expr, degreeMode).parse()
            // new BigDecimal(double) keeps the double's exact binary value, and rounding it to 10
            // decimals HALF_UP hides the noise. Example: 0.1+0.2 gives "0.3".
            arrayOf(
                BigDecimal(value).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(),
                "false"
            )
        } catch (e: ArithmeticException) {
            arrayOf("nan", "false")
        } catch (e: IllegalArgumentException) {
            arrayOf(expr, "true")
        }
    }

    private class DoubleParser(text: String, private val degreeMode: Boolean) : ExpressionParser<Double>(text) {
        override fun number(digits: String) = digits.toDouble()

        override fun constant(name: String) = when (name) {
            "π" -> Math.PI
            "e" -> Math.E
            else -> null
        }

        override fun binary(op: Char, a: Double, b: Double) = real(
            when (op) {
                '+' -> a + b
                '-' -> a - b
                '•' -> a * b
                '/' -> a / b
                else -> a.pow(b)
            }
        )

        override fun negate(a: Double) = -a

        override fun postfix(op: Char, a: Double): Double {
            if (op == '%') return a / 100
            // Example: 3.5! and -1! have no value and give "nan".
            if (a < 0 || a != floor(a)) throw ArithmeticException("$a!")
            var product = 1.0
            var i = 2.0
            // Example: 5! multiplies 2·3·4·5 = 120. Beyond 170! the product becomes infinite, the
            // loop stops at once, and real throws.
            while (i <= a && product.isFinite()) product *= i++
            return real(product)
        }

        override fun function(name: String, args: List<Double>): Double {
            // rand() takes no arguments and returns a value from 0 up to, but not including, 1.
            if (name == "rand" && args.isEmpty()) return Math.random()
            val pair = name == "log" || name == "root"
            require(args.size == (if (pair) 2 else 1)) { "$name with ${args.size} arguments" }
            val x = args[0]
            if (pair) {
                val y = args[1]
                // log(x, y) is ln x / ln y, so log(8, 2) = 3. root(x, y) is the y-th root of x.
                // For a negative x and an odd whole y, it takes the root of -x and negates it, so
                // root(-8, 3) = -2. pow on a negative base with a fractional exponent would give
                // NaN.
                return real(
                    if (name == "log") ln(x) / ln(y)
                    else if (x < 0 && y == floor(y) && y % 2 != 0.0) -(-x).pow(1 / y)
                    else x.pow(1 / y)
                )
            }
            // angle is used only by sin, cos and tan. Example: in degree mode sin(90) is 1.
            val angle = if (degreeMode) Math.toRadians(x) else x
            val value = when (name) {
                "sqrt" -> sqrt(x)
                "cbrt" -> cbrt(x)
                "lg" -> log10(x)
                "ln" -> ln(x)
                "sin" -> Math.sin(angle)
                "cos" -> Math.cos(angle)
                "tan" -> Math.tan(angle)
                "asin" -> degrees(Math.asin(x))
                "acos" -> degrees(Math.acos(x))
                "atan" -> degrees(Math.atan(x))
                "sinh" -> sinh(x)
                "cosh" -> cosh(x)
                "tanh" -> tanh(x)
                "asinh" -> asinh(x)
                "acosh" -> acosh(x)
                "atanh" -> atanh(x)
                else -> throw IllegalArgumentException("no function $name")
            }
            return real(value)
        }

        /**
         * Example: in degree mode asin(1) gives 90, otherwise π/2.
         */
        private fun degrees(radians: Double) = if (degreeMode) Math.toDegrees(radians) else radians

        private fun real(value: Double): Double {
            if (!value.isFinite()) throw ArithmeticException("no real value")
            return value
        }
    }
}
