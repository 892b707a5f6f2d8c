/*
 * Gson model of one approver row from get_All_Approver_Data, read from the LOGIN_ID, USER_NAME and
 * GSSPSS_CD keys; toString makes the user name the text a list shows.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveModel {

    @SerializedName("LOGIN_ID")
    @Expose
    private int loginId;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    /**
     * Has a getter but no setter, so only Gson fills it.
     */
    @SerializedName("GSSPSS_CD")
    @Expose
    private String GSSPSS_CD;

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGSSPSS_CD() {
        return GSSPSS_CD;
    }

    /** The approver spinner shows the user name. */
    public String toString() {
        return userName;
    }
}
