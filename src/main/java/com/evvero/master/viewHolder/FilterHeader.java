package com.evvero.master.viewHolder;

/**
 * A group of the test filter sheet's sort list: its title, the text of its active choice shown
 * under it, and whether one option (radio) or several (check boxes) may be chosen.
 */
public class FilterHeader {

    private String title;
    private String activeFilter;
    private boolean singleSelect;

    public FilterHeader(String title, String activeFilter, boolean singleSelect) {
        this.title = title;
        this.activeFilter = activeFilter;
        this.singleSelect = singleSelect;
    }

    public String getTitle() {
        return title;
    }

    public String getActiveFilter() {
        return activeFilter;
    }

    public void setActiveFilter(String activeFilter) {
        this.activeFilter = activeFilter;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }
}
