/*
 * Code/name pair stored in GSSPSS_ fields, with the same shape as Master1; toString returns the
 * name, which is null until set.
 */
package com.model;

public class Master8 {


    String GSSPSS_CD;
    String GSSPSS_NAME;

    public String toString() {
        return GSSPSS_NAME;
    }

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
}
