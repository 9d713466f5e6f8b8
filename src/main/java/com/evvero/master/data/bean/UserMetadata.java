package com.evvero.master.data.bean;

import java.util.List;

/**
 * The metadata a quiz message carries: a name and the answer options (or poll rows) of the question.
 */
public class UserMetadata {

    private String name;
    private List<Options> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Options> getList() {
        return list;
    }

    public void setList(List<Options> list) {
        this.list = list;
    }
}
