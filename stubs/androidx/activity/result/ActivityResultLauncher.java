// Stand-in for AndroidX's ActivityResultLauncher: starts the activity a contract makes of the input.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
