/*
 * Page of FileModel records plus the paging counters current, pages, size and total, all plain
 * ints that default to 0. No method checks that these counters agree with each other or with the
 * length of the records list.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

public final class FileDataModel {
    /**
     * Starts as an empty list, so getRecords is non-null until setRecords passes null.
     */
    private ArrayList<FileModel> records = new ArrayList<>();
    private int current;
    private int pages;
    private int size;
    private int total;

    public final ArrayList<FileModel> getRecords() {
        return records;
    }


    public final int getCurrent() {
        return current;
    }


    public final int getPages() {
        return pages;
    }


    public final int getSize() {
        return size;
    }

    public final int getTotal() {
        return total;
    }


    public final void setCurrent(int current) {
        this.current = current;
    }


    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final void setRecords(ArrayList<FileModel> records) {
        this.records = records;
    }


    public final void setSize(int size) {
        this.size = size;
    }


    public final void setTotal(int total) {
        this.total = total;
    }

}
