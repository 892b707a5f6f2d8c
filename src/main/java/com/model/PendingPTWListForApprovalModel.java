/*
 * Carries one row of a pending PTW list as plain strings, with each field bound by Gson's
 * @SerializedName to a JSON key written as a display heading, spaces and punctuation included.
 * Gson fills the fields by reflection on read, and the getters hand them back unchanged. Nothing
 * is parsed, trimmed or checked, so a key that is absent from the input leaves its field null.
 * @Expose matters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation;
 * all twenty-one data fields carry it, so each is included either way.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPTWListForApprovalModel {

	private static final long serialVersionUID = -6358127408378847053L;
	@Expose
	@SerializedName("PTW NO")
	private String ptw_No;

	@Expose
	@SerializedName("PTW STATUS")
	private String ptw_Status;

	@Expose
	@SerializedName("VOLTAGE")
	private String voltage;
	/**
	 * The slash in "GSS/PSS NAME" is part of the key text, not a path, so the input must carry
	 * that exact string as a single key.
	 */
	@Expose
	@SerializedName("GSS/PSS NAME")
	private String gsspss_Name;

	@Expose
	@SerializedName("CIRCLE NAME")
	private String circle_Name;

	@Expose
	@SerializedName("DIVISION NAME")
	private String div_Name;

	@Expose
	@SerializedName("SUBDIVISION NAME")
	private String subdiv_Name;

	@Expose
	@SerializedName("SECTION NAME")
	private String section_Name;

	/**
	 * Key matching is exact and case-sensitive, so "EQUP. TYPE" must stay as written, abbreviation
	 * and dot included. The same holds for "WORK DESRIPTION" below, and editing either spelling
	 * makes that field read as null.
	 */
	@Expose
	@SerializedName("EQUP. TYPE")
	private String equip_Type;

	@Expose
	@SerializedName("EQUIPMENT NAME")
	private String equipment_Name;

	@Expose
	@SerializedName("ACCOUNT OF")
	private String accountOf;

	@Expose
	@SerializedName("OUTAGE TYPE")
	private String outage_Type;

	@Expose
	@SerializedName("OUTAGE SUB TYPE")
	private String outage_Subtype;

	@Expose
	@SerializedName("WORKING PARTY")
	private String working_Party;

	@Expose
	@SerializedName("WORK DESRIPTION")
	private String work_desc;

	@Expose
	@SerializedName("ISOLATION TYPE")
	private String isolation_Type;

	@Expose
	@SerializedName("BREAKER OPENED AT PSS")
	private String breaker_Opened_Atpss;

	@Expose
	@SerializedName("GOD OPENED AT PSS")
	private String god_Opened_Atpss;

	@Expose
	@SerializedName("ISOLATION POINT OUTSIDE PSS")
	private String isopt_Outsidepss;

	/**
	 * The load is kept as the raw text under "LOAD(AMP.)", not as a number, so a value such as
	 * "12.5" or an empty string passes through untouched and any arithmetic needs its own parsing.
	 */
	@Expose
	@SerializedName("LOAD(AMP.)")
	private String load;

	@Expose
	@SerializedName("AFF.LT.CONS.")
	private String afflt_Cons;

	/**
	 * The accessors are plain pass-throughs with no defaults, so each getter returns null until
	 * Gson or a setter has filled its field.
	 */
	public String getPtw_No() {
		return ptw_No;
	}

	public void setPtw_No(String ptw_No) {
		this.ptw_No = ptw_No;
	}

	public String getPtw_Status() {
		return ptw_Status;
	}

	public void setPtw_Status(String ptw_Status) {
		this.ptw_Status = ptw_Status;
	}

	public String getVoltage() {
		return voltage;
	}

	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}

	public String getGsspss_Name() {
		return gsspss_Name;
	}

	public void setGsspss_Name(String gsspss_Name) {
		this.gsspss_Name = gsspss_Name;
	}

	public String getCircle_Name() {
		return circle_Name;
	}

	public void setCircle_Name(String circle_Name) {
		this.circle_Name = circle_Name;
	}

	public String getDiv_Name() {
		return div_Name;
	}

	public void setDiv_Name(String div_Name) {
		this.div_Name = div_Name;
	}

	public String getSubdiv_Name() {
		return subdiv_Name;
	}

	public void setSubdiv_Name(String subdiv_Name) {
		this.subdiv_Name = subdiv_Name;
	}

	public String getSection_Name() {
		return section_Name;
	}

	public void setSection_Name(String section_Name) {
		this.section_Name = section_Name;
	}

	public String getEquip_Type() {
		return equip_Type;
	}

	public void setEquip_Type(String equip_Type) {
		this.equip_Type = equip_Type;
	}

	public String getEquipment_Name() {
		return equipment_Name;
	}

	public void setEquipment_Name(String equipment_Name) {
		this.equipment_Name = equipment_Name;
	}

	public String getAccountOf() {
		return accountOf;
	}

	public void setAccountOf(String accountOf) {
		this.accountOf = accountOf;
	}

	public String getOutage_Type() {
		return outage_Type;
	}

	public void setOutage_Type(String outage_Type) {
		this.outage_Type = outage_Type;
	}

	public String getOutage_Subtype() {
		return outage_Subtype;
	}

	public void setOutage_Subtype(String outage_Subtype) {
		this.outage_Subtype = outage_Subtype;
	}

	public String getWorking_Party() {
		return working_Party;
	}

	public void setWorking_Party(String working_Party) {
		this.working_Party = working_Party;
	}

	public String getWork_desc() {
		return work_desc;
	}

	public void setWork_desc(String work_desc) {
		this.work_desc = work_desc;
	}

	public String getIsolation_Type() {
		return isolation_Type;
	}

	public void setIsolation_Type(String isolation_Type) {
		this.isolation_Type = isolation_Type;
	}

	public String getBreaker_Opened_Atpss() {
		return breaker_Opened_Atpss;
	}

	public void setBreaker_Opened_Atpss(String breaker_Opened_Atpss) {
		this.breaker_Opened_Atpss = breaker_Opened_Atpss;
	}

	public String getGod_Opened_Atpss() {
		return god_Opened_Atpss;
	}

	public void setGod_Opened_Atpss(String god_Opened_Atpss) {
		this.god_Opened_Atpss = god_Opened_Atpss;
	}

	public String getIsopt_Outsidepss() {
		return isopt_Outsidepss;
	}

	public void setIsopt_Outsidepss(String isopt_Outsidepss) {
		this.isopt_Outsidepss = isopt_Outsidepss;
	}

	public String getLoad() {
		return load;
	}

	public void setLoad(String load) {
		this.load = load;
	}

	public String getAfflt_Cons() {
		return afflt_Cons;
	}

	public void setAfflt_Cons(String afflt_Cons) {
		this.afflt_Cons = afflt_Cons;
	}

}
