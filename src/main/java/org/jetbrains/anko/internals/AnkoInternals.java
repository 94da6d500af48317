/*
 * Turns an activity class and an array of key/value pairs into an Intent and starts it.
 * internalStartActivity checks its arguments and hands them to createIntent. createIntent builds
 * the Intent for the target class and, when there are pairs, passes it to fillIntentArguments.
 * That method picks a putExtra overload from each value's runtime type, testing the types in a
 * fixed order, and throws AnkoException for a value that no test matches.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.io.Serializable;

/**
 * Simple way to create, configure and start a {@code Intent}:
 *  <code>
 *      internalStartActivity[Context, Class, params]
 *  </code>
 * This:
 *  <li> creates {@code Intent(Context, Class)}</li>
 *  <li> puts parameters into intent</li>
 *  <li> starts the intent</li>
 */
public final class AnkoInternals {


    /**
     * Creates {@code Intent} which:
     * <li>has {@code ctx} as context</li>
     * <li>has {@code clazz} as target</li>
     * <li>has {@code params} inserted</li>
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String,? extends Object>[] params) {
        // These Kotlin runtime checks fail fast on a null argument and name the parameter; the
        // array's elements are not checked.
        Intrinsics.checkNotNullParameter( ctx, "ctx");
        Intrinsics.checkNotNullParameter( clazz, "clazz");
        Intrinsics.checkNotNullParameter( params, "params");
        // The explicit Intent targets clazz within the package of ctx.
        Intent intent= new Intent(ctx, clazz );
        // An Intent built from zero params carries no extras.
        if (params.length != 0) {
            fillIntentArguments( intent, params);
        }

        return intent;
    }

    /**
     * Copies each pair into the intent's extras in array order, with the key from getFirst() and
     * the value from getSecond(). A repeated key keeps the last value.
     */
    private static final void fillIntentArguments(Intent intent,  Pair<String, ? extends Object>[] params) {
        for (Pair pair : params) {
            Object value = pair.getSecond();
            // A null value is still stored under its key, as a null Serializable extra, so the key
            // is present with no value.
            if (value == null) {
                intent.putExtra((String)pair.getFirst(), (Serializable)null);
            } else {
                // Boxed numbers, Character and Boolean all implement Serializable and are tested
                // before it, so each is stored with its primitive overload; Integer 5 becomes an
                // int extra, not a serialized Integer.
                if (value instanceof Integer) {
                    intent.putExtra((String)pair.getFirst(), ((Number)value).intValue());
                } else if (value instanceof Long) {
                    intent.putExtra((String)pair.getFirst(), ((Number)value).longValue());
                } else if (value instanceof CharSequence) {
                    intent.putExtra((String)pair.getFirst(), (CharSequence)value);
                } else if (value instanceof String) {
                    intent.putExtra((String)pair.getFirst(), (String)value);
                } else if (value instanceof Float) {
                    intent.putExtra((String)pair.getFirst(), ((Number)value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra((String)pair.getFirst(), ((Number)value).doubleValue());
                } else if (value instanceof Character) {
                    intent.putExtra((String)pair.getFirst(), ((Character)value).charValue());
                } else if (value instanceof Short) {
                    intent.putExtra((String)pair.getFirst(), ((Number)value).shortValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra((String)pair.getFirst(), ((Boolean)value).booleanValue());
                } else if (value instanceof Serializable) {
                    intent.putExtra((String)pair.getFirst(), (Serializable)value);
                } else if (value instanceof Bundle) {
                    intent.putExtra((String)pair.getFirst(), (Bundle)value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra((String)pair.getFirst(), (Parcelable)value);
                } else {
                    if (value instanceof Object[]) {
                        Object[] array = (Object[])value;
                        if (array instanceof CharSequence[]) {
                            intent.putExtra((String)pair.getFirst(), (Serializable)array);
                        } else if (array instanceof String[]) {
                            intent.putExtra((String)pair.getFirst(), (Serializable)array);
                        } else {
                            if (!(array instanceof Parcelable[])) {
                                throw new org.jetbrains.anko.AnkoException("Intent extra " + (String)pair.getFirst() + " has wrong type "
                                        + array.getClass().getName());
                            }

                            intent.putExtra((String)pair.getFirst(), (Serializable)array);
                        }
                    } else if (value instanceof int[]) {
                        intent.putExtra((String)pair.getFirst(), (int[])value);
                    } else if (value instanceof long[]) {
                        intent.putExtra((String)pair.getFirst(), (long[])value);
                    } else if (value instanceof float[]) {
                        intent.putExtra((String)pair.getFirst(), (float[])value);
                    } else if (value instanceof double[]) {
                        intent.putExtra((String)pair.getFirst(), (double[])value);
                    } else if (value instanceof char[]) {
                        intent.putExtra((String)pair.getFirst(), (char[])value);
                    } else if (value instanceof short[]) {
                        intent.putExtra((String)pair.getFirst(), (short[])value);
                    } else {
                        // A value that matched none of the tests ends here; a plain Object under
                        // key "k" throws "Intent extra k has wrong type java.lang.Object".
                        if (!(value instanceof boolean[])) {
                            throw new org.jetbrains.anko.AnkoException("Intent extra " + (String)pair.getFirst() + " has wrong type "
                                    + value.getClass().getName());
                        }

                        intent.putExtra((String)pair.getFirst(), (boolean[])value);
                    }
                }
            }
        }
    }

    /**
     * Starts activity with {@code activity}
     * Intent:
     * <li>{@code ctx} as context</li>
     * <li>{@code activity} as target </li>
     * <li>{@code params} inserted into intent </li>
     */
    public static final void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String,? extends Object>[] params) {
        Intrinsics.checkNotNullParameter( ctx, "ctx");
        Intrinsics.checkNotNullParameter( activity, "activity");
        Intrinsics.checkNotNullParameter( params, "params");
        // The Intent is started through the same context that built it.
        ctx.startActivity(createIntent(ctx, activity, params));
    }
}
