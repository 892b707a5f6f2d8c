/*
 * Mutable record of an outage subtype ID, an OUTAGE_TYPE_ID and the subtype description, all
 * strings; toString returns the description.
 */
package com.model;

public class Master5 {


    String OUTAGE_SUB_TYPE_ID;
    /**
     * OUTAGE_TYPE_ID is held as a String, so matching it against another type ID needs equals
     * rather than ==.
     */
    String OUTAGE_TYPE_ID;
    String OUTAGE_SUB_TYPE_DESC;

    public String getOUTAGE_SUB_TYPE_ID() {
        return OUTAGE_SUB_TYPE_ID;
    }

    public void setOUTAGE_SUB_TYPE_ID(String OUTAGE_SUB_TYPE_ID) {
        this.OUTAGE_SUB_TYPE_ID = OUTAGE_SUB_TYPE_ID;
    }

    public String getOUTAGE_TYPE_ID() {
        return OUTAGE_TYPE_ID;
    }

    public void setOUTAGE_TYPE_ID(String OUTAGE_TYPE_ID) {
        this.OUTAGE_TYPE_ID = OUTAGE_TYPE_ID;
    }

    public String getOUTAGE_SUB_TYPE_DESC() {
        return OUTAGE_SUB_TYPE_DESC;
    }

    public void setOUTAGE_SUB_TYPE_DESC(String OUTAGE_SUB_TYPE_DESC) {
        this.OUTAGE_SUB_TYPE_DESC = OUTAGE_SUB_TYPE_DESC;
    }

    public String toString() {
        return OUTAGE_SUB_TYPE_DESC;
    }
}
