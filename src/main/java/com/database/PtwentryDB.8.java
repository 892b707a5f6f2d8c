package com.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper subclass whose methods read single interrupt records from TABLE_INTERRUPT by
 * INTERRUPT_KEY. Every value is copied as a string into an InterruptDataModal.
 */
public class PtwentryDB extends SQLiteOpenHelper {


    /**
     * Loads the TABLE_INTERRUPT record for interruptKey into an InterruptDataModal. It fills the
     * same fields as getInterruptData. Only the read order differs: SRLNO is read right after
     * EQUIPMENT_NAME here. Each setter stands alone, so the order does not change the result.
     */
    public InterruptDataModal getInterruptData1(String interruptKey){
        ArrayList<InterruptDataModal> arrayList = new ArrayList<>();
        arrayList.clear();
        String INTERRUPT_SELECT_QUERY = "select * from TABLE_INTERRUPT WHERE INTERRUPT_KEY=? ";
        SQLiteDatabase select_DB = this.getReadableDatabase();
        // String.valueOf on a null key gives the four-character text "null", and that text is
        // bound to the placeholder. The query then matches only a row whose key is literally
        // "null". Because the key is bound to ?, its characters, quotes included, are compared as
        // data and are not parsed as SQL.
        Cursor cursor = select_DB.rawQuery(INTERRUPT_SELECT_QUERY, new String[]{String.valueOf(interruptKey)});
        InterruptDataModal interruptDataModal = null;
        if (cursor.moveToFirst()) {
            do {
                // A new modal is built for every row and replaces the previous one. When several
                // rows share INTERRUPT_KEY, only the last row the cursor yields is returned. With
                // no matching row the method returns null.
                interruptDataModal = new InterruptDataModal();
                // VOLTAGE_LEVEL and GSS_PSS_NAME are read outside any try. If either column is
                // missing, the exception leaves the method instead of falling back to "".
                interruptDataModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interruptDataModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));
                // Each column has its own try, so one failed read does not stop the rest.
                // getColumnIndex gives -1 for a column the result lacks, and reading index -1
                // throws, so the catch stores "". A SQL NULL does not throw: the framework cursor
                // returns null, and that null is stored as it is.
                try {
                    interruptDataModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setEQUIPMENT_TYPE("");
                }
                try {
                    interruptDataModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                }catch (Exception e){
                    interruptDataModal.setEQUIPMENT_NAME("");
                }
                try {
                    interruptDataModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setSRLNO("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    interruptDataModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_START_TIME("");
                }
                try {
                    interruptDataModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setPSR_NO("");
                }
                try {
                    interruptDataModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCSR_NO("");
                }
                try {
                    interruptDataModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setLOAD_AMP("");
                }
                try {
                    interruptDataModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setREALY_ACTION("");
                }
                try {
                    interruptDataModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_CURRENT("");
                }
                try {
                    interruptDataModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setIS_PTW_REQUIRED("");
                }
                try {
                    interruptDataModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setISCLOSEINTR("");
                }
                try {
                    interruptDataModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRAIL_TIME("");
                }
                try {
                    interruptDataModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_END_TIME("");
                }
                try {
                    interruptDataModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORATION("");
                }
                try {
                    interruptDataModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOPERATOR_NAME("");
                }
                try {
                    interruptDataModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setWEATHER_ID("");
                }
                try {
                    interruptDataModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_GSS_PSS("");
                }
                try {
                    // The column is CONNECTED_TRUNCK_FEEDER but the setter is
                    // setCONNECTED_TRUNCK_FEEDE. Renaming one side means matching the other by
                    // hand.
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE("");
                }
                try {
                    interruptDataModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOV_REQUIRED("");
                }
                try {
                    // The OV_CODE column feeds setOV_ODE. This catch sets no fallback, so after a
                    // failed read the field keeps whatever value a new InterruptDataModal starts
                    // with.
                    interruptDataModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORED_BY("");
                }
                try {
                    interruptDataModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    interruptDataModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_DUE_TO("");
                }
                try {
                    interruptDataModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_SUB_CATEGORY("");
                }

                try {
                    interruptDataModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_INFO("");
                }
                try {
                    interruptDataModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_LOCATION("");
                }
                try {
                    interruptDataModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setMETHOD_OF_RESTORATION("");
                }
                try {
                    interruptDataModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFECTED_AREA("");
                }
                try {
                    interruptDataModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFCT_CONS_CNT("");
                }
                // READ_FLAG and SENT_FLAG fall back to "0" rather than "". A failed read therefore
                // looks the same to callers as a stored "0".
                try {
                    interruptDataModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setREAD_FLAG("0");
                }
                try {
                    interruptDataModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setSENT_FLAG("0");
                }
                try {
                    interruptDataModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_KEY("");
                }

                // From here on, no catch sets a fallback. A failed read leaves EQUIPMENT_ID,
                // REMARKS, APP_PSRNO, INSERTED_BY and UPDATED_BY at their initial values in the
                // new modal.
                try {
                    interruptDataModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
            while (cursor.moveToNext());
        }
        // This closes the database from getReadableDatabase. The next getReadableDatabase call on
        // this helper opens it again.
        select_DB.close();
        return interruptDataModal;
    }

    /**
     * Loads the TABLE_INTERRUPT record for interruptKey. It reads the same columns with the same
     * fallbacks as getInterruptData1. A column added to one method has to be added to the other
     * for both to return the same fields.
     */
    public InterruptDataModal getInterruptData(String interruptKey){
        ArrayList<InterruptDataModal> arrayList = new ArrayList<>();
        arrayList.clear();
        String INTERRUPT_SELECT_QUERY = "select * from TABLE_INTERRUPT WHERE INTERRUPT_KEY=? ";
        SQLiteDatabase select_DB = this.getReadableDatabase();
        // As in getInterruptData1, a null key binds the text "null", and the key is passed as a
        // bound argument rather than as SQL.
        Cursor cursor = select_DB.rawQuery(INTERRUPT_SELECT_QUERY, new String[]{String.valueOf(interruptKey)});
        InterruptDataModal interruptDataModal = null;
        if (cursor.moveToFirst()) {
            do {
                // Only the last matching row survives; the method returns null when no row
                // matches.
                interruptDataModal = new InterruptDataModal();
                // This read and the next one have no try, so a missing column throws out of the
                // method.
                interruptDataModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interruptDataModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));
                // A column missing from the result makes getColumnIndex return -1, the read
                // throws, and "" is stored. A SQL NULL is stored as null.
                try {
                    interruptDataModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setEQUIPMENT_TYPE("");
                }
                try {
                    interruptDataModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                }catch (Exception e){
                    interruptDataModal.setEQUIPMENT_NAME("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    interruptDataModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setSRLNO("");
                }
                try {
                    interruptDataModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_START_TIME("");
                }
                try {
                    interruptDataModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setPSR_NO("");
                }
                try {
                    interruptDataModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCSR_NO("");
                }
                try {
                    interruptDataModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setLOAD_AMP("");
                }
                try {
                    interruptDataModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setREALY_ACTION("");
                }
                try {
                    interruptDataModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_CURRENT("");
                }
                try {
                    interruptDataModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setIS_PTW_REQUIRED("");
                }
                try {
                    interruptDataModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setISCLOSEINTR("");
                }
                try {
                    interruptDataModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRAIL_TIME("");
                }
                try {
                    interruptDataModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_END_TIME("");
                }
                try {
                    interruptDataModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORATION("");
                }
                try {
                    interruptDataModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOPERATOR_NAME("");
                }
                try {
                    interruptDataModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setWEATHER_ID("");
                }
                try {
                    interruptDataModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_GSS_PSS("");
                }
                try {
                    // The CONNECTED_TRUNCK_FEEDER column maps to setCONNECTED_TRUNCK_FEEDE.
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE("");
                }
                try {
                    interruptDataModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOV_REQUIRED("");
                }
                try {
                    // The OV_CODE column maps to setOV_ODE and has no fallback value.
                    interruptDataModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORED_BY("");
                }
                try {
                    interruptDataModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    interruptDataModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_DUE_TO("");
                }
                try {
                    interruptDataModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_SUB_CATEGORY("");
                }

                try {
                    interruptDataModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_INFO("");
                }
                try {
                    interruptDataModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_LOCATION("");
                }
                try {
                    interruptDataModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setMETHOD_OF_RESTORATION("");
                }
                try {
                    interruptDataModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFECTED_AREA("");
                }
                try {
                    interruptDataModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFCT_CONS_CNT("");
                }
                // An unreadable READ_FLAG or SENT_FLAG becomes "0", not "".
                try {
                    interruptDataModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setREAD_FLAG("0");
                }
                try {
                    interruptDataModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setSENT_FLAG("0");
                }
                try {
                    interruptDataModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_KEY("");
                }

                // These last five reads set no fallback, so after a failure the field keeps the
                // modal's initial value.
                try {
                    interruptDataModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
            while (cursor.moveToNext());
        }
        // Closing here makes the next getReadableDatabase call reopen the database.
        select_DB.close();
        return interruptDataModal;
    }

}
