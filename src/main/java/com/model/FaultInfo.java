/*
 * Mutable record of a fault description, its ID and a Boolean flag; toString returns the
 * description.
 */
package com.model;

public class FaultInfo {

    String FAULTINFO = "";
    String FAULTINFO_ID = "";
    /**
     * Boxed Boolean that defaults to false; the three-argument constructor can store null, and
     * getValue then returns null.
     */
    private Boolean value=false;

    public String getFAULTINFO() {
        return FAULTINFO;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public void setFAULTINFO(String FAULTINFO) {
        this.FAULTINFO = FAULTINFO;
    }

    public String getFAULTINFO_ID() {
        return FAULTINFO_ID;
    }

    public void setFAULTINFO_ID(String FAULTINFO_ID) {
        this.FAULTINFO_ID = FAULTINFO_ID;
    }

    public FaultInfo()
    {

    }

    /**
     * Takes the description first, then the ID, then the flag. Both strings have the same type, so
     * swapping them compiles without error and stores the wrong values.
     */
    public FaultInfo(String faultinfo,String faultinfo_ID,Boolean value)
    {
        this.FAULTINFO=faultinfo;
        this.FAULTINFO_ID=faultinfo_ID;
        this.value=value;
    }


    public String toString() {
        return FAULTINFO;
    }

}
