package tai.mengzhu.circle.util.expression

/**
 * Reads a calculator expression by the usual precedence, from lowest to highest: + and -, then
 * • and /, then a leading minus, then ^ (right to left), then postfix ! and %. An operand is a
 * number, a bracketed expression, a constant such as π, or a function: `name(a, b, …)`, or a name
 * written straight before its operand (Γ5), or `name()` with none.
 *
 * The arithmetic belongs to the subclass. Unreadable or incomplete text throws
 * [IllegalArgumentException]; an operation with no value throws [ArithmeticException].
 */
abstract class ExpressionParser<N>(private val text: String) {
    private var pos = 0

    protected abstract fun number(digits: String): N

    /** The constant with this name, or null when the name is not a constant. */
    protected abstract fun constant(name: String): N?

    /** op is one of + - • / ^ */
    protected abstract fun binary(op: Char, a: N, b: N): N

    protected abstract fun negate(a: N): N

    /** op is ! or % */
    protected abstract fun postfix(op: Char, a: N): N

    protected abstract fun function(name: String, args: List<N>): N

    fun parse(): N {
        val value = sum()
        require(pos == text.length) { "unexpected '${text.getOrNull(pos)}' at $pos" }
        return value
    }

    private fun peek(): Char? = text.getOrNull(pos)

    private fun eat(c: Char): Boolean {
        if (peek() != c) return false
        pos++
        return true
    }

    private fun sum(): N {
        var value = product()
        while (true) {
            val op = peek()
            if (op != '+' && op != '-') return value
            pos++
            value = binary(op, value, product())
        }
    }

    private fun product(): N {
        var value = signed()
        while (true) {
            val op = peek()
            if (op != '•' && op != '/') return value
            pos++
            value = binary(op, value, signed())
        }
    }

    private fun signed(): N = if (eat('-')) negate(signed()) else power()

    private fun power(): N {
        val base = postfixed()
        return if (eat('^')) binary('^', base, signed()) else base
    }

    private fun postfixed(): N {
        var value = operand()
        while (peek() == '!' || peek() == '%') {
            value = postfix(text[pos++], value)
        }
        return value
    }

    private fun operand(): N {
        val c = peek() ?: throw IllegalArgumentException("operand missing at the end")
        if (c.isDigit() || c == '.') {
            val start = pos
            while (peek()?.isDigit() == true) pos++
            if (eat('.')) {
                while (peek()?.isDigit() == true) pos++
            }
            require(pos - start > 1 || c != '.') { "a lone '.'" }
            return number(text.substring(start, pos))
        }
        if (eat('(')) {
            val value = sum()
            require(eat(')')) { "')' missing" }
            return value
        }
        val name = name()
        constant(name)?.let { return it }
        if (!eat('(')) return function(name, listOf(signed()))
        if (eat(')')) return function(name, emptyList())
        val args = mutableListOf(sum())
        while (eat(',')) args.add(sum())
        require(eat(')')) { "')' missing" }
        return function(name, args)
    }

    /** A run of Latin letters, or one other letter (π, Γ). */
    private fun name(): String {
        val start = pos
        while (peek()?.let { it in 'a'..'z' || it in 'A'..'Z' } == true) pos++
        if (pos == start && peek()?.isLetter() == true) pos++
        require(pos > start) { "unexpected '${peek()}' at $pos" }
        return text.substring(start, pos)
    }
}
