/*
 * Publishes two fixed integer arrays as static fields.
 */
package tai.mengzhu.circle;

public final class ResourceIdArrays {
    /**
     * Two runs of four consecutive values.
     */
    public static final int[] attrIdList = {2130903448, 2130903449, 2130903450, 2130903451, 2130903487, 2130903488, 2130903489, 2130903490};
    public static final int[] attrIdOther = {2130903040};
}
