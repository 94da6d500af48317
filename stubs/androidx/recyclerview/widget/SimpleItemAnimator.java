// Stand-in for AndroidX's SimpleItemAnimator. The RecyclerView stand-in animates no item changes,
// so whether change animations are supported is only kept.
package androidx.recyclerview.widget;

public class SimpleItemAnimator {
    private boolean supportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return supportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }
}
