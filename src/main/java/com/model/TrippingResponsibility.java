package com.model;

/**
 * Pairs a tripping id with its description, both defaulting to empty strings. toString returns
 * only the description, so any text rendering shows the description without the id.
 */
public class TrippingResponsibility {
	String TRIP_ID = "";
	String TRIPPING_DESC = "";

	public String getTRIP_ID() {
		return TRIP_ID;
	}

	public void setTRIP_ID(String tRIP_ID) {
		TRIP_ID = tRIP_ID;
	}

	public String getTRIPPING_DESC() {
		return TRIPPING_DESC;
	}

	public void setTRIPPING_DESC(String tRIPPING_DESC) {
		TRIPPING_DESC = tRIPPING_DESC;
	}

	@Override
	public String toString() {
		return TRIPPING_DESC;
	}
}
