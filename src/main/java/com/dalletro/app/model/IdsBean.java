/*
 * Wraps one ids string that is set at construction; getIds returns "" if it is null.
 */
package com.dalletro.app.model;

public class IdsBean {
    private String ids;

    public String getIds() {
        return ids == null ? "" : ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public IdsBean(String ids) {
        this.ids = ids;
    }
}
