/*
 * Carries the values for APP_PK_ID, PTW_NUMBER and STATUS as strings, each bound by Gson's
 * @SerializedName to that exact key. The class implements Serializable with a fixed
 * serialVersionUID, so Java serialization accepts saved copies only while that number stays
 * unchanged.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateModal implements Serializable{
	
	private static final long serialVersionUID = -6358127408378847053L;
	@Expose
	@SerializedName("APP_PK_ID")
	private String appPkId;
	
	@Expose
	@SerializedName("PTW_NUMBER")
	private String ptwNumber;
	
	@Expose
	@SerializedName("STATUS")
	private String status;
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPtwNumber() {
		return ptwNumber;
	}

	public void setPtwNumber(String ptwNumber) {
		this.ptwNumber = ptwNumber;
	}

	public String getAppPkId() {
		return appPkId;
	}

	public void setAppPkId(String appPkId) {
		this.appPkId = appPkId;
	}

	

	

}
