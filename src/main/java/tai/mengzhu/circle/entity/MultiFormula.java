/*
 * List entry for a multi-type adapter. getItemType reports the fixed itemType so the adapter can
 * pick a layout, and title, img, blur and childPosition carry the row's content.
 */
package tai.mengzhu.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultiFormula implements MultiItemEntity {
    private final int itemType;
    private String title ;
    private String img;
    private boolean blur;
    private int childPosition;

    /**
     * Passes mask 1, so the itemType argument is replaced by 0; for example, new MultiFormula()
     * has item type 0.
     */
    public MultiFormula() {
        this(0, 1, null);
    }

    public MultiFormula(int itemType) {
        String emptyStr = "";
        this.itemType = itemType;
        this.title = emptyStr;
        this.img = emptyStr;
    }

    /**
     * Bit 0 of the mask selects the default: mask 1 forces item type 0, and mask 0 keeps the given
     * value. The marker argument is ignored.
     */
    public MultiFormula(int itemType, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultMask & 1) != 0 ? 0 : itemType);
    }

    public final boolean getBlur() {
        return this.blur;
    }

    public final int getChildPosition() {
        return this.childPosition;
    }

    public final String getImg() {
        return this.img;
    }

    public int getItemType() {
        return this.itemType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBlur(boolean blur) {
        this.blur = blur;
    }

    public final void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
