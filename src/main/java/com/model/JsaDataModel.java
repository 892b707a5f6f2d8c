/*
 * Gson model of one row from get_JSA_Record. The serial, description and language come from the
 * answer, while the answer field is local state that the screen sets through setAnswer.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsaDataModel {

    @SerializedName("SRLNO")
    @Expose
    private String srlno;
    @SerializedName("DESCRIPTION")
    @Expose
    private String description;
    /**
     * Gson reads LANG into lanuage through this annotation, so the field's own spelling does not
     * affect the mapping.
     */
    @SerializedName("LANG")
    @Expose
    private String lanuage;
    /** Each row shows Yes checked until the user picks (the adapter checks the first button). */
    private String answer = "Y";

    public String getSrlno() {
        return srlno;
    }

    public void setSrlno(String srlno) {
        this.srlno = srlno;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanuage() {
        return lanuage;
    }

    public void setLanuage(String lanuage) {
        this.lanuage = lanuage;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
