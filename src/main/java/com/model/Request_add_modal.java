/*
 * Bundles eight strings: a checksum, a serial number, a test-charge date, a restore percentage,
 * who inserted the entry, a remark, a source and a trial-time id. An instance can be built empty
 * and filled through the setters, or filled in one step by the eight-argument constructor.
 */
package com.model;

public class Request_add_modal {
	private String checksum;
	private String Interruption_Srlno;
	private String Test_Charge_Date;
	private String Restore_Percentage;
	private String Inserted_BY;
	private String Remarks;
	private String source;
	private String TrialTimeID;

	public String getChecksum() {
		return checksum;
	}

	public String getTrialTime_ID() {
		return TrialTimeID;
	}

	public void setTrialTime_ID(String trialTime_ID) {
		TrialTimeID = trialTime_ID;
	}

	public Request_add_modal() {
	}

	/**
	 * Parameters are stored by position into fields with different names, e.g. trial_time_remark
	 * goes to Remarks and srlno goes to Interruption_Srlno. Because all eight are Strings,
	 * swapping two arguments still compiles but files the values under the wrong fields.
	 */
	public Request_add_modal(String checksum, String srlno, String testcharge_date, String restor_percent,
			String inserted_by, String trial_time_remark, String source, String trialTime_ID) {
		super();
		this.checksum = checksum;
		this.Interruption_Srlno = srlno;
		this.Test_Charge_Date = testcharge_date;
		this.Restore_Percentage = restor_percent;
		this.Inserted_BY = inserted_by;
		this.Remarks = trial_time_remark;
		this.source = source;
		this.TrialTimeID = trialTime_ID;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * Accessor names differ from the fields they wrap: getSrlno reads Interruption_Srlno, and
	 * getTrial_time_remark reads Remarks. Tools that map by field name and tools that map by
	 * getter name therefore see different property names.
	 */
	public String getSrlno() {
		return Interruption_Srlno;
	}

	public void setSrlno(String srlno) {
		this.Interruption_Srlno = srlno;
	}

	public String getTest_charge_date() {
		return Test_Charge_Date;
	}

	public void setTest_charge_date(String test_charge_date) {
		this.Test_Charge_Date = test_charge_date;
	}

	public String getRestor_percent() {
		return Restore_Percentage;
	}

	public void setRestor_percent(String restor_percent) {
		this.Restore_Percentage = restor_percent;
	}

	public String getInserted_by() {
		return Inserted_BY;
	}

	public void setInserted_by(String inserted_by) {
		this.Inserted_BY = inserted_by;
	}

	public String getTrial_time_remark() {
		return Remarks;
	}

	public void setTrial_time_remark(String trial_time_remark) {
		this.Remarks = trial_time_remark;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
