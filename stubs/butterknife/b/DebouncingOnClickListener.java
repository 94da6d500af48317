// Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated package: the same
// listener as butterknife.internal's, sharing its one pause between clicks.
package butterknife.b;

public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
