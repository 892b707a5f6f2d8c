/*
 * Mutable record of an equipment type's description, ID and VOLTAGE_LEVEL, all strings; toString
 * returns the description.
 */
package com.model;

public class Master2  {


    String EQUIPMENT_TYPE_DESC;
    String EQUIPMENT_TYPE_ID;
    /**
     * The voltage level is stored as text, so a numeric comparison needs parsing first; sorted as
     * strings, "11" comes before "9".
     */
    String VOLTAGE_LEVEL;



    public String getEQUIPMENT_TYPE_DESC() {
        return EQUIPMENT_TYPE_DESC;
    }

    public void setEQUIPMENT_TYPE_DESC(String EQUIPMENT_TYPE_DESC) {
        this.EQUIPMENT_TYPE_DESC = EQUIPMENT_TYPE_DESC;
    }

    public String getEQUIPMENT_TYPE_ID() {
        return EQUIPMENT_TYPE_ID;
    }

    public void setEQUIPMENT_TYPE_ID(String EQUIPMENT_TYPE_ID) {
        this.EQUIPMENT_TYPE_ID = EQUIPMENT_TYPE_ID;
    }

    public String getVOLTAGE_LEVEL() {
        return VOLTAGE_LEVEL;
    }

    public void setVOLTAGE_LEVEL(String VOLTAGE_LEVEL) {
        this.VOLTAGE_LEVEL = VOLTAGE_LEVEL;
    }

    public String toString() {
        return EQUIPMENT_TYPE_DESC;
    }

}
