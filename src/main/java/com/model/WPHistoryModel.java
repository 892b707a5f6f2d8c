/*
 * Holds one history row as nine strings, each bound by Gson's @SerializedName to its JSON key.
 * Every field is marked @Expose, so each is included even when Gson excludes unannotated fields.
 * The class implements Serializable with a fixed serialVersionUID.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WPHistoryModel implements Serializable{
	
	private static final long serialVersionUID = -6358127408378847053L;
	@Expose
	@SerializedName("SRLNO")
	private String srlno;
	@Expose
	@SerializedName("EMPLOYEE_NAME")
	private String empName;
	@Expose
	@SerializedName("INSERTEDBY")
	private String insertedby;
	@Expose
	@SerializedName("INSERT_DT")
	private String insert_dt;
	@Expose
	@SerializedName("TYPEOFTRANSFER")
	private String transfr_type;
	/**
	 * The field emark is what Gson fills from the REMARK key, and getEmark and setEmark expose it
	 * under that name.
	 */
	@Expose
	@SerializedName("REMARK")
	private String emark;
	
	@Expose
	@SerializedName("WORKINGPARTYNUMBER")
	private String wpNumbr;
	
	/**
	 * These two keys contain a space, so the input must carry "RETURN DATE" and "RETURN REMARKS"
	 * exactly; a key written without the space leaves its field null.
	 */
	@Expose
	@SerializedName("RETURN DATE")
	private String wpRtrnDt;
	
	@Expose
	@SerializedName("RETURN REMARKS")
	private String wpRtrnRmrk;
	
	public String getSrlno() {
		return srlno;
	}
	public void setSrlno(String srlno) {
		this.srlno = srlno;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public String getInsertedby() {
		return insertedby;
	}
	public void setInsertedby(String insertedby) {
		this.insertedby = insertedby;
	}
	/**
	 * insert_dt and wpRtrnDt hold raw date text, so sorting on them compares characters, not
	 * dates.
	 */
	public String getInsert_dt() {
		return insert_dt;
	}
	public void setInsert_dt(String insert_dt) {
		this.insert_dt = insert_dt;
	}
	
	public String getTransfr_type() {
		return transfr_type;
	}
	public void setTransfr_type(String transfr_type) {
		this.transfr_type = transfr_type;
	}
	public String getEmark() {
		return emark;
	}
	public void setEmark(String emark) {
		this.emark = emark;
	}
	public String getWpNumbr() {
		return wpNumbr;
	}
	public void setWpNumbr(String wpNumbr) {
		this.wpNumbr = wpNumbr;
	}
	public String getWpRtrnDt() {
		return wpRtrnDt;
	}
	public void setWpRtrnDt(String wpRtrnDt) {
		this.wpRtrnDt = wpRtrnDt;
	}
	
	public String getWpRtrnRmrk() {
		return wpRtrnRmrk;
	}
	public void setWpRtrnRmrk(String wpRtrnRmrk) {
		this.wpRtrnRmrk = wpRtrnRmrk;
	}
	

}
