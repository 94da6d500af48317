/*
 * Drives the Calculator singleton. Its calculate returns two strings: the result text, and "true"
 * or "false" for whether that text is an error. value asserts the flag is "false" and returns the
 * text. Bad text and inputs with no value share one error pair. A stop() from another thread makes
 * the running calculation return a stop message instead.
 */
package tai.mengzhu.circle.util.calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The scientific calculator: exact results, errors, and a run ended by stop(). */
public class CalculatorTest {

    private static String value(String expression) {
        String[] result = Calculator.INSTANCE.calculate(expression);
        assertEquals(expression, "false", result[1]);
        return result[0];
    }

    @Test
    public void isExactButForDivisionFractionalPowersAndFunctions() {
        assertEquals("0.25", value("2^-2"));
        assertEquals("14", value("2+3•4"));
        assertEquals("-8", value("-2^3"));
        assertEquals("0.05", value("5%"));
        // 2^0.5 gives a double's digits, while π is given to 34 significant digits.
        assertEquals("1.4142135623730951", value("2^0.5"));
        assertEquals("3.141592653589793238462643383279503", value("π"));
    }

    @Test
    public void unreadableTextAndNoValueAreMistakes() {
        // Unlike the evaluator's nan, division by zero and roots of negatives are reported here
        // with the same error pair as unreadable text.
        for (String expression : new String[]{"5/", "(", "sqrt()", "1/0", "sqrt(-1)", "2.5!", "Γ(0)", "(-1)^0.5", "tan(1)"}) {
            assertArrayEquals(expression, new String[]{"表达式有误", "true"}, Calculator.INSTANCE.calculate(expression));
        }
    }

    @Test
    public void stopEndsTheRunningFactorialAndTheNextRunStartsAfresh() throws Exception {
        String[][] result = new String[1][];
        // 1000000! runs long enough to be stopped while it works. The result is passed out through
        // a one-element array because a lambda can only write into an effectively final holder.
        Thread run = new Thread(() -> result[0] = Calculator.INSTANCE.calculate("1000000!"));
        run.start();
        do {
            // again, if the stop came before the run began
            Calculator.INSTANCE.stop();
            // join waits up to 100 ms before the loop checks again.
            run.join(100);
        } while (run.isAlive());
        assertArrayEquals(new String[]{"运算已停止", "true"}, result[0]);
        assertEquals("120", value("5!"));
    }
}
