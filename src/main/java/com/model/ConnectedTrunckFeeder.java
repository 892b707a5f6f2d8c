/*
 * Mutable record of an equipment code, an equipment name and a GSSPSS_CD code, all strings;
 * toString returns only the equipment name.
 */
package com.model;

public class ConnectedTrunckFeeder {


    /**
     * All three fields start as empty strings rather than null, so each getter returns empty text
     * until its setter is called.
     */
    String EQUIPMENT_CD="";
    String EQUIPMENT_NAME="";
    String GSSPSS_CD="";

    public String getEQUIPMENT_CD() {
        return EQUIPMENT_CD;
    }

    public void setEQUIPMENT_CD(String EQUIPMENT_CD) {
        this.EQUIPMENT_CD = EQUIPMENT_CD;
    }

    public String getEQUIPMENT_NAME() {
        return EQUIPMENT_NAME;
    }

    public void setEQUIPMENT_NAME(String EQUIPMENT_NAME) {
        this.EQUIPMENT_NAME = EQUIPMENT_NAME;
    }

    public String getGSSPSS_CD() {
        return GSSPSS_CD;
    }

    public void setGSSPSS_CD(String GSSPSS_CD) {
        this.GSSPSS_CD = GSSPSS_CD;
    }

    public String toString() {
        return EQUIPMENT_NAME;
    }
}
