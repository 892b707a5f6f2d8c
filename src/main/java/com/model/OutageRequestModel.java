/*
 * Gathers the fields of an outage request as strings: request and restore times, a description, a
 * status, a conducted-on value, a PTW number and values named load, breakerOpen, godOpen and
 * isopt_Outside. No field is parsed or validated, so dates, times and flags stay in whatever text
 * form the caller sets. Every field starts null.
 */
package com.model;

public class OutageRequestModel {
    /**
     * The fields are package-private, so other classes in com.model can read or write them
     * directly and bypass the setters. Each stays null until it is assigned.
     */
    String request_Time,request_Date_Time,restore_Time,restore_Date_Time,isopt_Outside,ptwno_Val,load,breakerOpen,godOpen;
    String outage_Desc,db_Status,conductedOn;

    public OutageRequestModel() {
    }

    public  String getPtwno_Val() {
        return ptwno_Val;
    }

    public  void setPtwno_Val(String ptwno_Val) {
        this.ptwno_Val = ptwno_Val;
    }

    public String getConductedOn() {
        return conductedOn;
    }

    public void setConductedOn(String conductedOn) {
        this.conductedOn = conductedOn;
    }

    /**
     * The status is free text, and this class enforces no set of allowed values.
     */
    public String getDb_Status() {
        return db_Status;
    }

    public void setDb_Status(String db_Status) {
        this.db_Status = db_Status;
    }

    public String getOutage_Desc() {
        return outage_Desc;
    }

    public void setOutage_Desc(String outage_Desc) {
        this.outage_Desc = outage_Desc;
    }

    public String getBreakerOpen() {
        return breakerOpen;
    }

    public void setBreakerOpen(String breakerOpen) {
        this.breakerOpen = breakerOpen;
    }

    public String getGodOpen() {
        return godOpen;
    }

    public void setGodOpen(String godOpen) {
        this.godOpen = godOpen;
    }

    public String getIsopt_Outside() {
        return isopt_Outside;
    }

    public void setIsopt_Outside(String isopt_Outside) {
        this.isopt_Outside = isopt_Outside;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    /**
     * Time and date-time are held separately for both the request and the restore, and nothing
     * here keeps each pair consistent.
     */
    public String getRequest_Time() {
        return request_Time;
    }

    public void setRequest_Time(String request_Time) {
        this.request_Time = request_Time;
    }

    public String getRequest_Date_Time() {
        return request_Date_Time;
    }

    public void setRequest_Date_Time(String request_Date_Time) {
        this.request_Date_Time = request_Date_Time;
    }

    public String getRestore_Time() {
        return restore_Time;
    }

    public void setRestore_Time(String restore_Time) {
        this.restore_Time = restore_Time;
    }

    public String getRestore_Date_Time() {
        return restore_Date_Time;
    }

    public void setRestore_Date_Time(String restore_Date_Time) {
        this.restore_Date_Time = restore_Date_Time;
    }
}
