/*
 * Carries a weather id and description that Gson maps to the JSON keys WEATERID_ID and
 * WEATHER_DESC. Both fields are @Expose, so they are kept even when Gson excludes fields that lack
 * that mark.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MethodOfWeather {

    private static final long serialVersionUID = -6358127408378847053L;
    @Expose
    @SerializedName("WEATERID_ID")
    private String weatherId;
    @Expose
    @SerializedName("WEATHER_DESC")
    private String weatherDesc;

    public MethodOfWeather() {
    }

    /**
     * Returns the description, so printing the object shows the weather text rather than its id.
     */
    @Override
    public String toString() {
        return weatherDesc;
    }

    public String getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }


    public String getWeatherDesc() {
        return weatherDesc;
    }


    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }
}
