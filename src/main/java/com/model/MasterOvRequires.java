/*
 * Holds an equipment code and name as plain strings with getters and setters. Both are null until
 * set, and nothing checks or converts them.
 */
package com.model;

public class MasterOvRequires {
    String EQUIPMENT_CD;

    String EQUIPMENT_NAME;

    public MasterOvRequires() {
    }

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

    /**
     * Prints only the name, or null when it is unset, so the code never shows in the string form.
     */
    @Override
    public String toString() {
        return EQUIPMENT_NAME;
    }
}
