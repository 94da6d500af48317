// Stand-in for ButterKnife's Unbinder: what ButterKnife.bind returns.
package butterknife;

public interface Unbinder {
    void unbind();
}
