/*
 * Holds one working-party member as strings that Gson binds to the keys WORKINGPARTYTYPEID,
 * EMPLOYEE_CD, EMPLOYEE_NAME, DESIGNATION, EQUIPMENT_SRLNO and GSSPSS_CD. All six fields carry
 * @Expose, so each is read and written even when Gson skips unannotated fields. The getters and
 * setters pass values through unchanged.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingPartyModel {
	

	private static final long serialVersionUID = -6358127408378847053L;
	
	@Expose
	@SerializedName("WORKINGPARTYTYPEID")
	private String wp_typeid;
	
	@Expose
	@SerializedName("EMPLOYEE_CD")
	private String employee_cd;
	
	@Expose
	@SerializedName("EMPLOYEE_NAME")
	private String employee_name;
	
	@Expose
	@SerializedName("DESIGNATION")
	private String wp_designation;
	
	@Expose
	@SerializedName("EQUIPMENT_SRLNO")
	private String equipmentSrlNo;
	
	@Expose
	@SerializedName("GSSPSS_CD")
	private String gsspss_cd; 
	
	
	 /**
	  * Returns only the employee name, so the object shows as that name wherever it is turned into
	  * text. When no name was set it returns null, and string concatenation then prints "null".
	  */
	 public String toString() {
	 return employee_name;
	 }

	public String getGsspss_cd() {
		return gsspss_cd;
	}

	public void setGsspss_cd(String gsspss_cd) {
		this.gsspss_cd = gsspss_cd;
	}

	public String getEquipmentSrlNo() {
		return equipmentSrlNo;
	}

	public void setEquipmentSrlNo(String equipmentSrlNo) {
		this.equipmentSrlNo = equipmentSrlNo;
	}

	public String getEmployee_cd() {
		return employee_cd;
	}

	public void setEmployee_cd(String employee_cd) {
		this.employee_cd = employee_cd;
	}

	public String getEmployee_name() {
		return employee_name;
	}

	public void setEmployee_name(String employee_name) {
		this.employee_name = employee_name;
	}

	public String getWp_designation() {
		return wp_designation;
	}

	public void setWp_designation(String wp_designation) {
		this.wp_designation = wp_designation;
	}

	public String getWp_typeid() {
		return wp_typeid;
	}

	public void setWp_typeid(String wp_typeid) {
		this.wp_typeid = wp_typeid;
	}

	
}
