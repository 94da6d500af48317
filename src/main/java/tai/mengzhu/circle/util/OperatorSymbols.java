/*
 * Singleton exposing the four arithmetic operator symbols in the order divide, multiply, subtract,
 * add.
 */
package tai.mengzhu.circle.util;

public final class OperatorSymbols {

    public static final OperatorSymbols INSTANCE = new OperatorSymbols();
    private static final String[] SYMBOLS = {"÷", "×", "-", "+"};

    private OperatorSymbols() {
    }

    public final String[] getSymbols() {
        // Returns the shared array itself, so writing into it changes the symbols for every
        // caller.
        return SYMBOLS;
    }
}
