/*
 * Gson target for a response that holds two arrays under the keys Master0 and Master1.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Get_Master_Model {

    /**
     * Both lists start null and stay null when their key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("Master0")
    @Expose
    public List<Master0> master0 = null;
    /**
     * master1 is typed List<Master0>, so its items are read into Master0's ID and DESCRIPTION
     * fields, not into Master1's fields.
     */
    @SerializedName("Master1")
    @Expose
    public List<Master0> master1 = null;

    public List<Master0> getMaster0() {
        return master0;
    }

    public void setMaster0(List<Master0> master0) {
        this.master0 = master0;
    }

    public List<Master0> getMaster1() {
        return master1;
    }

    public void setMaster1(List<Master0> master1) {
        this.master1 = master1;
    }

}
