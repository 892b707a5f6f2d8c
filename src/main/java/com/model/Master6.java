/*
 * Mutable record of an employee's numeric code, name and designation, together with an int
 * GSSPSS_CD, an equipment serial string and a WORKINGPARTYTYPEID string. toString returns only the
 * employee name, so any text rendering of the object shows the name alone.
 */
package com.model;

public class Master6 {

    /**
     * Both int fields default to 0 when unset, so a real value of 0 cannot be told apart from a
     * missing one.
     */
    int GSSPSS_CD;
    String EQUIPMENT_SRLNO;
    int EMPLOYEE_CD;
    String EMPLOYEE_NAME;
    String DESIGNATION;
    /**
     * WORKINGPARTYTYPEID is kept as a String, unlike the int GSSPSS_CD and EMPLOYEE_CD, so callers
     * compare it with equals.
     */
    String WORKINGPARTYTYPEID;

    public int getGSSPSS_CD() {
        return GSSPSS_CD;
    }

    public String toString() {
        return EMPLOYEE_NAME;
    }

    public void setGSSPSS_CD(int GSSPSS_CD) {
        this.GSSPSS_CD = GSSPSS_CD;
    }

    public String getEQUIPMENT_SRLNO() {
        return EQUIPMENT_SRLNO;
    }

    public int getEMPLOYEE_CD() {
        return EMPLOYEE_CD;
    }

    public void setEMPLOYEE_CD(int EMPLOYEE_CD) {
        this.EMPLOYEE_CD = EMPLOYEE_CD;
    }

    public void setEQUIPMENT_SRLNO(String EQUIPMENT_SRLNO) {
        this.EQUIPMENT_SRLNO = EQUIPMENT_SRLNO;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getDESIGNATION() {
        return DESIGNATION;
    }

    public void setDESIGNATION(String DESIGNATION) {
        this.DESIGNATION = DESIGNATION;
    }

    public String getWORKINGPARTYTYPEID() {
        return WORKINGPARTYTYPEID;
    }

    public void setWORKINGPARTYTYPEID(String WORKINGPARTYTYPEID) {
        this.WORKINGPARTYTYPEID = WORKINGPARTYTYPEID;
    }


}
