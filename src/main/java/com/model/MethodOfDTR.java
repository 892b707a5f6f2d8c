/*
 * Carries an id and a description that Gson reads from or writes to the JSON keys ID and
 * DESCRIPTION. Both fields are @Expose, so they still count when Gson skips fields that lack that
 * mark.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MethodOfDTR {

    private static final long serialVersionUID = -6358127408378847053L;
    @Expose
    @SerializedName("ID")
    private String dtr_Rating_Id;
    @Expose
    @SerializedName("DESCRIPTION")
    private String ratingDesc;

    public MethodOfDTR() {
    }

    /**
     * Returns the description, so printing the object shows that text and never the id.
     */
    @Override
    public String toString() {
        return ratingDesc;
    }

    public String getDtr_Rating_Id() {
        return dtr_Rating_Id;
    }

    public void setDtr_Rating_Id(String dtr_Rating_Id) {
        this.dtr_Rating_Id = dtr_Rating_Id;
    }


    public String getRatingDesc() {
        return ratingDesc;
    }


    public void setRatingDesc(String ratingDesc) {
        this.ratingDesc = ratingDesc;
    }
}
