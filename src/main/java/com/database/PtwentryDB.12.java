package com.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.utils.InterruptionDateComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * SQLite helper; these methods read TABLE_INTERRUPT rows into InterruptDataModal lists. Both read
 * methods map the same columns the same way, so a column added to one should be added to the
 * other.
 */
public class PtwentryDB extends SQLiteOpenHelper{

	/*****************For Interruption***********************************************************************/

	public ArrayList<InterruptDataModal> getInterruptClosedDataList() {
		ArrayList<InterruptDataModal> interruptDataList = new ArrayList<InterruptDataModal>();
		interruptDataList.clear();
		SQLiteDatabase db = getReadableDatabase();
		// The query has no ORDER BY, so the order of the returned list comes only from the sort
		// after the database is closed.
		String query = "select * from TABLE_INTERRUPT WHERE SAVE_STATUS = 3";
		Cursor ClosedCursor = db.rawQuery(query, null);
		if (ClosedCursor.moveToFirst()) {
			do {
				InterruptDataModal idModal = new InterruptDataModal();

				// VOLTAGE_LEVEL and GSS_PSS_NAME are read without a guard. If either column is
				// absent, getColumnIndex returns -1, getString throws, and the whole method fails
				// rather than this one field.
				idModal.setVOLTAGE_LEVEL(ClosedCursor.getString(ClosedCursor.getColumnIndex("VOLTAGE_LEVEL")));

				idModal.setGSS_PSS_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("GSS_PSS_NAME")));

				// This is the guarded read pattern. A missing column gives index -1 and getString
				// throws, so the catch stores "". A column that exists but holds NULL does not
				// throw: getString returns null and null is stored.
				try {
					idModal.setEQUIPMENT_TYPE(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_TYPE")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setEQUIPMENT_TYPE("");
				}

				try {
					idModal.setEQUIPMENT_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_NAME")));
				}
				catch (Exception e){
					idModal.setEQUIPMENT_NAME("");
				}

				try {
					idModal.setSRLNO(ClosedCursor.getString(ClosedCursor.getColumnIndex("SRLNO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setSRLNO("");
				}

				try {
					idModal.setTYPE_OF_INTERRUPT(ClosedCursor.getString(ClosedCursor.getColumnIndex("TYPE_OF_INTERRUPT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT("");
				}

				try {
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE(ClosedCursor.getString(ClosedCursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
				}

				try {
					idModal.setINTERRUPT_START_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_START_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_START_TIME("");
				}

				try {
					idModal.setPSR_NO(ClosedCursor.getString(ClosedCursor.getColumnIndex("PSR_NO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setPSR_NO("");
				}

				try {
					idModal.setCSR_NO(ClosedCursor.getString(ClosedCursor.getColumnIndex("CSR_NO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCSR_NO("");
				}

				try {
					idModal.setLOAD_AMP(ClosedCursor.getString(ClosedCursor.getColumnIndex("LOAD_AMP")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setLOAD_AMP("");
				}


				try {
					idModal.setREALY_ACTION(ClosedCursor.getString(ClosedCursor.getColumnIndex("REALY_ACTION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setREALY_ACTION("");
				}


				try {
					idModal.setFAULT_CURRENT(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_CURRENT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_CURRENT("");
				}

				try {
					idModal.setIS_PTW_REQUIRED(ClosedCursor.getString(ClosedCursor.getColumnIndex("IS_PTW_REQUIRED")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setIS_PTW_REQUIRED("");
				}

				try {
					idModal.setISCLOSEINTR(ClosedCursor.getString(ClosedCursor.getColumnIndex("ISCLOSEINTR")));
				} catch (Exception e) {
					e.printStackTrace();
					idModal.setISCLOSEINTR("");
				}

				try {
					idModal.setTRAIL_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("TRAIL_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTRAIL_TIME("");
				}

				try {
					idModal.setINTERRUPT_END_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_END_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_END_TIME("");
				}


				try {
					idModal.setRESTORATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("RESTORATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORATION("");
				}


				try {
					idModal.setOPERATOR_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("OPERATOR_NAME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setOPERATOR_NAME("");
				}

				try {
					idModal.setWEATHER_ID(ClosedCursor.getString(ClosedCursor.getColumnIndex("WEATHER_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setWEATHER_ID("");
				}

				try {
					idModal.setCONNECTED_GSS_PSS(ClosedCursor.getString(ClosedCursor.getColumnIndex("CONNECTED_GSS_PSS")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_GSS_PSS("");
				}


				try {
					// The column CONNECTED_TRUNCK_FEEDER feeds setCONNECTED_TRUNCK_FEEDE. The
					// column name and the setter name differ, so go by the column string when
					// renaming either one.
					idModal.setCONNECTED_TRUNCK_FEEDE(ClosedCursor.getString(ClosedCursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_TRUNCK_FEEDE("");
				}

				try {
					idModal.setOV_REQUIRED(ClosedCursor.getString(ClosedCursor.getColumnIndex("OV_REQUIRED")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setOV_REQUIRED("");
				}

				try {
					// The column OV_CODE feeds setOV_ODE. On failure no fallback is set, so the
					// field keeps whatever a new InterruptDataModal holds. EQUIPMENT_ID, REMARKS,
					// APP_PSRNO, INSERTED_BY and UPDATED_BY below behave the same way.
					idModal.setOV_ODE(ClosedCursor.getString(ClosedCursor.getColumnIndex("OV_CODE")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setRESTORED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("RESTORED_BY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORED_BY("");
				}

				try {
					idModal.setTRIPPING_RESPONSIBILITY(ClosedCursor.getString(ClosedCursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTRIPPING_RESPONSIBILITY("");
				}

				try {
					idModal.setDELAY_DUE_TO(ClosedCursor.getString(ClosedCursor.getColumnIndex("DELAY_DUE_TO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_DUE_TO("");
				}

				try {
					idModal.setDELAY_SUB_CATEGORY(ClosedCursor.getString(ClosedCursor.getColumnIndex("DELAY_SUB_CATEGORY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_SUB_CATEGORY("");
				}

				try {
					idModal.setFAULT_INFO(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_INFO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_INFO("");
				}

				try {
					idModal.setFAULT_LOCATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_LOCATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_LOCATION("");
				}

				try {
					idModal.setMETHOD_OF_RESTORATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("METHOD_OF_RESTORATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setMETHOD_OF_RESTORATION("");
				}

				try {
					idModal.setAFFECTED_AREA(ClosedCursor.getString(ClosedCursor.getColumnIndex("AFFECTED_AREA")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setAFFECTED_AREA("");
				}

				try {
					idModal.setAFFCT_CONS_CNT(ClosedCursor.getString(ClosedCursor.getColumnIndex("AFFCT_CONS_CNT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setAFFCT_CONS_CNT("");
				}

				try {
					// READ_FLAG and SENT_FLAG fall back to "0" rather than "" when the column
					// can't be read.
					idModal.setREAD_FLAG(ClosedCursor.getString(ClosedCursor.getColumnIndex("READ_FLAG")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setREAD_FLAG("0");
				}

				try {
					idModal.setSENT_FLAG(ClosedCursor.getString(ClosedCursor.getColumnIndex("SENT_FLAG")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setSENT_FLAG("0");
				}

				try {
					idModal.setINTERRUPT_KEY(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_KEY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_KEY("");
				}

				try {
					idModal.setEQUIPMENT_ID(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setREMARKS(ClosedCursor.getString(ClosedCursor.getColumnIndex("REMARKS")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setAPP_PSRNO(ClosedCursor.getString(ClosedCursor.getColumnIndex("APP_PSRNO")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setINSERTED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("INSERTED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setUPDATED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("UPDATED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// One model is added per cursor row, in cursor order; sorting happens only after
				// the loop.
				interruptDataList.add(idModal);

			} while (ClosedCursor.moveToNext());
		}
		// This closes the database from getReadableDatabase, and SQLiteOpenHelper opens it again
		// on the next get call. The models are already filled by now, so the sort below needs no
		// database.
		db.close();
		Collections.sort(interruptDataList, new InterruptionDateComparator());
		return interruptDataList;
	}


	/**
	 * Returns the TABLE_INTERRUPT rows whose SRLNO equals the given number, sorted the same way as
	 * getInterruptClosedDataList. There is no SAVE_STATUS filter, so a row of any status matches.
	 * It returns a list because the query can match several rows, and the list is empty when none
	 * match.
	 */
	public  ArrayList<InterruptDataModal> FetchIndividualIntruptionData(int SRLNO) {
		ArrayList<InterruptDataModal> interruptDataList = new ArrayList<InterruptDataModal>();

		interruptDataList.clear();
		// The int is written inside quotes as a text literal, for example 42 becomes SRLNO ='42'.
		// How that compares with stored values follows SQLite's type affinity rules for the SRLNO
		// column.
		String select = "select * from TABLE_INTERRUPT WHERE SRLNO ='"+SRLNO+"'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(select, null);
		if (cursor.moveToFirst()) {
			do {
				InterruptDataModal idModal = new InterruptDataModal();
				// These two reads are unguarded, as in getInterruptClosedDataList. A missing
				// column here throws out of the method instead of blanking the field.
				idModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
				idModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));

				// As above, the catch only covers a column that can't be read. A NULL value comes
				// back as null, not "".
				try {
					idModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setEQUIPMENT_TYPE("");
				}

				try {
					idModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));

				}catch (Exception e){
					idModal.setEQUIPMENT_NAME("");
				}
				try {
					idModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setSRLNO("");
				}
				try {
					idModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT("");
				}
				try {
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
				}
				try {
					idModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_START_TIME("");
				}
				try {
					idModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setPSR_NO("");
				}
				try {
					idModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCSR_NO("");
				}
				try {
					idModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setLOAD_AMP("");
				}

				try {
					idModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setREALY_ACTION("");
				}

				try {
					idModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_CURRENT("");
				}
				try {
					idModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setIS_PTW_REQUIRED("");
				}


				try {
					idModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setISCLOSEINTR("");
				}



				try {
					idModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTRAIL_TIME("");
				}

				try {
					idModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_END_TIME("");
				}

				try {
					idModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORATION("");
				}
				try {
					idModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setOPERATOR_NAME("");
				}
				try {
					idModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setWEATHER_ID("");
				}
				try {
					idModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_GSS_PSS("");
				}

				try {
					// The column CONNECTED_TRUNCK_FEEDER maps to setCONNECTED_TRUNCK_FEEDE, the
					// same mapping as in getInterruptClosedDataList.
					idModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_TRUNCK_FEEDE("");
				}

				try {
					idModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setOV_REQUIRED("");
				}
				try {
					// The column OV_CODE maps to setOV_ODE and has no fallback, so on failure the
					// field keeps the model's initial value.
					idModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
				}catch (Exception e){
					e.printStackTrace();

				}

				try {
					idModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORED_BY("");
				}
				try {
					idModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTRIPPING_RESPONSIBILITY("");
				}

				try {
					idModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_DUE_TO("");
				}

				try {
					idModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_SUB_CATEGORY("");
				}
				try {
					idModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_INFO("");
				}

				try {
					idModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_LOCATION("");
				}

				try {
					idModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setMETHOD_OF_RESTORATION("");
				}
				try {
					idModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setAFFECTED_AREA("");
				}

				try {
					idModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setAFFCT_CONS_CNT("");
				}

				try {
					// READ_FLAG and SENT_FLAG default to "0" here as well, so both read methods
					// give the same value when the column is missing.
					idModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setREAD_FLAG("0");
				}
				try {
					idModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setSENT_FLAG("0");
				}
				try {
					idModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_KEY("");
				}

				try {
					idModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}


				interruptDataList.add(idModal);
			} while (cursor.moveToNext());
		}
		// The database is closed before sorting. The models no longer depend on the cursor, and
		// the next getReadableDatabase call reopens the database.
		db.close();
		Collections.sort(interruptDataList, new InterruptionDateComparator());
		return interruptDataList;
	}

}
