/*
 * Serializable holder for two values read by Gson: the JSON key LASTPTWNUMBER maps to a string and
 * DEVICE_ID_CHECK maps to an int.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLastPTWNumberForUser implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting stored instances after a
     * recompile, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -6358127408378847053L;


    @SerializedName("LASTPTWNUMBER")
    @Expose
    private String LastPTWNo;
    @SerializedName("DEVICE_ID_CHECK")
    @Expose
    private int deviceIdCnt;


    public String getLastPTWNo() {
        return LastPTWNo;
    }

    public void setLastPTWNo(String lastPTWNo) {
        LastPTWNo = lastPTWNo;
    }

    public int getDeviceIdCnt() {
        return deviceIdCnt;
    }

    public void setDeviceIdCnt(int deviceIdCnt) {
        this.deviceIdCnt = deviceIdCnt;
    }
}
