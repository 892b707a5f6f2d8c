/*
 * Pairs a restoration method label and its id with a Boolean flag, and prints as the label.
 */
package com.model;

public class MethodOfRestoration {
    /**
     * Both strings start empty and the flag starts false, so the no-argument constructor yields an
     * empty, unset entry rather than nulls.
     */
    String METHOFRESTORATION = "";
    String METHOFRESTORATION_ID = "";
    private Boolean value = false;

    public MethodOfRestoration() {
    }

    /**
     * Stores the three arguments as given with no checks, so passing null replaces those defaults.
     */
    public MethodOfRestoration(String METHOFRESTORATION, String METHOFRESTORATION_ID, Boolean value) {
        this.METHOFRESTORATION = METHOFRESTORATION;
        this.METHOFRESTORATION_ID = METHOFRESTORATION_ID;
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public String getMETHOFRESTORATION() {
        return METHOFRESTORATION;
    }

    public void setMETHOFRESTORATION(String METHOFRESTORATION) {
        this.METHOFRESTORATION = METHOFRESTORATION;
    }

    public String getMETHOFRESTORATION_ID() {
        return METHOFRESTORATION_ID;
    }

    public void setMETHOFRESTORATION_ID(String METHOFRESTORATION_ID) {
        this.METHOFRESTORATION_ID = METHOFRESTORATION_ID;
    }

    @Override
    public String toString() {
        return METHOFRESTORATION;
    }

}
