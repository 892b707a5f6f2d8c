/*
 * Holds a PTW record's number, serial number and equipment id, which Gson maps to the JSON keys
 * PTW_NUMBER, SRLNO and EQUIPMENT_ID. The class is also Java-serializable, so a whole record can
 * be stored or passed.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PTWRecordModel implements Serializable {

    /**
     * Fixes the serialization version, so a stored form stays readable as long as the class keeps
     * this value.
     */
    private static final long serialVersionUID = -6358127408378847053L;
    @Expose
    @SerializedName("PTW_NUMBER")
    private String ptw_number;
    @Expose
    @SerializedName("SRLNO")
    private String srlno;
    @Expose
    @SerializedName("EQUIPMENT_ID")
    private String equipment_Id;

    public PTWRecordModel() {
    }

    /**
     * Prints as the PTW number alone.
     */
    @Override
    public String toString() {
        return ptw_number;
    }

    public String getPtw_number() {
        return ptw_number;
    }

    public void setPtw_number(String ptw_number) {
        this.ptw_number = ptw_number;
    }

    public String getSrlno() {
        return srlno;
    }

    public void setSrlno(String srlno) {
        this.srlno = srlno;
    }

    public String getEquipment_Id() {
        return equipment_Id;
    }

    public void setEquipment_Id(String equipment_Id) {
        this.equipment_Id = equipment_Id;
    }
}
