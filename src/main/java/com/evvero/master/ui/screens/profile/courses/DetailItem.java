/*
 * Mutable holder for one entry of a course detail list, with a title string or view, a list view
 * type, a sub list type and two untyped payloads. Only the no-arg constructor exists, so every
 * field starts null and is filled through setters or direct access to the public fields.
 */
package com.evvero.master.ui.screens.profile.courses;

import android.view.View;

import com.evvero.master.utils.ListType;
import com.evvero.master.utils.enums.ListViewType;

public class DetailItem {

    /**
     * Package-private, so code outside this package reaches it only through getTitle and setTitle.
     */
    String title;
    public View titleView;
    public ListViewType mListType;
    public Object mObject;
    Object mainResponse;
    public ListType subListType;

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public Object getMainResponse() {
        return mainResponse;
    }

    public void setMainResponse(Object mainResponse) {
        this.mainResponse = mainResponse;
    }

    public ListType getSubListType() {
        return subListType;
    }

    public void setSubListType(ListType subListType) {
        this.subListType = subListType;
    }

    public DetailItem() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ListViewType getmListType() {
        return mListType;
    }

    public void setmListType(ListViewType mListType) {
        this.mListType = mListType;
    }

    public Object getmObject() {
        return mObject;
    }

    public void setmObject(Object mObject) {
        this.mObject = mObject;
    }
}
