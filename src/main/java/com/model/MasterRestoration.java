/*
 * The same id and description pair as MasterRelay; toString gives the description, which is null
 * until setDescription runs.
 */
package com.model;

public class MasterRestoration {


    String id;
    String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toString() {
        return description;
    }
}
