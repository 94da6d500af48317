/*
 * Evaluates calculator text by plugging BigDecimal arithmetic into ExpressionParser through the
 * private BigParser. calculate parses and turns either the result or the exception into a
 * two-string array. stop sets a volatile flag that factorial checks before each multiplication, so
 * another thread can end a long factorial. calculate clears the flag when it starts, so a stop
 * made before a run has no effect on that run.
 */
package tai.mengzhu.circle.util.calc

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import tai.mengzhu.circle.util.expression.ExpressionParser

/**
 * The scientific calculator, on BigDecimal: + - • ^ (whole exponents), ! and % are exact; / keeps 34
 * digits; fractional powers and the functions (sqrt, ln, lg, sin, cos in radians) go through
 * double. Γn = (n-1)!; ! and Γ take whole numbers. The text uses "/" for ÷ and "•" for ×.
 */
object Calculator {
    private val PI = BigDecimal("3.141592653589793238462643383279503")
    private val E = BigDecimal("2.718281828459045235360287471352662")

    @Volatile
    private var stopped = false

    /**
     * [plain digits, "false"], or ["表达式有误", "true"] for unreadable text or no value (1/0,
     * sqrt(-1)), or ["运算已停止", "true"] when [stop] ended the run.
     */
    fun calculate(expression: String): Array<String> {
        // Clearing the flag here keeps a stop() from an earlier run from ending this one.
        stopped = false
        return try {
            // Example: 1/4 gives "0.25", and 100 gives "100" rather than "1E+2", because
            // toPlainString undoes the exponent that stripTrailingZeros may leave.
            arrayOf(BigParser(expression).parse().stripTrailingZeros().toPlainString(), "false")
        } catch (e: StoppedException) {
            // StoppedException is not an ArithmeticException, so it needs its own catch to get its
            // own message.
            arrayOf("运算已停止", "true")
        } catch (e: ArithmeticException) {
            arrayOf("表达式有误", "true")
        } catch (e: IllegalArgumentException) {
            arrayOf("表达式有误", "true")
        }
    }

    /** Ends the running calculation. */
    fun stop() {
        stopped = true
    }

    private class StoppedException : RuntimeException()

    private class BigParser(text: String) : ExpressionParser<BigDecimal>(text) {
        override fun number(digits: String) = BigDecimal(digits)

        override fun constant(name: String) = when (name) {
            "π" -> PI
            "e" -> E
            else -> null
        }

        override fun binary(op: Char, a: BigDecimal, b: BigDecimal): BigDecimal = when (op) {
            '+' -> a.add(b)
            '-' -> a.subtract(b)
            '•' -> a.multiply(b)
            '/' -> a.divide(b, MathContext.DECIMAL128)
            else -> power(a, b)
        }

        private fun power(a: BigDecimal, b: BigDecimal): BigDecimal {
            val whole = wholeOrNull(b)
            // Example: 2^0.5 goes through Math.pow and gives 1.4142135623730951. A whole exponent
            // too big for an int also goes through double.
            if (whole == null || whole.bitLength() > 31) return real(Math.pow(a.toDouble(), b.toDouble()))
            val n = whole.toInt()
            // Example: 2^-3 becomes 1/(2^3) = 0.125. A base of 0 with a negative exponent divides
            // by zero, and the result is "表达式有误".
            return if (n >= 0) a.pow(n) else BigDecimal.ONE.divide(a.pow(-n), MathContext.DECIMAL128)
        }

        override fun negate(a: BigDecimal): BigDecimal = a.negate()

        override fun postfix(op: Char, a: BigDecimal): BigDecimal =
            if (op == '%') a.movePointLeft(2) else factorial(a)

        override fun function(name: String, args: List<BigDecimal>): BigDecimal {
            require(args.size == 1) { "$name with ${args.size} arguments" }
            val x = args[0]
            // Example: Γ5 is factorial(4) = 24. Γ0 asks for factorial(-1), which throws.
            if (name == "Γ") return factorial(x.subtract(BigDecimal.ONE))
            val d = x.toDouble()
            return real(
                when (name) {
                    "sqrt" -> Math.sqrt(d)
                    "ln" -> Math.log(d)
                    "lg" -> Math.log10(d)
                    "sin" -> Math.sin(d)
                    "cos" -> Math.cos(d)
                    else -> throw IllegalArgumentException("no function $name")
                }
            )
        }

        private fun factorial(a: BigDecimal): BigDecimal {
            val n = wholeOrNull(a)
            // Example: 3.5! and (-1)! throw. 0! and 1! return 1, because the range 2..n is then
            // empty.
            if (n == null || n.signum() < 0 || n.bitLength() > 31) throw ArithmeticException("$a!")
            var product = BigInteger.ONE
            for (i in 2..n.toInt()) {
                if (stopped) throw StoppedException()
                product = product.multiply(BigInteger.valueOf(i.toLong()))
            }
            return BigDecimal(product)
        }

        private fun wholeOrNull(a: BigDecimal): BigInteger? =
            try {
                a.toBigIntegerExact()
            } catch (e: ArithmeticException) {
                null
            }

        private fun real(value: Double): BigDecimal {
            // Example: sqrt(-1) gives NaN and ln(0) gives -Infinity, and both become "表达式有误".
            if (!value.isFinite()) throw ArithmeticException("no real value")
            // valueOf goes through Double.toString, so 0.1 stays 0.1 instead of the full binary
            // expansion of the double.
            return BigDecimal.valueOf(value)
        }
    }
}
