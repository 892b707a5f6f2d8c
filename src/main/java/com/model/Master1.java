/*
 * Mutable code/name pair stored in GSSPSS_ fields; toString returns the name, which is null until
 * setGSSPSS_NAME is called.
 */
package com.model;

public class Master1 {


    String GSSPSS_CD;
    String GSSPSS_NAME;



    public String getGSSPSS_CD() {
        return GSSPSS_CD;
    }

    public void setGSSPSS_CD(String GSSPSS_CD) {
        this.GSSPSS_CD = GSSPSS_CD;
    }

    public String getGSSPSS_NAME() {
        return GSSPSS_NAME;
    }

    public void setGSSPSS_NAME(String GSSPSS_NAME) {
        this.GSSPSS_NAME = GSSPSS_NAME;
    }

    public String toString() {
        return GSSPSS_NAME;
    }
}
