/*
 * Immutable event carrying a single type string, fixed at construction.
 */
package tai.mengzhu.circle.entity;

public final class FileEvent {
    private final String type;

    public FileEvent(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
