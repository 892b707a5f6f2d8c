/*
 * Minimal ID/description string pair; toString returns the description, and both fields are null
 * until set.
 */
package com.model;

public class Master0 {


    String ID;
    String DESCRIPTION;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String toString() {
        return DESCRIPTION;
    }
}
