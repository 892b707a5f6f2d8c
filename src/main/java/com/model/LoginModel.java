/*
 * Gson target for a login response. It maps five uppercase JSON keys onto string fields, which are
 * exposed through plain getters and setters.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    private static final long serialVersionUID = -6358127408378847053L;
    /**
     * Gson reads a JSON number into a String field as its text, so an EMP_ID sent as 42 arrives as
     * "42". Any key missing from the response leaves its field null.
     */
    @SerializedName("EMP_ID")
    @Expose
    private String emp_ID;
    @SerializedName("USER_NAME")
    @Expose
    private String user_Name;
    @SerializedName("ROLE_ID")
    @Expose
    private String role_ID;

    @SerializedName("DISCOM")
    @Expose
    private String discom;

    /**
     * SERVERTIME is kept as the raw string received; nothing here parses it into a date or time.
     */
    @SerializedName("SERVERTIME")
    @Expose
    private String SERVERTIME;


    public String getEmp_ID() {
        return emp_ID;
    }

    public void setEmp_ID(String emp_ID) {
        this.emp_ID = emp_ID;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getRole_ID() {
        return role_ID;
    }

    public void setRole_ID(String role_ID) {
        this.role_ID = role_ID;
    }

    public String getDiscom() {
        return discom;
    }

    public void setDiscom(String discom) {
        this.discom = discom;
    }

    public String getSERVERTIME() {
        return SERVERTIME;
    }

    public void setSERVERTIME(String SERVERTIME) {
        this.SERVERTIME = SERVERTIME;
    }



}
