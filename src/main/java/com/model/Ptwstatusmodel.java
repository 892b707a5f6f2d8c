/*
 * Holds four strings about a PTW: a number value, a conducted-on value, and a status and a number
 * kept under db_ names. The four-argument constructor assigns them in that parameter order, while
 * the no-argument constructor leaves all four null for filling through the setters.
 */
package com.model;

public class Ptwstatusmodel {
	private String ptwno_Val;
	private String conductedOn;
	private String db_status;
	private String db_ptwNo;

	public Ptwstatusmodel(String ptwno_Val, String conductedOn, String db_status, String db_ptwNo) {
		super();
		this.ptwno_Val = ptwno_Val;
		this.conductedOn = conductedOn;
		this.db_status = db_status;
		this.db_ptwNo = db_ptwNo;
	}

	public Ptwstatusmodel() {
	}

	public String getPtwno_Val() {
		return ptwno_Val;
	}

	public void setPtwno_Val(String ptwno_Val) {
		this.ptwno_Val = ptwno_Val;
	}

	public String getConductedOn() {
		return conductedOn;
	}

	public void setConductedOn(String conductedOn) {
		this.conductedOn = conductedOn;
	}

	public String getDb_status() {
		return db_status;
	}

	public void setDb_status(String db_status) {
		this.db_status = db_status;
	}

	public String getDb_ptwNo() {
		return db_ptwNo;
	}

	public void setDb_ptwNo(String db_ptwNo) {
		this.db_ptwNo = db_ptwNo;
	}

}
