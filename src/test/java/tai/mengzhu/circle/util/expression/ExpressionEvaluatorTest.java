/*
 * Calls the ExpressionEvaluator singleton with an expression and a degree-mode flag; evaluate
 * returns the result text and an error flag. value asserts the flag is "false" and returns the
 * text. Results are rounded to at most ten significant digits with trailing zeros dropped, so
 * 0.1+0.2 prints as 0.3 and e+π as 5.859874482.
 */
package tai.mengzhu.circle.util.expression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calculator's evaluator: precedence, degrees and radians, incomplete text against no value. */
public class ExpressionEvaluatorTest {

    private static String value(String expr, boolean degreeMode) {
        String[] result = ExpressionEvaluator.INSTANCE.evaluate(expr, degreeMode);
        assertEquals(expr, "false", result[1]);
        return result[0];
    }

    @Test
    public void followsTheUsualPrecedence() {
        assertEquals("14", value("2+3•4", true));
        assertEquals("20", value("(2+3)•4", true));
        assertEquals("9", value("6/2•3", true));
        // Power binds tighter than unary minus, so -2^2 is −(2²) = −4. Powers group from the
        // right, so 2^3^2 is 2^9 = 512.
        assertEquals("-4", value("-2^2", true));
        assertEquals("512", value("2^3^2", true));
        assertEquals("0.25", value("2^-2", true));
        // Factorial binds before subtraction: 2 − 120 = −118. 50% is 0.5, so 3•50% is 1.5.
        assertEquals("-118", value("2-5!", true));
        assertEquals("1.5", value("3•50%", true));
        assertEquals("0.3333333333", value("1/3", true));
        assertEquals("0.3", value("0.1+0.2", true));
        // log takes the argument first and the base second. root takes the radicand first and the
        // index second, giving the real cube root −2 for −8.
        assertEquals("3", value("log(8,2)", true));
        assertEquals("-2", value("root(-8,3)", true));
        assertEquals("5.859874482", value("e+π", true));
    }

    @Test
    public void trigonometryTakesAndGivesDegreesInDegreeMode() {
        assertEquals("0.5", value("sin(30)", true));
        assertEquals("30", value("asin(0.5)", true));
        // Without degree mode, 30 is read as radians and asin answers π/6.
        assertEquals("-0.9880316241", value("sin(30)", false));
        assertEquals("0.5235987756", value("asin(0.5)", false));
        assertEquals("1", value("cosh(0)+tanh(0)", true));
    }

    @Test
    public void incompleteTextIsFlaggedAndNoValueIsNan() {
        for (String expr : new String[]{"5/", "(", "sqrt()", "2+", "log(,2)", "5..2", "foo(1)"}) {
            assertEquals(expr, "true", ExpressionEvaluator.INSTANCE.evaluate(expr, true)[1]);
        }
        // These parse but have no real value: they return nan with the flag "false", unlike the
        // list above, whose flag is "true". 1/(1/0) shows that nan carries through instead of
        // turning into 0.
        for (String expr : new String[]{"0/0", "1/0", "sqrt(-1)", "1/(1/0)", "2.5!", "ln(0)"}) {
            assertArrayEquals(expr, new String[]{"nan", "false"}, ExpressionEvaluator.INSTANCE.evaluate(expr, true));
        }
    }
}
