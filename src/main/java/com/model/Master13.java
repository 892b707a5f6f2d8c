/*
 * Mutable record of an INTERR_SUB_TYPE_ID, its description and a PARENT_ID, all strings; toString
 * returns the description.
 */
package com.model;

public class Master13 {


    String INTERR_SUB_TYPE_ID;
    String INTERR_SUB_TYPE_DESC;
    /**
     * PARENT_ID is held as a String, so comparing it with another ID needs equals rather than ==.
     */
    String PARENT_ID;

    public String getINTERR_SUB_TYPE_ID() {
        return INTERR_SUB_TYPE_ID;
    }

    public void setINTERR_SUB_TYPE_ID(String INTERR_SUB_TYPE_ID) {
        this.INTERR_SUB_TYPE_ID = INTERR_SUB_TYPE_ID;
    }

    public String getINTERR_SUB_TYPE_DESC() {
        return INTERR_SUB_TYPE_DESC;
    }

    public void setINTERR_SUB_TYPE_DESC(String INTERR_SUB_TYPE_DESC) {
        this.INTERR_SUB_TYPE_DESC = INTERR_SUB_TYPE_DESC;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String toString() {
        return INTERR_SUB_TYPE_DESC;
    }
}
