/*
 * Mutable pair of an OUTAGE_TYPE_ID and its description, both strings; toString returns the
 * description, which is null until set.
 */
package com.model;

public class Master4  {


    String OUTAGE_TYPE_ID;
    String OUTAGE_TYPE_DESC;

    public String getOUTAGE_TYPE_ID() {
        return OUTAGE_TYPE_ID;
    }

    public void setOUTAGE_TYPE_ID(String OUTAGE_TYPE_ID) {
        this.OUTAGE_TYPE_ID = OUTAGE_TYPE_ID;
    }

    public String getOUTAGE_TYPE_DESC() {
        return OUTAGE_TYPE_DESC;
    }

    public void setOUTAGE_TYPE_DESC(String OUTAGE_TYPE_DESC) {
        this.OUTAGE_TYPE_DESC = OUTAGE_TYPE_DESC;
    }

    public String toString() {
        return OUTAGE_TYPE_DESC;
    }

}
