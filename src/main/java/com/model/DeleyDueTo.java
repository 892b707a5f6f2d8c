/*
 * Mutable pair of a delay description and its ID, both strings; toString returns the description.
 */
package com.model;

public class DeleyDueTo {

    /**
     * Both fields start as empty strings, so the getters and toString return null only if a setter
     * is given null.
     */
    String DELAY_DUETO="";
    String DELAY_DUETO_ID="";


    public String getDELAY_DUETO() {
        return DELAY_DUETO;
    }

    public void setDELAY_DUETO(String DELAY_DUETO) {
        this.DELAY_DUETO = DELAY_DUETO;
    }

    public String getDELAY_DUETO_ID() {
        return DELAY_DUETO_ID;
    }

    public void setDELAY_DUETO_ID(String DELAY_DUETO_ID) {
        this.DELAY_DUETO_ID = DELAY_DUETO_ID;
    }

    public String toString() {
        return DELAY_DUETO;
    }
}
