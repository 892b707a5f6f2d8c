/*
 * Holds one row of voltage and current readings as thirteen strings: date, PSS name, equipment
 * name, time slot, three voltages, three currents, an energy meter value, a DC voltage and
 * remarks. The only constructor takes all thirteen in that order. There is no no-argument
 * constructor, so every instance is created with each value supplied, with null allowed.
 */
package com.model;

public class VoltCurrentModell {

	/**
	 * The fields are package-private and hold text as given; readings are not parsed, so "230" and
	 * "230.0" stay distinct and an empty string is kept as is.
	 */
	String curr_date;
	String pSS_Name;
	String equip_Name;
	String time_Slot;
	String voltage_RY;
	String voltage_YR;
	String voltage_BY;
	String current_R;
	String current_Y;
	String current_B;
	String energy_Meter;
	String voltage_DC;
	String remarks;
	
	public String getCurr_date() {
		return curr_date;
	}
	public void setCurr_date(String curr_date) {
		this.curr_date = curr_date;
	}
	
	/**
	 * The first parameter is named date but is stored in curr_date. Because all thirteen
	 * parameters are Strings, passing two readings in swapped order, e.g. current_Y before
	 * current_R, compiles and silently stores them crosswise.
	 */
	public VoltCurrentModell(String date, String pSS_Name, String equip_Name, String time_Slot, String voltage_RY,
			String voltage_YR, String voltage_BY, String current_R, String current_Y, String current_B,
			String energy_Meter, String voltage_DC, String remarks) {
		super();
		this.curr_date=date;
		this.pSS_Name = pSS_Name;
		this.equip_Name = equip_Name;
		this.time_Slot = time_Slot;
		this.voltage_RY = voltage_RY;
		this.voltage_YR = voltage_YR;
		this.voltage_BY = voltage_BY;
		this.current_R = current_R;
		this.current_Y = current_Y;
		this.current_B = current_B;
		this.energy_Meter = energy_Meter;
		this.voltage_DC = voltage_DC;
		this.remarks = remarks;
	}
	
	/**
	 * The getter and setter use a lowercase p (getpSS_Name) to match the field name.
	 */
	public String getpSS_Name() {
		return pSS_Name;
	}
	public void setpSS_Name(String pSS_Name) {
		this.pSS_Name = pSS_Name;
	}
	public String getEquip_Name() {
		return equip_Name;
	}
	public void setEquip_Name(String equip_Name) {
		this.equip_Name = equip_Name;
	}
	public String getTime_Slot() {
		return time_Slot;
	}
	public void setTime_Slot(String time_Slot) {
		this.time_Slot = time_Slot;
	}
	public String getVoltage_RY() {
		return voltage_RY;
	}
	public void setVoltage_RY(String voltage_RY) {
		this.voltage_RY = voltage_RY;
	}
	public String getVoltage_YR() {
		return voltage_YR;
	}
	public void setVoltage_YR(String voltage_YR) {
		this.voltage_YR = voltage_YR;
	}
	public String getVoltage_BY() {
		return voltage_BY;
	}
	public void setVoltage_BY(String voltage_BY) {
		this.voltage_BY = voltage_BY;
	}
	public String getCurrent_R() {
		return current_R;
	}
	public void setCurrent_R(String current_R) {
		this.current_R = current_R;
	}
	public String getCurrent_Y() {
		return current_Y;
	}
	public void setCurrent_Y(String current_Y) {
		this.current_Y = current_Y;
	}
	public String getCurrent_B() {
		return current_B;
	}
	public void setCurrent_B(String current_B) {
		this.current_B = current_B;
	}
	public String getEnergy_Meter() {
		return energy_Meter;
	}
	public void setEnergy_Meter(String energy_Meter) {
		this.energy_Meter = energy_Meter;
	}
	public String getVoltage_DC() {
		return voltage_DC;
	}
	public void setVoltage_DC(String voltage_DC) {
		this.voltage_DC = voltage_DC;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	

}
