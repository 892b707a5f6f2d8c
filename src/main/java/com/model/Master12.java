/*
 * Mutable pair of an INTERR_TYPE_ID and its description, both strings. toString returns the
 * description, so it yields null until that field is set.
 */
package com.model;

public class Master12 {


    String INTERR_TYPE_ID;
    String INTERR_TYPE_DESC;

    public String getINTERR_TYPE_ID() {
        return INTERR_TYPE_ID;
    }

    public void setINTERR_TYPE_ID(String INTERR_TYPE_ID) {
        this.INTERR_TYPE_ID = INTERR_TYPE_ID;
    }

    public String getINTERR_TYPE_DESC() {
        return INTERR_TYPE_DESC;
    }

    public void setINTERR_TYPE_DESC(String INTERR_TYPE_DESC) {
        this.INTERR_TYPE_DESC = INTERR_TYPE_DESC;
    }

    public String toString() {
        return INTERR_TYPE_DESC;
    }
}
