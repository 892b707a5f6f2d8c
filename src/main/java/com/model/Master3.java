/*
 * Mutable equipment record that combines type, voltage level, a numeric equipment code, a name, a
 * GSSPSS_CD code, an affected area, an affected-count string and a Boolean flag. It is filled
 * either field by field through setters or all at once by the eight-argument constructor. toString
 * returns the equipment name.
 */
package com.model;

public class Master3 {

    String EQUIP_TYPE;
    String VOLTAGE_LEVEL;
    /**
     * EQUIPMENT_CD is an int here but a String in ConnectedTrunckFeeder, so moving a value between
     * them needs Integer.parseInt or String.valueOf. When unset, it reads as 0.
     */
    int EQUIPMENT_CD;
    String EQUIPMENT_NAME;
    /**
     * Defaults to false with the no-argument constructor; the eight-argument constructor copies
     * whatever Boolean it receives, including null.
     */
    private Boolean value=false;
    String GSSPSS_CD;
    String AFFECTED_AREA;
    /**
     * AFFCT_CONS_CNT is held as a String, so arithmetic on it needs parsing first.
     */
    String AFFCT_CONS_CNT;

    public Master3()
    {

    }

    /**
     * The parameter order differs from the field order: GSSPSS_CD comes third, before the int
     * code, and the flag sits between name and area. For example, new Master3(type, level, gss, 5,
     * name, true, area, count) stores 5 as EQUIPMENT_CD and true as value.
     */
    public Master3(String equip_type,String voltage_level,String Gsspss_cd,int equipment_cd,String eqiupment_name,Boolean value,String affected_area,String affcted_cons_cnt) {
        this.EQUIP_TYPE=equip_type;
        this.VOLTAGE_LEVEL=voltage_level;
        this.EQUIPMENT_CD=equipment_cd;
        this.EQUIPMENT_NAME=eqiupment_name;
        this.value=value;
        this.GSSPSS_CD=Gsspss_cd;
        this.AFFECTED_AREA=affected_area;
        this.AFFCT_CONS_CNT=affcted_cons_cnt;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    /**
     * Returns only the name, so two items with the same name but different codes display
     * identically.
     */
    public String toString() {
        return EQUIPMENT_NAME;
    }
    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String EQUIP_TYPE) {
        this.EQUIP_TYPE = EQUIP_TYPE;
    }

    public String getVOLTAGE_LEVEL() {
        return VOLTAGE_LEVEL;
    }

    public void setVOLTAGE_LEVEL(String VOLTAGE_LEVEL) {
        this.VOLTAGE_LEVEL = VOLTAGE_LEVEL;
    }

    public int getEQUIPMENT_CD() {
        return EQUIPMENT_CD;
    }

    public void setEQUIPMENT_CD(int EQUIPMENT_CD) {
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
    public String getAFFECTED_AREA() {
        return AFFECTED_AREA;
    }

    public void setAFFECTED_AREA(String AFFECTED_AREA) {
        this.AFFECTED_AREA = AFFECTED_AREA;
    }
    public String getAFFCT_CONS_CNT() {
        return AFFCT_CONS_CNT;
    }

    public void setAFFCT_CONS_CNT(String AFFCT_CONS_CNT) {
        this.AFFCT_CONS_CNT = AFFCT_CONS_CNT;
    }

}
