// Stand-in for Anko's AnkoException, thrown for an intent extra of a type an Intent cannot hold.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
