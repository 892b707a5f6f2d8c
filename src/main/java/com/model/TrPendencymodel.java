/*
 * Holds one tripping pendency record as twenty package-private fields, each with a getter and a
 * setter; other classes in com.model can also read and write the fields directly. Several ids come
 * with a matching name (fault reason, relay action, test-charge status, PSS, feeder), but the
 * class keeps no link between them, so setting an id leaves its name untouched and the reverse.
 * Times and the restoration value are plain strings and are never parsed here.
 */
package com.model;

public class TrPendencymodel {
	String TRIPING_NUMBER;
	/**
	 * The int fields start at 0 when never set, so a record with no fault reason, relay action,
	 * count, feeder or PSS reads the same as one whose value really is 0.
	 */
	int FAULT_REASON_ID;
	/**
	 * Unlike the other ids, this one is a String, so it defaults to null rather than 0, and
	 * comparing it with the int ids needs a conversion.
	 */
	String TEST_CHRGE_STATUS_ID;
	int RELAY_ACTION_ID;
	/**
	 * The count is stored as given; nothing in this class increments it or ties it to
	 * TEST_CHRGE_TIME.
	 */
	int TESTCHARGE_COUNT;
	int FEEDER_ID;
	int PSS_ID;
	String TRIPING_REG_NO;
	String RELAY_ACTION_NAME;
	String TEST_CHRGE_TIME;
	String TEST_CHRGE_STATUS_NAME;
	String REMARK_TEXT;
	String RESTORATION_VAL;
	String PSS_NAME;
	String FEEDRER_NAME;
	String TRIPING_TIME;
	String FAULT_REASON_NAME;
	String USER_BY;
	String CONDUCTED_ON;
	String INS_TRIPING_RESPONS_ID;
	
	
	public String getINS_TRIPING_RESPONS_ID() {
		return INS_TRIPING_RESPONS_ID;
	}

	public void setINS_TRIPING_RESPONS_ID(String iNS_TRIPING_RESPONS_ID) {
		INS_TRIPING_RESPONS_ID = iNS_TRIPING_RESPONS_ID;
	}

	public String getTRIPING_NUMBER() {
		return TRIPING_NUMBER;
	}

	public void setTRIPING_NUMBER(String tRIPING_NUMBER) {
		TRIPING_NUMBER = tRIPING_NUMBER;
	}

	public int getFAULT_REASON_ID() {
		return FAULT_REASON_ID;
	}

	public void setFAULT_REASON_ID(int fAULT_REASON_ID) {
		FAULT_REASON_ID = fAULT_REASON_ID;
	}

	public String getTEST_CHRGE_STATUS_ID() {
		return TEST_CHRGE_STATUS_ID;
	}

	public void setTEST_CHRGE_STATUS_ID(String tEST_CHRGE_STATUS_ID) {
		TEST_CHRGE_STATUS_ID = tEST_CHRGE_STATUS_ID;
	}

	public int getRELAY_ACTION_ID() {
		return RELAY_ACTION_ID;
	}

	public void setRELAY_ACTION_ID(int rELAY_ACTION_ID) {
		RELAY_ACTION_ID = rELAY_ACTION_ID;
	}

	public int getFEEDER_ID() {
		return FEEDER_ID;
	}

	public void setFEEDER_ID(int fEEDER_ID) {
		FEEDER_ID = fEEDER_ID;
	}

	public int getPSS_ID() {
		return PSS_ID;
	}

	public void setPSS_ID(int pSS_ID) {
		PSS_ID = pSS_ID;
	}

	public String getTRIPING_REG_NO() {
		return TRIPING_REG_NO;
	}

	public void setTRIPING_REG_NO(String tRIPING_REG_NO) {
		TRIPING_REG_NO = tRIPING_REG_NO;
	}

	public String getRELAY_ACTION_NAME() {
		return RELAY_ACTION_NAME;
	}

	public void setRELAY_ACTION_NAME(String rELAY_ACTION_NAME) {
		RELAY_ACTION_NAME = rELAY_ACTION_NAME;
	}

	public String getTEST_CHRGE_TIME() {
		return TEST_CHRGE_TIME;
	}

	public void setTEST_CHRGE_TIME(String tEST_CHRGE_TIME) {
		TEST_CHRGE_TIME = tEST_CHRGE_TIME;
	}

	public String getTEST_CHRGE_STATUS_NAME() {
		return TEST_CHRGE_STATUS_NAME;
	}

	public void setTEST_CHRGE_STATUS_NAME(String tEST_CHRGE_STATUS_NAME) {
		TEST_CHRGE_STATUS_NAME = tEST_CHRGE_STATUS_NAME;
	}

	public String getREMARK_TEXT() {
		return REMARK_TEXT;
	}

	public void setREMARK_TEXT(String rEMARK_TEXT) {
		REMARK_TEXT = rEMARK_TEXT;
	}

	public String getRESTORATION_VAL() {
		return RESTORATION_VAL;
	}

	public void setRESTORATION_VAL(String rESTORATION_VAL) {
		RESTORATION_VAL = rESTORATION_VAL;
	}

	public String getPSS_NAME() {
		return PSS_NAME;
	}

	public void setPSS_NAME(String pSS_NAME) {
		PSS_NAME = pSS_NAME;
	}

	public String getFEEDRER_NAME() {
		return FEEDRER_NAME;
	}

	public void setFEEDRER_NAME(String fEEDRER_NAME) {
		FEEDRER_NAME = fEEDRER_NAME;
	}

	public String getTRIPING_TIME() {
		return TRIPING_TIME;
	}

	public void setTRIPING_TIME(String tRIPING_TIME) {
		TRIPING_TIME = tRIPING_TIME;
	}

	public String getFAULT_REASON_NAME() {
		return FAULT_REASON_NAME;
	}

	public void setFAULT_REASON_NAME(String fAULT_REASON_NAME) {
		FAULT_REASON_NAME = fAULT_REASON_NAME;
	}

	public String getUSER_BY() {
		return USER_BY;
	}

	public void setUSER_BY(String uSER_BY) {
		USER_BY = uSER_BY;
	}

	public String getCONDUCTED_ON() {
		return CONDUCTED_ON;
	}

	public void setCONDUCTED_ON(String cONDUCTED_ON) {
		CONDUCTED_ON = cONDUCTED_ON;
	}

	/**
	 * The count accessors behave like the rest and do no bounds check, so a negative value is kept
	 * exactly as passed.
	 */
	public int getTESTCHARGE_COUNT() {
		return TESTCHARGE_COUNT;
	}

	public void setTESTCHARGE_COUNT(int tESTCHARGE_COUNT) {
		TESTCHARGE_COUNT = tESTCHARGE_COUNT;
	}

}
