package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.model.MethodOfRestoration;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.util.ArrayList;

/**
 * Reads and writes the TABLE_INTERRUPT rows and reads the restoration-method master table. Each
 * method gets its own handle from getReadableDatabase or getWritableDatabase, and most close it
 * before they return. Flag columns are compared as the text '0' and '1', so callers must store
 * those exact strings.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    /**
     * Builds a model from every row with READ_FLAG '1' and SENT_FLAG '0', but each pass replaces
     * the one before, so only the last matching row is returned. It returns null when no row
     * matches.
     */
    public InterruptDataModal getInterruptDataOff() {
        ArrayList<InterruptDataModal> interruptDataModalList = new ArrayList<InterruptDataModal>();
        interruptDataModalList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        InterruptDataModal model = null;
        Cursor cursor = db.rawQuery("select * from TABLE_INTERRUPT WHERE READ_FLAG='1' AND SENT_FLAG='0' "
                , null);
        // moveToFirst returns false on an empty result, so the loop body never runs and model
        // stays null.
        if (cursor.moveToFirst()) {
            do {
                model = new InterruptDataModal();
                model.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                model.setGSS_PSS_NAME((cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME"))));
                // getColumnIndex gives -1 when a column is missing from the result, and
                // getString(-1) throws. Each catch then stores an empty string so the other fields
                // are still read. A column that exists but holds SQL NULL does not throw and
                // passes null into the model.
                try {
                    model.setEQUIPMENT_TYPE((cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setEQUIPMENT_TYPE("");
                }

                try {
                    model.setEQUIPMENT_NAME((cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME"))));
                } catch (Exception e) {
                    model.setEQUIPMENT_NAME("");
                }

                try {
                    model.setTYPE_OF_INTERRUPT((cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setTYPE_OF_INTERRUPT("");
                }
                try {
                    model.setTYPE_OF_INTERRUPT_SUB_TYPE((cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    model.setINTERRUPT_START_TIME((cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setINTERRUPT_START_TIME("");
                }
                try {
                    model.setPSR_NO((cursor.getString(cursor.getColumnIndex("PSR_NO"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setPSR_NO("");
                }
                try {
                    model.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setCSR_NO("");
                }
                try {
                    model.setLOAD_AMP((cursor.getString(cursor.getColumnIndex("LOAD_AMP"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setLOAD_AMP("");
                }
                try {
                    model.setREALY_ACTION((cursor.getString(cursor.getColumnIndex("REALY_ACTION"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setREALY_ACTION("");
                }
                try {
                    model.setFAULT_CURRENT((cursor.getString(cursor.getColumnIndex("FAULT_CURRENT"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setFAULT_CURRENT("");
                }
                try {
                    model.setIS_PTW_REQUIRED((cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setIS_PTW_REQUIRED("");
                }
                try {
                    model.setISCLOSEINTR((cursor.getString(cursor.getColumnIndex("ISCLOSEINTR"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setISCLOSEINTR("");
                }
                try {
                    model.setTRAIL_TIME((cursor.getString(cursor.getColumnIndex("TRAIL_TIME"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setTRAIL_TIME("");
                }
                try {
                    model.setINTERRUPT_END_TIME((cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setINTERRUPT_END_TIME("");
                }

                try {
                    model.setRESTORATION((cursor.getString(cursor.getColumnIndex("RESTORATION"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setRESTORATION("");
                }
                try {
                    model.setOPERATOR_NAME((cursor.getString(cursor.getColumnIndex("OPERATOR_NAME"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setOPERATOR_NAME("");
                }
                try {
                    model.setWEATHER_ID((cursor.getString(cursor.getColumnIndex("WEATHER_ID"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setWEATHER_ID("");
                }
                try {
                    model.setCONNECTED_GSS_PSS((cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setCONNECTED_GSS_PSS("");
                }
                try {
                    // The column is CONNECTED_TRUNCK_FEEDER, even though the setter name ends in
                    // FEEDE.
                    model.setCONNECTED_TRUNCK_FEEDE((cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setCONNECTED_TRUNCK_FEEDE("");
                }
                try {
                    model.setOV_REQUIRED((cursor.getString(cursor.getColumnIndex("OV_REQUIRED"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setOV_REQUIRED("");
                }
                // Unlike most fields above, a failure here sets no fallback, so the field keeps
                // whatever default InterruptDataModal gives it.
                try {
                    model.setOV_ODE((cursor.getString(cursor.getColumnIndex("OV_CODE"))));
                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    model.setRESTORED_BY((cursor.getString(cursor.getColumnIndex("RESTORED_BY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setRESTORED_BY("");
                }
                try {
                    model.setTRIPPING_RESPONSIBILITY((cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    model.setDELAY_DUE_TO((cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setDELAY_DUE_TO("");
                }
                try {
                    model.setDELAY_SUB_CATEGORY((cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setDELAY_SUB_CATEGORY("");
                }
                try {
                    model.setFAULT_INFO((cursor.getString(cursor.getColumnIndex("FAULT_INFO"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setFAULT_INFO("");
                }

                try {
                    model.setFAULT_LOCATION((cursor.getString(cursor.getColumnIndex("FAULT_LOCATION"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setFAULT_LOCATION("");
                }

                try {
                    model.setMETHOD_OF_RESTORATION((cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setMETHOD_OF_RESTORATION("");
                }
                try {
                    model.setAFFECTED_AREA((cursor.getString(cursor.getColumnIndex("AFFECTED_AREA"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setAFFECTED_AREA("");
                }
                try {
                    model.setAFFCT_CONS_CNT((cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setAFFCT_CONS_CNT("");
                }
                // The flag fallbacks are "0", not "", so a row without the column still reads as
                // not read and not sent.
                try {
                    model.setREAD_FLAG((cursor.getString(cursor.getColumnIndex("READ_FLAG"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setREAD_FLAG("0");
                }
                try {
                    model.setSENT_FLAG((cursor.getString(cursor.getColumnIndex("SENT_FLAG"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setSENT_FLAG("0");
                }
                try {
                    model.setINTERRUPT_KEY((cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setINTERRUPT_KEY("");
                }

                // EQUIPMENT_ID, INSERTED_BY and UPDATED_BY have no fallback either and keep the
                // model's default on failure.
                try {
                    model.setEQUIPMENT_ID((cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    model.setINSERTED_BY((cursor.getString(cursor.getColumnIndex("INSERTED_BY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    model.setUPDATED_BY((cursor.getString(cursor.getColumnIndex("UPDATED_BY"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } while (cursor.moveToNext());
        }
        db.close();
        return model;
    }


    /**
     * Returns the EQUIPMENT_ID stored for the key. It returns "" when no row matches and the last
     * row read when several do. A NULL column value comes back as null.
     */
    public String getEquipmentNameID(String interruptkey) {
        String equipmentnameID = "";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT EQUIPMENT_ID from TABLE_INTERRUPT WHERE  INTERRUPT_KEY=? ",
                new String[]{String.valueOf(interruptkey)});
        while (cursor.moveToNext()) {
            equipmentnameID = cursor.getString(0);

        }

        cursor.close();
        db.close();

        return equipmentnameID;
    }

    /**
     * Overwrites 40 columns of every row whose INTERRUPT_KEY equals interruptKey. No row is
     * inserted when the key is absent. Note that sentFlag comes before readFlag in this signature,
     * the reverse of insertInterruptionDeatails, and srlNo is not written here.
     */
    public void updateInterrupt(String voltagelevel, String gssPssName, String equipmentType, String equipmentName,
                                String typeInterrupt, String typeInterruptSubType, String interruptionTime, String psrNo, String appPsrNo,
                                String csrNo, String loadAmps, String realyAction, String faultCurrent, String isPtwReq, String isInterimCloseReq,
                                String trailTime, String interruptionEndTime, String restoration, String operatorName, String weatherID, String connectedGSSPSS,
                                String truckFeederPSS, String ovRequired, String ovCode, String restoredBy, String trippingResp, String delayDueTo,
                                String delaySubCategory, String faultInfo,
                                String methodRestoration, String affectedArea, String affectedConsCount, String interruptKey, String equipmentNameID,
                                String remarks, String saveStatus, String srlNo, String sentFlag, String readFlag, String insertedBy1, String updatedBy1, String faultLoc) {


        // execSQL returns nothing, so callers cannot tell whether any row matched.
        SQLiteDatabase db11 = this.getWritableDatabase();

        String qryyy = "UPDATE TABLE_INTERRUPT SET " +
                "VOLTAGE_LEVEL=?," +
                "GSS_PSS_NAME=?," +
                "EQUIPMENT_TYPE=?," +
                "EQUIPMENT_NAME=?," +
                "TYPE_OF_INTERRUPT=?," +
                "TYPE_OF_INTERRUPT_SUB_TYPE=?," +
                "INTERRUPT_START_TIME=?," +
                "PSR_NO=?," +
                "APP_PSRNO=?," +
                "CSR_NO=?," +
                "LOAD_AMP=?," +
                "REALY_ACTION=?," +
                "FAULT_CURRENT=?," +
                "IS_PTW_REQUIRED=?," +
                "ISCLOSEINTR=?," +
                "TRAIL_TIME=?," +
                "INTERRUPT_END_TIME=?," +
                "RESTORATION=?," +
                "OPERATOR_NAME=?," +
                "WEATHER_ID=?," +
                "CONNECTED_GSS_PSS=?," +
                "CONNECTED_TRUNCK_FEEDER=?," +
                "OV_REQUIRED=?," +
                "OV_CODE=?," +
                "RESTORED_BY=?," +
                "TRIPPING_RESPONSIBILITY=?," +
                "DELAY_DUE_TO=?," +
                "DELAY_SUB_CATEGORY=?," +
                "FAULT_INFO=?," +
                "FAULT_LOCATION=?," +
                "METHOD_OF_RESTORATION=?," +
                "AFFECTED_AREA=?," +
                "AFFCT_CONS_CNT=?," +
                "EQUIPMENT_ID=?," +
                "REMARKS=?," +
                "SAVE_STATUS=?," +
                "INSERTED_BY=?," +
                "UPDATED_BY=?," +
                "READ_FLAG=?,"+
                " SENT_FLAG= ?";

        // The WHERE placeholder is the 41st and last, so interruptKey must stay at the end of
        // bindArgs.
        String qry = qryyy + " where INTERRUPT_KEY=? ";

        // Values are bound in the order of the placeholders above
        Object[] bindArgs = new Object[]{String.valueOf(voltagelevel), String.valueOf(gssPssName),
                String.valueOf(equipmentType), String.valueOf(equipmentName), String.valueOf(typeInterrupt),
                String.valueOf(typeInterruptSubType), String.valueOf(interruptionTime), String.valueOf(psrNo),
                String.valueOf(appPsrNo), String.valueOf(csrNo), String.valueOf(loadAmps), String.valueOf(realyAction),
                String.valueOf(faultCurrent), String.valueOf(isPtwReq), String.valueOf(isInterimCloseReq),
                String.valueOf(trailTime), String.valueOf(interruptionEndTime), String.valueOf(restoration),
                String.valueOf(operatorName), String.valueOf(weatherID), String.valueOf(connectedGSSPSS),
                String.valueOf(truckFeederPSS), String.valueOf(ovRequired), String.valueOf(ovCode),
                String.valueOf(restoredBy), String.valueOf(trippingResp), String.valueOf(delayDueTo),
                String.valueOf(delaySubCategory), String.valueOf(faultInfo), String.valueOf(faultLoc),
                String.valueOf(methodRestoration), String.valueOf(affectedArea), String.valueOf(affectedConsCount),
                String.valueOf(equipmentNameID), String.valueOf(remarks), String.valueOf(saveStatus),
                String.valueOf(insertedBy1), String.valueOf(updatedBy1), String.valueOf(readFlag),
                String.valueOf(sentFlag), String.valueOf(interruptKey)};

        db11.execSQL(qry, bindArgs);

    }

    /**
     * Inserts one interrupt row. ContentValues keeps a null argument as SQL NULL, unlike the
     * String.valueOf binding in the update methods. It returns true when SQLite reports a new row
     * id.
     */
    public boolean insertInterruptionDeatails(String voltagelevel, String gssPssName, String equipmentType, String equipmentName,
                                              String typeInterrupt, String typeInterruptSubType, String interruptionTime, String psrNo, String appPsrNo,
                                              String csrNo, String loadAmps, String realyAction, String faultCurrent, String isPtwReq, String isInterimCloseReq,
                                              String trailTime, String interruptionEndTime, String restoration, String operatorName, String weatherID, String connectedGSSPSS,
                                              String truckFeederPSS, String ovRequired, String ovCode, String restoredBy, String trippingResp, String delayDueTo,
                                              String delaySubCategory, String faultInfo, String methodRestoration, String affectedArea, String affectedConsCount, String interruptKey,
                                              String equipmentNameID, String remarks, String saveStatus, String srlNo, String readFlag, String sentFlag,
                                              String insertedBy, String updatedBy, String faultLoc) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long status = -1;
        try {
            contentValues.put("VOLTAGE_LEVEL", voltagelevel);
            contentValues.put("GSS_PSS_NAME", gssPssName);
            contentValues.put("EQUIPMENT_TYPE", equipmentType);
            contentValues.put("EQUIPMENT_NAME", equipmentName);
            contentValues.put("TYPE_OF_INTERRUPT", typeInterrupt);
            contentValues.put("TYPE_OF_INTERRUPT_SUB_TYPE", typeInterruptSubType);
            contentValues.put("INTERRUPT_START_TIME", interruptionTime);
            contentValues.put("PSR_NO", psrNo);
            contentValues.put("APP_PSRNO", appPsrNo);
            contentValues.put("CSR_NO", csrNo);
            contentValues.put("LOAD_AMP", loadAmps);
            contentValues.put("REALY_ACTION", realyAction);
            contentValues.put("FAULT_CURRENT", faultCurrent);
            contentValues.put("IS_PTW_REQUIRED", isPtwReq);
            contentValues.put("ISCLOSEINTR", isInterimCloseReq);
            contentValues.put("TRAIL_TIME", trailTime);
            contentValues.put("INTERRUPT_END_TIME", interruptionEndTime);
            contentValues.put("RESTORATION", restoration);
            contentValues.put("OPERATOR_NAME", operatorName);
            contentValues.put("WEATHER_ID", weatherID);
            contentValues.put("CONNECTED_GSS_PSS", connectedGSSPSS);
            contentValues.put("CONNECTED_TRUNCK_FEEDER", truckFeederPSS);
            contentValues.put("OV_REQUIRED", ovRequired);
            contentValues.put("OV_CODE", ovCode);
            contentValues.put("RESTORED_BY", restoredBy);
            contentValues.put("TRIPPING_RESPONSIBILITY", trippingResp);
            contentValues.put("DELAY_DUE_TO", delayDueTo);
            contentValues.put("DELAY_SUB_CATEGORY", delaySubCategory);
            contentValues.put("FAULT_INFO", faultInfo);
            contentValues.put("FAULT_LOCATION", faultLoc);
            contentValues.put("METHOD_OF_RESTORATION", methodRestoration);
            contentValues.put("AFFECTED_AREA", affectedArea);
            contentValues.put("AFFCT_CONS_CNT", affectedConsCount);
            contentValues.put("READ_FLAG", readFlag);
            contentValues.put("SENT_FLAG", sentFlag);
            contentValues.put("INTERRUPT_KEY", interruptKey);
            contentValues.put("EQUIPMENT_ID", equipmentNameID);
            contentValues.put("REMARKS", remarks);
            contentValues.put("SAVE_STATUS", saveStatus);
            contentValues.put("SRLNO", srlNo);
            contentValues.put("INSERTED_BY", insertedBy);
            contentValues.put("UPDATED_BY", updatedBy);
            // insert returns -1 when the row cannot be added and the new row id otherwise. The
            // check status > 0 below relies on that.
            status = db.insert("TABLE_INTERRUPT", null, contentValues);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return status > 0 ? true : false;
    }

    /**
     * Counts the rows waiting to be sent, meaning READ_FLAG '1' and SENT_FLAG '0'. These are the
     * same rows getInterruptDataOff reads.
     */
    public int getOfflineInterruptData() {

        int offlineDataCount = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        // count(*) always yields exactly one row, so the loop below runs once and an empty table
        // gives 0.
        Cursor cursor = db.rawQuery("SELECT count(*) from TABLE_INTERRUPT WHERE  READ_FLAG='1' AND SENT_FLAG='0' ", null);
        while (cursor.moveToNext()) {
            offlineDataCount = cursor.getInt(0);

        }

        cursor.close();
        db.close();

        return offlineDataCount;
    }

    /**
     * Counts rows already marked sent that also have SAVE_STATUS '1'. All three filters are text
     * comparisons.
     */
    public int getOfflineInterruptDataUpdate() {

        int offlineDataCount = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) from TABLE_INTERRUPT WHERE  READ_FLAG='1' AND SENT_FLAG='1' AND SAVE_STATUS='1' ", null);
        while (cursor.moveToNext()) {
            offlineDataCount = cursor.getInt(0);

        }

        cursor.close();
        db.close();

        return offlineDataCount;
    }

    /**
     * Runs the same statement with the same binding order as updateInterrupt. The same rules
     * apply: the key placeholder is last, faultLoc is bound 30th, and sentFlag comes before
     * readFlag in the signature.
     */
    public void updateInterruptByInterruptKey(String voltagelevel, String gssPssName, String equipmentType, String equipmentName,
                                              String typeInterrupt, String typeInterruptSubType, String interruptionTime, String psrNo, String appPsrNo,
                                              String csrNo, String loadAmps, String realyAction, String faultCurrent, String isPtwReq, String isInterimCloseReq,
                                              String trailTime, String interruptionEndTime, String restoration, String operatorName, String weatherID, String connectedGSSPSS,
                                              String truckFeederPSS, String ovRequired, String ovCode, String restoredBy, String trippingResp, String delayDueTo,
                                              String delaySubCategory, String faultInfo,
                                              String methodRestoration, String affectedArea, String affectedConsCount, String interruptKey, String equipmentNameID,
                                              String remarks, String saveStatus, String srlNo, String sentFlag, String readFlag, String insertedBy1, String updatedBy1, String faultLoc) {


        SQLiteDatabase db11 = this.getWritableDatabase();

        String qryyy = "UPDATE TABLE_INTERRUPT SET " +
                "VOLTAGE_LEVEL=?," +
                "GSS_PSS_NAME=?," +
                "EQUIPMENT_TYPE=?," +
                "EQUIPMENT_NAME=?," +
                "TYPE_OF_INTERRUPT=?," +
                "TYPE_OF_INTERRUPT_SUB_TYPE=?," +
                "INTERRUPT_START_TIME=?," +
                "PSR_NO=?," +
                "APP_PSRNO=?," +
                "CSR_NO=?," +
                "LOAD_AMP=?," +
                "REALY_ACTION=?," +
                "FAULT_CURRENT=?," +
                "IS_PTW_REQUIRED=?," +
                "ISCLOSEINTR=?," +
                "TRAIL_TIME=?," +
                "INTERRUPT_END_TIME=?," +
                "RESTORATION=?," +
                "OPERATOR_NAME=?," +
                "WEATHER_ID=?," +
                "CONNECTED_GSS_PSS=?," +
                "CONNECTED_TRUNCK_FEEDER=?," +
                "OV_REQUIRED=?," +
                "OV_CODE=?," +
                "RESTORED_BY=?," +
                "TRIPPING_RESPONSIBILITY=?," +
                "DELAY_DUE_TO=?," +
                "DELAY_SUB_CATEGORY=?," +
                "FAULT_INFO=?," +
                "FAULT_LOCATION=?," +
                "METHOD_OF_RESTORATION=?," +
                "AFFECTED_AREA=?," +
                "AFFCT_CONS_CNT=?," +
                "EQUIPMENT_ID=?," +
                "REMARKS=?," +
                "SAVE_STATUS=?," +
                "INSERTED_BY=?," +
                "UPDATED_BY=?," +
                "READ_FLAG=?,"+
                " SENT_FLAG= ?";

        // interruptKey fills this final placeholder, as the last element of bindArgs.
        String qry = qryyy + " where INTERRUPT_KEY=? ";

        // Values are bound in the order of the placeholders above
        Object[] bindArgs = new Object[]{String.valueOf(voltagelevel), String.valueOf(gssPssName),
                String.valueOf(equipmentType), String.valueOf(equipmentName), String.valueOf(typeInterrupt),
                String.valueOf(typeInterruptSubType), String.valueOf(interruptionTime), String.valueOf(psrNo),
                String.valueOf(appPsrNo), String.valueOf(csrNo), String.valueOf(loadAmps), String.valueOf(realyAction),
                String.valueOf(faultCurrent), String.valueOf(isPtwReq), String.valueOf(isInterimCloseReq),
                String.valueOf(trailTime), String.valueOf(interruptionEndTime), String.valueOf(restoration),
                String.valueOf(operatorName), String.valueOf(weatherID), String.valueOf(connectedGSSPSS),
                String.valueOf(truckFeederPSS), String.valueOf(ovRequired), String.valueOf(ovCode),
                String.valueOf(restoredBy), String.valueOf(trippingResp), String.valueOf(delayDueTo),
                String.valueOf(delaySubCategory), String.valueOf(faultInfo), String.valueOf(faultLoc),
                String.valueOf(methodRestoration), String.valueOf(affectedArea), String.valueOf(affectedConsCount),
                String.valueOf(equipmentNameID), String.valueOf(remarks), String.valueOf(saveStatus),
                String.valueOf(insertedBy1), String.valueOf(updatedBy1), String.valueOf(readFlag),
                String.valueOf(sentFlag), String.valueOf(interruptKey)};

        db11.execSQL(qry, bindArgs);

    }

    /**
     * Sets SRLNO and both flags on the rows with the given key. It returns true when at least one
     * row was changed and false when the key matches nothing.
     */
    public Boolean updateDB_Interrupt(String int_key, String srl, String read, String sent) {
        // instantiate SQLDatabase
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        long status = 0;
        try {
            values.put("SRLNO", srl);
            values.put("READ_FLAG", read);
            values.put("SENT_FLAG", sent);
            // update returns the number of rows affected, so a duplicated key makes status 2 or
            // more and still yields true.
            status = db.update("TABLE_INTERRUPT", values, "INTERRUPT_KEY = ?", new String[]{String.valueOf(int_key)});

            db.close(); // Closing database connection
            return status > 0 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Counts every row with SENT_FLAG '0' whatever its READ_FLAG. This can exceed
     * getOfflineInterruptData, which also requires READ_FLAG '1'.
     */
    public int getInterruption_Offiline_Count() {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // The same query text is repeated in the log line below, so both must be changed together.
        String selectQuery = "select count(*) from TABLE_INTERRUPT where SENT_FLAG = '0'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("DemoApp", "Query SQL " + "select count(*) from TABLE_INTERRUPT where SENT_FLAG = '0'");
        while (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns one MethodOfRestoration per row of the master table, as ID and name strings. An
     * empty table gives an empty list, never null.
     */
    public ArrayList<MethodOfRestoration> fetchMethodRestoration() {
        ArrayList<MethodOfRestoration> methodOfRestorationArrayList = new ArrayList<>();
        MethodOfRestoration methodOfRestoration = new MethodOfRestoration();
        SQLiteDatabase db = this.getReadableDatabase();
        // The query has no ORDER BY, so the list keeps whatever order SQLite returns the rows in.
        Cursor cursor = db.rawQuery("SELECT  METHOFRESTORATION_ID,METHOFRESTORATION FROM MASTER_TWENTYFOUR_METHOD_RESTORATION", null);

        if (cursor.moveToFirst()) {
            do {
                // A fresh object is created for each row, because adding the same instance each
                // time would leave every list entry holding the last row's values.
                methodOfRestoration = new MethodOfRestoration();
                // Columns are read by position, so the order ID then name must match the SELECT
                // list above.
                methodOfRestoration.setMETHOFRESTORATION_ID(cursor.getString(0));
                methodOfRestoration.setMETHOFRESTORATION(cursor.getString(1));
                methodOfRestorationArrayList.add(methodOfRestoration);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return methodOfRestorationArrayList;
    }

}
