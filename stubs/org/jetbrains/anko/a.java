// Stand-in for Anko's AnkoException under the obfuscated name the app throws.
package org.jetbrains.anko;

public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
