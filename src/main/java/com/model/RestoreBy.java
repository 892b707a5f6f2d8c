/*
 * Pairs a restore id with its description; both start as empty strings, so the getters return ""
 * rather than null until a setter changes them.
 */
package com.model;

public class RestoreBy {
	String RESTORED_DESC = "";
	String RESTORED_ID = "";

	public String getRESTORED_DESC() {
		return RESTORED_DESC;
	}

	public void setRESTORED_DESC(String rESTORED_DESC) {
		RESTORED_DESC = rESTORED_DESC;
	}

	public String getRESTORED_ID() {
		return RESTORED_ID;
	}

	public void setRESTORED_ID(String rESTORED_ID) {
		RESTORED_ID = rESTORED_ID;
	}

	
	/**
	 * Returns only the description, so the id stays hidden wherever the object is turned into
	 * text.
	 */
	@Override
	public String toString() {
		return RESTORED_DESC;
	}
}
