/*
 * Holds a timestamp value with its id and insert date, which Gson maps to the keys ID, TIMESTAMP
 * and InsertDate. It also holds a match status and an equipment id that carry no annotations.
 * Under excludeFieldsWithoutExposeAnnotation, Gson skips those last two, so they can be set only
 * through their setters.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimestampModel implements Serializable{
	
	private static final long serialVersionUID = -6358127408378847053L;
	 String match_Status;
	public String getMatch_Status() {
		return match_Status;
	}

	public void setMatch_Status(String match_Status) {
		this.match_Status = match_Status;
	}
	String equip_Id;
	
	
	public String getEquip_Id() {
		return equip_Id;
	}

	public void setEquip_Id(String equip_Id) {
		this.equip_Id = equip_Id;
	}

	@Expose
	@SerializedName("ID")
	private String tsID;
	
	@Expose
	@SerializedName("TIMESTAMP")
	private String tsVal;
	
	@Expose
	@SerializedName("InsertDate")
	private String insDate;

	public String getInsDate() {
		return insDate;
	}

	public void setInsDate(String insDate) {
		this.insDate = insDate;
	}
	
	/**
	 * Renders the object as its raw timestamp text, which is null until tsVal is set.
	 */
	public String toString() {
		return tsVal;
	}
	
	public String getTsID() {
		return tsID;
	}

	public void setTsID(String tsID) {
		this.tsID = tsID;
	}

	public String getTsVal() {
		return tsVal;
	}

	public void setTsVal(String tsVal) {
		this.tsVal = tsVal;
	}

	

	

}
