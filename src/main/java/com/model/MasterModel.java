/*
 * Flat mutable record that holds several ID/description pairs side by side (PTW type, isolation,
 * outage type and subtype, employee). It also holds supply, PSS and feeder fields and two boolean
 * flags. Apart from toString, the fields are reached only through direct access and the getters
 * and setters. Whichever pairs are filled, displaying an instance shows only the PTW type
 * description.
 */
package com.model;

public class MasterModel {

    /**
     * Every numeric ID here is an int that defaults to 0, so an unset ID reads back as 0 from its
     * getter.
     */
    int PTW_TYPE_ID;
    String PTW_TYPE_DESC;


    int ISOLATION_ID;
    String ISOLATION_DESC;

    /**
     * OUTAGE_SUB_TYPE_ID and OUTAGE_TYPE_ID are int here, while Master4 and Master5 keep the same
     * names as String. Values moved between these classes need Integer.parseInt or String.valueOf.
     */
    int OUTAGE_SUB_TYPE_ID;
    String OUTAGE_SUB_TYPE_DESC;

    int SUPPLY_ID;
    int OUTAGE_TYPE_ID;
    String OUTAGE_TYPE_DESC;

    /**
     * EMPLOYEE_ID is a String, while the other IDs in this class are int, so it defaults to null
     * rather than 0.
     */
    String EMPLOYEE_ID;
    String EMPLOYEE_NAME;

    int PSS_ID;
    String SUPPLY_TYPE;

    String FDR_NAME;
    int FDR_ID;


    /**
     * These primitive booleans default to false; unlike the boxed Boolean flags in Master3 and
     * FaultInfo, they can never hold null.
     */
    boolean BREAKEROPEN;

    boolean GODOPEN;


    public int getPTW_TYPE_ID() {
        return PTW_TYPE_ID;
    }

    public void setPTW_TYPE_ID(int PTW_TYPE_ID) {
        this.PTW_TYPE_ID = PTW_TYPE_ID;
    }

    public String getPTW_TYPE_DESC() {
        return PTW_TYPE_DESC;
    }

    public void setPTW_TYPE_DESC(String PTW_TYPE_DESC) {
        this.PTW_TYPE_DESC = PTW_TYPE_DESC;
    }

    public int getISOLATION_ID() {
        return ISOLATION_ID;
    }

    public void setISOLATION_ID(int ISOLATION_ID) {
        this.ISOLATION_ID = ISOLATION_ID;
    }

    public String getISOLATION_DESC() {
        return ISOLATION_DESC;
    }

    public void setISOLATION_DESC(String ISOLATION_DESC) {
        this.ISOLATION_DESC = ISOLATION_DESC;
    }

    public int getOUTAGE_SUB_TYPE_ID() {
        return OUTAGE_SUB_TYPE_ID;
    }

    public void setOUTAGE_SUB_TYPE_ID(int OUTAGE_SUB_TYPE_ID) {
        this.OUTAGE_SUB_TYPE_ID = OUTAGE_SUB_TYPE_ID;
    }

    public String getOUTAGE_SUB_TYPE_DESC() {
        return OUTAGE_SUB_TYPE_DESC;
    }

    public void setOUTAGE_SUB_TYPE_DESC(String OUTAGE_SUB_TYPE_DESC) {
        this.OUTAGE_SUB_TYPE_DESC = OUTAGE_SUB_TYPE_DESC;
    }

    public int getSUPPLY_ID() {
        return SUPPLY_ID;
    }

    public void setSUPPLY_ID(int SUPPLY_ID) {
        this.SUPPLY_ID = SUPPLY_ID;
    }

    public int getOUTAGE_TYPE_ID() {
        return OUTAGE_TYPE_ID;
    }

    public void setOUTAGE_TYPE_ID(int OUTAGE_TYPE_ID) {
        this.OUTAGE_TYPE_ID = OUTAGE_TYPE_ID;
    }

    public String getOUTAGE_TYPE_DESC() {
        return OUTAGE_TYPE_DESC;
    }

    public void setOUTAGE_TYPE_DESC(String OUTAGE_TYPE_DESC) {
        this.OUTAGE_TYPE_DESC = OUTAGE_TYPE_DESC;
    }

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    public void setEMPLOYEE_ID(String EMPLOYEE_ID) {
        this.EMPLOYEE_ID = EMPLOYEE_ID;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    /**
     * Returns PTW_TYPE_DESC even when only other pairs are set, and in that case it returns null.
     */
    public String toString() {
        return PTW_TYPE_DESC;
    }

    public int getPSS_ID() {
        return PSS_ID;
    }

    public void setPSS_ID(int PSS_ID) {
        this.PSS_ID = PSS_ID;
    }

    public String getSUPPLY_TYPE() {
        return SUPPLY_TYPE;
    }

    public void setSUPPLY_TYPE(String SUPPLY_TYPE) {
        this.SUPPLY_TYPE = SUPPLY_TYPE;
    }

    public String getFDR_NAME() {
        return FDR_NAME;
    }

    public void setFDR_NAME(String FDR_NAME) {
        this.FDR_NAME = FDR_NAME;
    }

    public int getFDR_ID() {
        return FDR_ID;
    }

    public void setFDR_ID(int FDR_ID) {
        this.FDR_ID = FDR_ID;
    }


}
