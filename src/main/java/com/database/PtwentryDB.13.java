package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.model.JsaDataModel;
import com.model.PTWRecordModel;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.utils.InterruptionDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PtwentryDB extends SQLiteOpenHelper {


    /**
     * Returns interrupts with SAVE_STATUS 1 or 2, sorted by InterruptionDateComparator after
     * reading. Each column below is read inside its own try block. A column missing from the table
     * makes its lookup fail, and the field falls back to a default instead of losing the whole
     * row.
     */
    public ArrayList<InterruptDataModal> getInterruptPendingDataList() {
        ArrayList<InterruptDataModal> list = new ArrayList<>();
        list.clear();
        String selectQuery = "select * from TABLE_INTERRUPT WHERE SAVE_STATUS = 1 OR SAVE_STATUS = 2";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                InterruptDataModal interrupt = new InterruptDataModal();
                // VOLTAGE_LEVEL and GSS_PSS_NAME are read without a fallback. A failure here
                // propagates and ends the whole read.
                interrupt.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interrupt.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));
                try {
                    interrupt.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setEQUIPMENT_TYPE("");
                }
                try {
                    interrupt.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                } catch (Exception e) {
                    interrupt.setEQUIPMENT_NAME("");
                }
                try {
                    interrupt.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setSRLNO("");
                }
                try {
                    interrupt.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setTYPE_OF_INTERRUPT("");
                }
                try {
                    interrupt.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    interrupt.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setINTERRUPT_START_TIME("");
                }
                try {
                    interrupt.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setPSR_NO("");
                }
                try {
                    interrupt.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setCSR_NO("");
                }
                try {
                    interrupt.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setLOAD_AMP("");
                }

                try {
                    interrupt.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setREALY_ACTION("");
                }
                try {
                    interrupt.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setFAULT_CURRENT("");
                }
                try {
                    interrupt.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setIS_PTW_REQUIRED("");
                }
                try {
                    interrupt.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setISCLOSEINTR("");
                }
                try {
                    interrupt.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setTRAIL_TIME("");
                }
                try {
                    interrupt.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setINTERRUPT_END_TIME("");
                }
                try {
                    interrupt.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setRESTORATION("");
                }
                try {
                    interrupt.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setOPERATOR_NAME("");
                }
                try {
                    interrupt.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setWEATHER_ID("");
                }

                try {
                    interrupt.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setCONNECTED_GSS_PSS("");
                }

                try {
                    // The column is CONNECTED_TRUNCK_FEEDER, while the setter name ends in FEEDE.
                    // Both spellings must stay as they are for the value to reach the model.
                    interrupt.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setCONNECTED_TRUNCK_FEEDE("");
                }

                try {
                    interrupt.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setOV_REQUIRED("");
                }

                try {
                    // OV_CODE is read into setOV_ODE. Unlike most fields, a failed read leaves the
                    // value unset rather than "".
                    interrupt.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    interrupt.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setRESTORED_BY("");
                }

                try {
                    interrupt.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setTRIPPING_RESPONSIBILITY("");
                }


                try {
                    interrupt.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setDELAY_DUE_TO("");
                }
                try {
                    interrupt.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setDELAY_SUB_CATEGORY("");
                }


                try {
                    interrupt.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setFAULT_INFO("");
                }
                try {
                    interrupt.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setFAULT_LOCATION("");
                }

                try {
                    interrupt.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setMETHOD_OF_RESTORATION("");
                }


                try {
                    interrupt.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setAFFECTED_AREA("");
                }

                try {
                    interrupt.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setAFFCT_CONS_CNT("");
                }


                try {
                    // READ_FLAG and SENT_FLAG default to "0" rather than "" when they cannot be
                    // read. Code comparing them against "0" therefore treats such rows as unread
                    // and unsent.
                    interrupt.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setREAD_FLAG("0");
                }

                try {
                    interrupt.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setSENT_FLAG("0");
                }

                try {
                    interrupt.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                } catch (Exception e) {
                    e.printStackTrace();
                    interrupt.setINTERRUPT_KEY("");
                }

                try {
                    // EQUIPMENT_ID, REMARKS, APP_PSRNO, INSERTED_BY and UPDATED_BY have no
                    // fallback value. Whatever the model holds by default stays in place when a
                    // read fails.
                    interrupt.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    interrupt.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    interrupt.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    interrupt.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    interrupt.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Adding interrupt to list
                list.add(interrupt);
            }
            while (cursor.moveToNext());
        }
        db.close();

        Collections.sort(list, new InterruptionDateComparator());
        return list;
    }

    // Delete saved interrupts with save status 1 or 2
    public void deletePendingInterrupt() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // SQL binds AND tighter than OR, so this removes every row with SAVE_STATUS 1 whatever
            // its SENT_FLAG, but rows with SAVE_STATUS 2 only when SENT_FLAG is 1. The three
            // arguments fill the placeholders in that order.
            db.delete("TABLE_INTERRUPT", "SAVE_STATUS = ? OR SAVE_STATUS = ? AND SENT_FLAG = ?",
                    new String[]{"1", "2", "1"});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the name of the first Masterthree row whose EQUIPMENT_CD matches, or "" when none
     * matches.
     */
    public String fetchEquipmentNameByID(String _equipmentId) {
        String TableName = "Masterthree";
        String selectQuery = "SELECT EQUIPMENT_NAME FROM " + TableName +
                " WHERE EQUIPMENT_CD = ? ";

        // DB Connection
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(_equipmentId)});

        if (cursor.moveToFirst()) {
            return cursor.getString(0);

        }

        // close non-null cursor
        cursor.close();
        db.close();

        return "";
    }

    /**
     * One entry per interrupt row, holding its SAVE_STATUS as text. No ordering is applied, so
     * callers should only count or group the values.
     */
    public ArrayList<String> getInterruptDataSummary() {
        ArrayList<String> lst = new ArrayList<String>();
        String selectQuery = "SELECT SAVE_STATUS from TABLE_INTERRUPT ";
        SQLiteDatabase sqdb = this.getReadableDatabase();
        Cursor cursor = sqdb.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            lst.add(cursor.getString(0));
        }
        cursor.close();
        sqdb.close();
        return lst;
    }

    /**
     * Only rows with SENT_FLAG '0' count. A key that has already been sent reports false even when
     * it is stored with the same SAVE_STATUS.
     */
    public boolean checkIfIinterrupt_keyExists(String INTERRUPT_KEY_VALUE, String SAVE_STATUS_VALUE) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String selectString = "Select * from TABLE_INTERRUPT where INTERRUPT_KEY = ? AND SAVE_STATUS = ? AND SENT_FLAG = '0'";
        Cursor cursor = sqldb.rawQuery(selectString,
                new String[]{String.valueOf(INTERRUPT_KEY_VALUE), String.valueOf(SAVE_STATUS_VALUE)});
        boolean hasObject = false;
        if (cursor.getCount() > 0) {
            hasObject = true;
            cursor.close();
            return hasObject;
        } else {
            cursor.close();
            return hasObject;
        }
    }

    /**
     * True when the key exists as an unsent row with SAVE_STATUS 1 or 2, the same statuses that
     * getInterruptPendingDataList returns.
     */
    public boolean checkIfIinterrupt_keyExistsPending(String INTERRUPT_KEY_VALUE) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String selectString = "Select * from TABLE_INTERRUPT where INTERRUPT_KEY = ? AND (SAVE_STATUS = '1' OR SAVE_STATUS = '2')" + " AND SENT_FLAG = '0'";
        Cursor cursor = sqldb.rawQuery(selectString, new String[]{String.valueOf(INTERRUPT_KEY_VALUE)});
        boolean hasObject = false;
        if (cursor.getCount() > 0) {
            hasObject = true;
            cursor.close();
            return hasObject;
        } else {
            cursor.close();
            return hasObject;
        }
    }

    /**
     * Stores one image capture for a PTW with up to eight file paths. IS_SYNC takes the caller's
     * value as given, and ptwimageOfflineCount and fetchOfflinePtwImageData later select rows
     * where it is '0'.
     */
    public boolean insertImagedetaildata(String ptwnubemre, String srlno, String curdatetime, String latitude, String longitude
            , String file1, String file2, String file3, String file4, String file5, String file6, String file7,
                                         String file8, String date, String mobNumbr, String imgstatus) {
        long recordinserted = 0;
        SQLiteDatabase sqldb = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("PTW_NUMBER", ptwnubemre);
            values.put("SRLNO", srlno);
            values.put("CUR_DATE_TIME", curdatetime);
            values.put("LATITUDE", latitude);
            values.put("LONGITUDE", longitude);
            values.put("FILEPATH1", file1);
            values.put("FILEPATH2", file2);
            values.put("FILEPATH3", file3);
            values.put("FILEPATH4", file4);
            values.put("FILEPATH5", file5);
            values.put("FILEPATH6", file6);
            values.put("FILEPATH7", file7);
            values.put("FILEPATH8", file8);
            values.put("CAPTURE_DATE", date);
            values.put("MOB_NUMBR", mobNumbr);
            values.put("IS_SYNC", imgstatus);


            recordinserted = sqldb.insert("PTW_IMAGE_DETAILS", null, values);
            sqldb.close();
            // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
            // success.
            if (recordinserted > 0)
                return true;
            else
                return false;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * count(*) always yields exactly one row, so the loop sets count once. The result is 0 when no
     * row has IS_SYNC '0'.
     */
    public int ptwimageOfflineCount() {
        int count = 0;
        String imageCountQery = "select count(*) from PTW_IMAGE_DETAILS where IS_SYNC = '0'";

        SQLiteDatabase reads = this.getReadableDatabase();
        Cursor cursor = reads.rawQuery(imageCountQery, null);
        Log.d("DemoApp", "Query SQL " + imageCountQery);
        while (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns one map per row with IS_SYNC '0', keyed by column name. IS_SYNC itself is not copied
     * into the map. An exception part way through returns the maps collected so far.
     */
    public ArrayList<HashMap<String, String>> fetchOfflinePtwImageData() {

        ArrayList<HashMap<String, String>> details = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        try {

            String selectQuery = "select * from PTW_IMAGE_DETAILS where IS_SYNC = '0'";

            SQLiteDatabase reads = this.getReadableDatabase();
            Cursor cursor = reads.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {

                do {
                    // A fresh map for each row keeps the list entries from all pointing at the
                    // same object.
                    map = new HashMap<String, String>();
                    map.put("PTW_NUMBER", cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));
                    map.put("SRLNO", cursor.getString(cursor.getColumnIndex("SRLNO")));
                    map.put("CUR_DATE_TIME", cursor.getString(cursor.getColumnIndex("CUR_DATE_TIME")));
                    map.put("LATITUDE", cursor.getString(cursor.getColumnIndex("LATITUDE")));
                    map.put("LONGITUDE", cursor.getString(cursor.getColumnIndex("LONGITUDE")));
                    map.put("FILEPATH1", cursor.getString(cursor.getColumnIndex("FILEPATH1")));
                    map.put("FILEPATH2", cursor.getString(cursor.getColumnIndex("FILEPATH2")));
                    map.put("FILEPATH3", cursor.getString(cursor.getColumnIndex("FILEPATH3")));
                    map.put("FILEPATH4", cursor.getString(cursor.getColumnIndex("FILEPATH4")));
                    map.put("FILEPATH5", cursor.getString(cursor.getColumnIndex("FILEPATH5")));
                    map.put("FILEPATH6", cursor.getString(cursor.getColumnIndex("FILEPATH6")));
                    map.put("FILEPATH7", cursor.getString(cursor.getColumnIndex("FILEPATH7")));
                    map.put("FILEPATH8", cursor.getString(cursor.getColumnIndex("FILEPATH8")));
                    map.put("CAPTURE_DATE", cursor.getString(cursor.getColumnIndex("CAPTURE_DATE")));
                    map.put("MOB_NUMBR", cursor.getString(cursor.getColumnIndex("MOB_NUMBR")));


                    details.add(map);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            reads.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }


    // update sync status of a PTW's image details
    public void updateImageUploadDetailSyncStatus(String ptwnumber, String i) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IS_SYNC", i);
        database.update("PTW_IMAGE_DETAILS", cv, "PTW_NUMBER= ?", new String[]{String.valueOf(ptwnumber)});
        database.close();
    }

    public Boolean insert_Jsa_list(List<JsaDataModel> jsaDataModels) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {

            // The whole question table is replaced on every call, in every language, before the
            // new rows go in. An empty list leaves the table empty and returns false.
            db.delete("JSAQUESTIONDATA", null, null);
            long t = 0;
            for (int i = 0; i < jsaDataModels.size(); i++) {
                values.put("SRLNO", jsaDataModels.get(i).getSrlno());
                values.put("DESCRIPTION", jsaDataModels.get(i).getDescription());
                values.put("LANG", jsaDataModels.get(i).getLanuage());
                t = db.insert("JSAQUESTIONDATA", null, values);
            }
            db.close();
            // Only the last insert decides the result. For example, with three questions where the
            // first two fail and the third succeeds, this still returns true.
            if (t > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Only questions stored under the given LANG are returned. An unknown language or a read error
     * yields an empty list.
     */
    public ArrayList<JsaDataModel> FetchAllJsQuestionData(String lang) {
        ArrayList<JsaDataModel> jsaDataModelArrayList = new ArrayList<>();
        JsaDataModel jsaDataModel;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.query("JSAQUESTIONDATA", null, "LANG = ?", new String[]{lang}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    jsaDataModel = new JsaDataModel();
                    jsaDataModel.setSrlno(cursor.getString(cursor.getColumnIndex("SRLNO")));
                    jsaDataModel.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                    jsaDataModel.setLanuage(cursor.getString(cursor.getColumnIndex("LANG")));
                    jsaDataModelArrayList.add(jsaDataModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsaDataModelArrayList;
    }

    /**
     * Stores the answers as a single JSON string per call. IS_SYNC is set from imgstatus as given.
     */
    public boolean insertJsaAnswerdata(String ptwnubemre, String mnum, String json, String imgstatus) {
        long recordinserted = 0;
        SQLiteDatabase sqldb = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("PTW_NUMBER", ptwnubemre);
            values.put("MOBILE_NUM", mnum);
            values.put("JSA_ANSWERS", json);
            values.put("IS_SYNC", imgstatus);


            // insert returns -1 on failure, which is why only a positive id counts as success
            // below.
            recordinserted = sqldb.insert("JSA_ANSWER_DETAILS", null, values);
            sqldb.close();
            if (recordinserted > 0)
                return true;
            else
                return false;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Adds PTW numbers not already stored, each marked VISIBILITY_STATUS and VISIBILITY_STATUS_IMG
     * 'false'.
     */
    public Boolean insert_AllPTW_Data(List<PTWRecordModel> sevenMinutesData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {

            // Only rows still marked 'false' are cleared. A PTW row whose VISIBILITY_STATUS was
            // changed to anything else survives this refresh and then blocks a re-insert of the
            // same PTW number below.
            db.delete("PTW_NUMBER_DATA", "VISIBILITY_STATUS = 'false'", null);

            long t = 0;
            // The same ContentValues is refilled on every pass. Each insert therefore carries
            // exactly the five keys put here and nothing from earlier passes.
            for (int i = 0; i < sevenMinutesData.size(); i++) {
                Cursor ptwdata = db.rawQuery("Select * from PTW_NUMBER_DATA where PTW_NUMBER= ?",
                        new String[]{String.valueOf(sevenMinutesData.get(i).getPtw_number())});

                // A PTW number already in the table is skipped, so the incoming list never creates
                // a duplicate row. The existing row keeps its own SRLNO and EQUIPMENT_ID.
                if (ptwdata.getCount() < 1) {
                    values.put("PTW_NUMBER", sevenMinutesData.get(i).getPtw_number());
                    values.put("SRLNO", sevenMinutesData.get(i).getSrlno());
                    values.put("VISIBILITY_STATUS", "false");
                    values.put("VISIBILITY_STATUS_IMG", "false");
                    values.put("EQUIPMENT_ID", sevenMinutesData.get(i).getEquipment_Id());
                    t = db.insert("PTW_NUMBER_DATA", null, values);
                }
            }
            db.close();
            // t holds only the result of the last insert actually run. If every number was already
            // present, or the list is empty, this reports false even though nothing failed.
            if (t > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Clears every row of WP_PTW_NUMBER_DATA and always returns true.
     */
    public Boolean deleteWP_PTW_NUMBER_DATA() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("WP_PTW_NUMBER_DATA", null, null);
        return true;
    }

}
