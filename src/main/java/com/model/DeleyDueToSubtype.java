/*
 * Mutable record of a delay subcategory: its own ID, its description, a Boolean flag and a
 * DELAY_DUETO_ID field (the name DeleyDueTo uses for its ID). toString returns the description.
 * Instances are built empty with defaults, or filled in one step by the four-argument constructor.
 */
package com.model;

public class DeleyDueToSubtype {

    String DELAYSUBCAT_ID="";
    /**
     * Boxed Boolean that defaults to false; the constructor can store null, and getValue then
     * returns null.
     */
    private   Boolean value=false;
    String DELAY_DUETO_ID="";
    String DELAY_SUB_CATEGORY="";


    public DeleyDueToSubtype()
    {

    }

    /**
     * Copies the arguments into the fields in this order: subcategory ID, flag, DELAY_DUETO_ID,
     * then description. Swapping the three string arguments still compiles.
     */
    public DeleyDueToSubtype(String delaysubcat_id,Boolean value,String delay_duet_id,String delay_subcategory)
    {
        this.DELAYSUBCAT_ID=delaysubcat_id;
        this.value=value;
        this.DELAY_DUETO_ID=delay_duet_id;
        this.DELAY_SUB_CATEGORY=delay_subcategory;
    }

    public String getDELAYSUBCAT_ID() {
        return DELAYSUBCAT_ID;
    }

    public void setDELAYSUBCAT_ID(String DELAYSUBCAT_ID) {
        this.DELAYSUBCAT_ID = DELAYSUBCAT_ID;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public String getDELAY_DUETO_ID() {
        return DELAY_DUETO_ID;
    }

    public void setDELAY_DUETO_ID(String DELAY_DUETO_ID) {
        this.DELAY_DUETO_ID = DELAY_DUETO_ID;
    }

    public String getDELAY_SUB_CATEGORY() {
        return DELAY_SUB_CATEGORY;
    }

    public void setDELAY_SUB_CATEGORY(String DELAY_SUB_CATEGORY) {
        this.DELAY_SUB_CATEGORY = DELAY_SUB_CATEGORY;
    }

    public String toString() {
        return DELAY_SUB_CATEGORY;
    }


}
