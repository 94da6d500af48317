/*
 * Wraps a dialog as a Kotlin no-argument function, so the progress dialog's action can dismiss the
 * save dialog when invoked.
 */
package com.draletro.drawcm.activty.function;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DismissDialogAction implements Function0<Unit> {
    final Dialog dialog;

    DismissDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        // Returns Unit because a Kotlin Function0 must return a value.
        dismiss();
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
