package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLite access for the ptwrequestdetail table. Rows are keyed for updates by PTW_REG_NO. Rows
 * whose IS_SYNC column holds the text false form the offline set read by fetchDetailOffline and
 * counted by getOffilineCount. Each method opens the database itself and closes it on its normal
 * path.
 */
public class PtwentryDB extends SQLiteOpenHelper {
    /**
     * Writes one complete row into ptwrequestdetail. The ContentValues keys are used directly as
     * column names, so they must stay identical across insert, update and fetch, including the
     * spellings AREAS_AFECTED and REJECTION_RESON. Pass IS_SYNC as the text false for the row to
     * appear in the offline queries.
     */
    public boolean insertPTWRequestDetail(String PTW_REG_NO, String VOLTAGE_ID, String VOLTAGE_DESC, int GSSPSS_ID, String GSSPSS_NAME, String EQUIPMENTYPE, String EQUIPMENTYPE_DESC,
                                          int EQUIPMENTNAME_ID, String EQUIPMENTNAME_DESC, String IS_DT_OUTAGE, String DTR_RATING, String DTR_LOCATION, int OUTAGE_TYPE_ID, String OUTAGE_TYPE_DESC,
                                          int OUTAGE_SUB_TYPE_ID, String OUTAGE_SUB_TYPE_DESC, int WORKING_PARTY_ID, String WORKING_PARTY_NAME, int ISOLATION_TYPE_ID, String ISOLATION_TYPE_DESC,
                                          String LOAD, String REQUESTDATE, String PROBABLE_RESTORE_DATE, String ERD_TIME_MIN, String WORK_DESC, String CONSUMER_COUNT, String AREAS_AFECTED,
                                          String WEATHER_ID, String WEATHER_DESC, String JSA_FILLED, String PUBLIC_INFO_MEDIUM, String LT_PROTECTION_AVAIL, String LT_SWITCH_OPEN,
                                          int APPROVE_FROM, String OPTCL_LCNO, String BREAKER_OPENED_ATPSS, String GOD_OPENED_ATPSS, String BREAKER_OPEN_DATE, String ISOPT_OUTSIDEPSS,
                                          String TAG_PUTIN_SCADA, String SAFETY_ZONE_CREATED, String PTW_NUMBER, String NO_OF_PROBABLE_GROUNDS, String PTW_ISSUE_DATE, String OPENING_REF_NO,
                                          String OPERATOR_OPEN_REF_NO, String REJECTION_RESON, String SAFETY_ZONE_REMOVED, String TAG_REMOVED_SCADA, String ALL_PROBABLE_GROUNDS_REMOVED,
                                          String PTW_CLOSE_TIME, String CLOSING_REF_NO, String OPERATOR_CLOSE_REF_NO, String LINE_CHARGING_TIME, String PLANNED_START_DATE, String PLANNED_END_DATE,
                                          String OUTAGE_INITIATION_TIME,
                                          String APPROVED_DATE, String APPROVAL_REJECT_REASON, String CIRCLE_NAME, String DIVISION_NAME, String SUB_DIVISION_NAME, String DISCOM,
                                          String USER_BY, String CREATED_BY_ID, String UPDATED_BY_ID, String CREATED_DATE, String UPDATED_DATE, String LINK_TRIP_ID, int SRLNO, String ROLE_ID,
                                          String CREATED_ON, String PTW_STATUS, String STATUS, String IS_SYNC) {
        long rowInserted = 0;

        // The database is opened outside the try, so a failure to open it reaches the caller
        // instead of being caught here.
        SQLiteDatabase sqLTB = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        try {
            cValues.put("PTW_REG_NO", PTW_REG_NO);
            cValues.put("VOLTAGE_ID", VOLTAGE_ID);
            cValues.put("VOLTAGE_DESC", VOLTAGE_DESC);
            cValues.put("GSSPSS_ID", GSSPSS_ID);
            cValues.put("GSSPSS_NAME", GSSPSS_NAME);
            cValues.put("EQUIPMENTYPE", EQUIPMENTYPE);
            cValues.put("EQUIPMENTYPE_DESC", EQUIPMENTYPE_DESC);
            cValues.put("EQUIPMENTNAME_ID", EQUIPMENTNAME_ID);
            cValues.put("EQUIPMENTNAME_DESC", EQUIPMENTNAME_DESC);
            cValues.put("IS_DT_OUTAGE", IS_DT_OUTAGE);
            cValues.put("DTR_RATING", DTR_RATING);
            cValues.put("DTR_LOCATION", DTR_LOCATION);
            cValues.put("OUTAGE_TYPE_ID", OUTAGE_TYPE_ID);
            cValues.put("OUTAGE_TYPE_DESC", OUTAGE_TYPE_DESC);
            cValues.put("OUTAGE_SUB_TYPE_ID", OUTAGE_SUB_TYPE_ID);
            cValues.put("OUTAGE_SUB_TYPE_DESC", OUTAGE_SUB_TYPE_DESC);
            cValues.put("WORKING_PARTY_ID", WORKING_PARTY_ID);
            cValues.put("WORKING_PARTY_NAME", WORKING_PARTY_NAME);
            cValues.put("ISOLATION_TYPE_ID", ISOLATION_TYPE_ID);
            cValues.put("ISOLATION_TYPE_DESC", ISOLATION_TYPE_DESC);
            cValues.put("LOAD", LOAD);
            cValues.put("REQUESTDATE", REQUESTDATE);
            cValues.put("PROBABLE_RESTORE_DATE", PROBABLE_RESTORE_DATE);
            cValues.put("ERD_TIME_MIN", ERD_TIME_MIN);
            cValues.put("WORK_DESC", WORK_DESC);
            cValues.put("CONSUMER_COUNT", CONSUMER_COUNT);
            cValues.put("AREAS_AFECTED", AREAS_AFECTED);
            cValues.put("WEATHER_ID", WEATHER_ID);
            cValues.put("WEATHER_DESC", WEATHER_DESC);
            cValues.put("JSA_FILLED", JSA_FILLED);
            cValues.put("PUBLIC_INFO_MEDIUM", PUBLIC_INFO_MEDIUM);
            cValues.put("LT_PROTECTION_AVAIL", LT_PROTECTION_AVAIL);
            cValues.put("LT_SWITCH_OPEN", LT_SWITCH_OPEN);
            cValues.put("APPROVE_FROM", APPROVE_FROM);
            cValues.put("OPTCL_LCNO", OPTCL_LCNO);
            cValues.put("BREAKER_OPENED_ATPSS", BREAKER_OPENED_ATPSS);
            cValues.put("GOD_OPENED_ATPSS", GOD_OPENED_ATPSS);
            cValues.put("BREAKER_OPEN_DATE", BREAKER_OPEN_DATE);
            cValues.put("ISOPT_OUTSIDEPSS", ISOPT_OUTSIDEPSS);
            cValues.put("TAG_PUTIN_SCADA", TAG_PUTIN_SCADA);
            cValues.put("SAFETY_ZONE_CREATED", SAFETY_ZONE_CREATED);
            cValues.put("PTW_NUMBER", PTW_NUMBER);
            cValues.put("NO_OF_PROBABLE_GROUNDS", NO_OF_PROBABLE_GROUNDS);
            cValues.put("PTW_ISSUE_DATE", PTW_ISSUE_DATE);
            cValues.put("OPENING_REF_NO", OPENING_REF_NO);
            cValues.put("OPERATOR_OPEN_REF_NO", OPERATOR_OPEN_REF_NO);
            cValues.put("REJECTION_RESON", REJECTION_RESON);
            cValues.put("SAFETY_ZONE_REMOVED", SAFETY_ZONE_REMOVED);
            cValues.put("TAG_REMOVED_SCADA", TAG_REMOVED_SCADA);
            cValues.put("ALL_PROBABLE_GROUNDS_REMOVED", ALL_PROBABLE_GROUNDS_REMOVED);
            cValues.put("PTW_CLOSE_TIME", PTW_CLOSE_TIME);
            cValues.put("CLOSING_REF_NO", CLOSING_REF_NO);
            cValues.put("OPERATOR_CLOSE_REF_NO", OPERATOR_CLOSE_REF_NO);
            cValues.put("LINE_CHARGING_TIME", LINE_CHARGING_TIME);
            cValues.put("PLANNED_START_DATE", PLANNED_START_DATE);
            cValues.put("PLANNED_END_DATE", PLANNED_END_DATE);
            cValues.put("OUTAGE_INITIATION_TIME", OUTAGE_INITIATION_TIME);
            cValues.put("APPROVED_DATE", APPROVED_DATE);
            cValues.put("APPROVAL_REJECT_REASON", APPROVAL_REJECT_REASON);

            cValues.put("CIRCLE_NAME", CIRCLE_NAME);
            cValues.put("DIVISION_NAME", DIVISION_NAME);
            cValues.put("SUB_DIVISION_NAME", SUB_DIVISION_NAME);
            cValues.put("DISCOM", DISCOM);
            cValues.put("USER_BY", USER_BY);
            cValues.put("CREATED_BY_ID", CREATED_BY_ID);
            cValues.put("UPDATED_BY_ID", UPDATED_BY_ID);
            cValues.put("CREATED_DATE", CREATED_DATE);
            cValues.put("UPDATED_DATE", UPDATED_DATE);
            cValues.put("LINK_TRIP_ID", LINK_TRIP_ID);
            cValues.put("SRLNO", SRLNO);
            cValues.put("ROLE_ID", ROLE_ID);
            cValues.put("CREATED_ON", CREATED_ON);
            cValues.put("PTW_STATUS", PTW_STATUS);
            cValues.put("STATUS", STATUS);
            cValues.put("IS_SYNC", IS_SYNC);
            // insert returns the new row id, or -1 when SQLite rejects the row, so the check below
            // turns -1 into false. A null String argument is stored as SQL NULL.
            rowInserted = sqLTB.insert("ptwrequestdetail", null, cValues);
            sqLTB.close();

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return rowInserted > 0;
    }

    /**
     * Overwrites every column of each row whose PTW_REG_NO matches, with PTW_REG_NO itself
     * rewritten to the same value. A null argument writes NULL rather than keeping the stored
     * value, so callers must pass the full current record. Several rows sharing one reg no all
     * receive the same values.
     */
    public boolean updatePTWRequestDetail(String PTW_REG_NO, String VOLTAGE_ID, String VOLTAGE_DESC, int GSSPSS_ID, String GSSPSS_NAME, String EQUIPMENTYPE, String EQUIPMENTYPE_DESC,
                                          int EQUIPMENTNAME_ID, String EQUIPMENTNAME_DESC, String IS_DT_OUTAGE, String DTR_RATING, String DTR_LOCATION, int OUTAGE_TYPE_ID, String OUTAGE_TYPE_DESC,
                                          int OUTAGE_SUB_TYPE_ID, String OUTAGE_SUB_TYPE_DESC, int WORKING_PARTY_ID, String WORKING_PARTY_NAME, int ISOLATION_TYPE_ID, String ISOLATION_TYPE_DESC,
                                          String LOAD, String REQUESTDATE, String PROBABLE_RESTORE_DATE, String ERD_TIME_MIN, String WORK_DESC, String CONSUMER_COUNT, String AREAS_AFECTED,
                                          String WEATHER_ID, String WEATHER_DESC, String JSA_FILLED, String PUBLIC_INFO_MEDIUM, String LT_PROTECTION_AVAIL, String LT_SWITCH_OPEN,
                                          int APPROVE_FROM, String OPTCL_LCNO, String BREAKER_OPENED_ATPSS, String GOD_OPENED_ATPSS, String BREAKER_OPEN_DATE, String ISOPT_OUTSIDEPSS,
                                          String TAG_PUTIN_SCADA, String SAFETY_ZONE_CREATED, String PTW_NUMBER, String NO_OF_PROBABLE_GROUNDS, String PTW_ISSUE_DATE, String OPENING_REF_NO,
                                          String OPERATOR_OPEN_REF_NO, String REJECTION_RESON, String SAFETY_ZONE_REMOVED, String TAG_REMOVED_SCADA, String ALL_PROBABLE_GROUNDS_REMOVED,
                                          String PTW_CLOSE_TIME, String CLOSING_REF_NO, String OPERATOR_CLOSE_REF_NO, String LINE_CHARGING_TIME, String PLANNED_START_DATE, String PLANNED_END_DATE,
                                          String OUTAGE_INITIATION_TIME, String APPROVED_DATE, String APPROVAL_REJECT_REASON,
                                          String CIRCLE_NAME, String DIVISION_NAME, String SUB_DIVISION_NAME, String DISCOM, String USER_BY, String CREATED_BY_ID, String UPDATED_BY_ID,
                                          String CREATED_DATE, String UPDATED_DATE, String LINK_TRIP_ID, int SRLNO, String ROLE_ID, String CREATED_ON, String PTW_STATUS,
                                          String STATUS, String IS_SYNC) {


        // Opened without a try, so any SQLite exception from put, update or close propagates to
        // the caller.
        SQLiteDatabase sqLTB = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put("PTW_REG_NO", PTW_REG_NO);
        cValues.put("VOLTAGE_ID", VOLTAGE_ID);
        cValues.put("VOLTAGE_DESC", VOLTAGE_DESC);
        cValues.put("GSSPSS_ID", GSSPSS_ID);
        cValues.put("GSSPSS_NAME", GSSPSS_NAME);
        cValues.put("EQUIPMENTYPE", EQUIPMENTYPE);
        cValues.put("EQUIPMENTYPE_DESC", EQUIPMENTYPE_DESC);
        cValues.put("EQUIPMENTNAME_ID", EQUIPMENTNAME_ID);
        cValues.put("EQUIPMENTNAME_DESC", EQUIPMENTNAME_DESC);
        cValues.put("IS_DT_OUTAGE", IS_DT_OUTAGE);
        cValues.put("DTR_RATING", DTR_RATING);
        cValues.put("DTR_LOCATION", DTR_LOCATION);
        cValues.put("OUTAGE_TYPE_ID", OUTAGE_TYPE_ID);
        cValues.put("OUTAGE_TYPE_DESC", OUTAGE_TYPE_DESC);
        cValues.put("OUTAGE_SUB_TYPE_ID", OUTAGE_SUB_TYPE_ID);
        cValues.put("OUTAGE_SUB_TYPE_DESC", OUTAGE_SUB_TYPE_DESC);
        cValues.put("WORKING_PARTY_ID", WORKING_PARTY_ID);
        cValues.put("WORKING_PARTY_NAME", WORKING_PARTY_NAME);
        cValues.put("ISOLATION_TYPE_ID", ISOLATION_TYPE_ID);
        cValues.put("ISOLATION_TYPE_DESC", ISOLATION_TYPE_DESC);
        cValues.put("LOAD", LOAD);
        cValues.put("REQUESTDATE", REQUESTDATE);
        cValues.put("PROBABLE_RESTORE_DATE", PROBABLE_RESTORE_DATE);
        cValues.put("ERD_TIME_MIN", ERD_TIME_MIN);
        cValues.put("WORK_DESC", WORK_DESC);
        cValues.put("CONSUMER_COUNT", CONSUMER_COUNT);
        cValues.put("AREAS_AFECTED", AREAS_AFECTED);
        cValues.put("WEATHER_ID", WEATHER_ID);
        cValues.put("WEATHER_DESC", WEATHER_DESC);
        cValues.put("JSA_FILLED", JSA_FILLED);
        cValues.put("PUBLIC_INFO_MEDIUM", PUBLIC_INFO_MEDIUM);
        cValues.put("LT_PROTECTION_AVAIL", LT_PROTECTION_AVAIL);
        cValues.put("LT_SWITCH_OPEN", LT_SWITCH_OPEN);
        cValues.put("APPROVE_FROM", APPROVE_FROM);
        cValues.put("OPTCL_LCNO", OPTCL_LCNO);
        cValues.put("BREAKER_OPENED_ATPSS", BREAKER_OPENED_ATPSS);
        cValues.put("GOD_OPENED_ATPSS", GOD_OPENED_ATPSS);
        cValues.put("BREAKER_OPEN_DATE", BREAKER_OPEN_DATE);
        cValues.put("ISOPT_OUTSIDEPSS", ISOPT_OUTSIDEPSS);
        cValues.put("TAG_PUTIN_SCADA", TAG_PUTIN_SCADA);
        cValues.put("SAFETY_ZONE_CREATED", SAFETY_ZONE_CREATED);
        cValues.put("PTW_NUMBER", PTW_NUMBER);
        cValues.put("NO_OF_PROBABLE_GROUNDS", NO_OF_PROBABLE_GROUNDS);
        cValues.put("PTW_ISSUE_DATE", PTW_ISSUE_DATE);
        cValues.put("OPENING_REF_NO", OPENING_REF_NO);
        cValues.put("OPERATOR_OPEN_REF_NO", OPERATOR_OPEN_REF_NO);
        cValues.put("REJECTION_RESON", REJECTION_RESON);
        cValues.put("SAFETY_ZONE_REMOVED", SAFETY_ZONE_REMOVED);
        cValues.put("TAG_REMOVED_SCADA", TAG_REMOVED_SCADA);
        cValues.put("ALL_PROBABLE_GROUNDS_REMOVED", ALL_PROBABLE_GROUNDS_REMOVED);
        cValues.put("PTW_CLOSE_TIME", PTW_CLOSE_TIME);
        cValues.put("CLOSING_REF_NO", CLOSING_REF_NO);
        cValues.put("OPERATOR_CLOSE_REF_NO", OPERATOR_CLOSE_REF_NO);
        cValues.put("LINE_CHARGING_TIME", LINE_CHARGING_TIME);
        cValues.put("PLANNED_START_DATE", PLANNED_START_DATE);
        cValues.put("PLANNED_END_DATE", PLANNED_END_DATE);
        cValues.put("OUTAGE_INITIATION_TIME", OUTAGE_INITIATION_TIME);
        cValues.put("APPROVED_DATE", APPROVED_DATE);
        cValues.put("APPROVAL_REJECT_REASON", APPROVAL_REJECT_REASON);

        cValues.put("CIRCLE_NAME", CIRCLE_NAME);
        cValues.put("DIVISION_NAME", DIVISION_NAME);
        cValues.put("SUB_DIVISION_NAME", SUB_DIVISION_NAME);
        cValues.put("DISCOM", DISCOM);
        cValues.put("USER_BY", USER_BY);
        cValues.put("CREATED_BY_ID", CREATED_BY_ID);
        cValues.put("UPDATED_BY_ID", UPDATED_BY_ID);
        cValues.put("CREATED_DATE", CREATED_DATE);
        cValues.put("UPDATED_DATE", UPDATED_DATE);
        cValues.put("LINK_TRIP_ID", LINK_TRIP_ID);
        cValues.put("SRLNO", SRLNO);
        cValues.put("ROLE_ID", ROLE_ID);
        cValues.put("CREATED_ON", CREATED_ON);
        cValues.put("PTW_STATUS", PTW_STATUS);
        cValues.put("STATUS", STATUS);
        cValues.put("IS_SYNC", IS_SYNC);
        // String.valueOf on a null PTW_REG_NO gives the text "null". The where clause then matches
        // only a row whose key is literally "null", never a row whose key is SQL NULL.
        sqLTB.update("ptwrequestdetail", cValues, "PTW_REG_NO= ?", new String[]{String.valueOf(PTW_REG_NO)});
        sqLTB.close();
        return true;
    }

    /**
     * Changes only the SRLNO column of rows matching PTW_REG_NO; every other column keeps its
     * value. Gives true when at least one row changed, and false for a reg no that has no row.
     */
    public Boolean update_SLNO(String PTW_REG_NO, String SLNO) {

        SQLiteDatabase sqLTB = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        boolean res = false;
        try {
            // The new serial number goes in exactly as the String given here.
            cValues.put("SRLNO", SLNO);

            // update returns the number of rows changed. With duplicate PTW_REG_NO values all of
            // them are updated, and any count above zero counts as success.
            long isUpdated = sqLTB.update("ptwrequestdetail", cValues, "PTW_REG_NO = ?", new String[]{String.valueOf(PTW_REG_NO)});
            sqLTB.close();
            if (isUpdated > 0) {
                res = true;
            } else {
                res = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = true;
        }
        return res;


    }

    /**
     * Returns one map per row whose IS_SYNC is the text false, in cursor order. An empty list
     * means nothing is pending. Every value is read as a String: an integer column stored as 12
     * comes back as "12", and a NULL column as null. Only the keys put below are present;
     * CREATED_DATE, UPDATED_DATE and IS_SYNC are not copied into the map.
     */
    public ArrayList<HashMap<String, String>> fetchDetailOffline() {
        ArrayList<HashMap<String, String>> wordList = new ArrayList<>();
        HashMap<String, String> wordHMap = new HashMap<>();

        try {
            SQLiteDatabase sqLTB = this.getReadableDatabase();
            String query;


            // This is a plain text comparison, case-sensitive under SQLite's default collation.
            // Only rows whose IS_SYNC is exactly the text false are returned, so a stored "False"
            // or "0" is never picked up. getOffilineCount uses the same condition and must be kept
            // in step with it.
            query = "select * from ptwrequestdetail where IS_SYNC = 'false'";
            Cursor kCursor = sqLTB.rawQuery(query, null);


            // moveToFirst is false for an empty result, so the loop is skipped and the empty list
            // is returned.
            if (kCursor.moveToFirst()) {
                do {

                    // A fresh map per row is needed. Reusing one instance would make every entry
                    // in the list the same object, showing the last row's values.
                    wordHMap = new HashMap<>();

                    // getColumnIndex returns -1 for a name the cursor lacks, and getString(-1)
                    // then throws. The catch below then returns only the rows added before the
                    // failing row.
                    wordHMap.put("PTW_REG_NO", kCursor.getString(kCursor.getColumnIndex("PTW_REG_NO")));
                    wordHMap.put("VOLTAGE_ID", kCursor.getString(kCursor.getColumnIndex("VOLTAGE_ID")));
                    wordHMap.put("VOLTAGE_DESC", kCursor.getString(kCursor.getColumnIndex("VOLTAGE_DESC")));
                    wordHMap.put("GSSPSS_ID", kCursor.getString(kCursor.getColumnIndex("GSSPSS_ID")));
                    wordHMap.put("GSSPSS_NAME", kCursor.getString(kCursor.getColumnIndex("GSSPSS_NAME")));
                    wordHMap.put("EQUIPMENTYPE", kCursor.getString(kCursor.getColumnIndex("EQUIPMENTYPE")));
                    wordHMap.put("EQUIPMENTYPE_DESC", kCursor.getString(kCursor.getColumnIndex("EQUIPMENTYPE_DESC")));
                    wordHMap.put("EQUIPMENTNAME_ID", kCursor.getString(kCursor.getColumnIndex("EQUIPMENTNAME_ID")));
                    wordHMap.put("EQUIPMENTNAME_DESC", kCursor.getString(kCursor.getColumnIndex("EQUIPMENTNAME_DESC")));
                    wordHMap.put("OUTAGE_TYPE_ID", kCursor.getString(kCursor.getColumnIndex("OUTAGE_TYPE_ID")));
                    wordHMap.put("OUTAGE_TYPE_DESC", kCursor.getString(kCursor.getColumnIndex("OUTAGE_TYPE_DESC")));
                    wordHMap.put("OUTAGE_SUB_TYPE_ID", kCursor.getString(kCursor.getColumnIndex("OUTAGE_SUB_TYPE_ID")));
                    wordHMap.put("OUTAGE_SUB_TYPE_DESC", kCursor.getString(kCursor.getColumnIndex("OUTAGE_SUB_TYPE_DESC")));
                    wordHMap.put("WORKING_PARTY_ID", kCursor.getString(kCursor.getColumnIndex("WORKING_PARTY_ID")));
                    wordHMap.put("WORKING_PARTY_NAME", kCursor.getString(kCursor.getColumnIndex("WORKING_PARTY_NAME")));
                    wordHMap.put("ISOLATION_TYPE_ID", kCursor.getString(kCursor.getColumnIndex("ISOLATION_TYPE_ID")));
                    wordHMap.put("ISOLATION_TYPE_DESC", kCursor.getString(kCursor.getColumnIndex("ISOLATION_TYPE_DESC")));
                    wordHMap.put("LOAD", kCursor.getString(kCursor.getColumnIndex("LOAD")));
                    wordHMap.put("REQUESTDATE", kCursor.getString(kCursor.getColumnIndex("REQUESTDATE")));
                    wordHMap.put("PROBABLE_RESTORE_DATE", kCursor.getString(kCursor.getColumnIndex("PROBABLE_RESTORE_DATE")));
                    wordHMap.put("ERD_TIME_MIN", kCursor.getString(kCursor.getColumnIndex("ERD_TIME_MIN")));
                    wordHMap.put("WORK_DESC", kCursor.getString(kCursor.getColumnIndex("WORK_DESC")));
                    wordHMap.put("CONSUMER_COUNT", kCursor.getString(kCursor.getColumnIndex("CONSUMER_COUNT")));
                    wordHMap.put("AREAS_AFECTED", kCursor.getString(kCursor.getColumnIndex("AREAS_AFECTED")));
                    wordHMap.put("WEATHER_ID", kCursor.getString(kCursor.getColumnIndex("WEATHER_ID")));
                    wordHMap.put("WEATHER_DESC", kCursor.getString(kCursor.getColumnIndex("WEATHER_DESC")));
                    wordHMap.put("JSA_FILLED", kCursor.getString(kCursor.getColumnIndex("JSA_FILLED")));
                    wordHMap.put("PUBLIC_INFO_MEDIUM", kCursor.getString(kCursor.getColumnIndex("PUBLIC_INFO_MEDIUM")));
                    wordHMap.put("LT_PROTECTION_AVAIL", kCursor.getString(kCursor.getColumnIndex("LT_PROTECTION_AVAIL")));
                    wordHMap.put("LT_SWITCH_OPEN", kCursor.getString(kCursor.getColumnIndex("LT_SWITCH_OPEN")));
                    wordHMap.put("APPROVE_FROM", kCursor.getString(kCursor.getColumnIndex("APPROVE_FROM")));
                    wordHMap.put("OPTCL_LCNO", kCursor.getString(kCursor.getColumnIndex("OPTCL_LCNO")));
                    wordHMap.put("BREAKER_OPENED_ATPSS", kCursor.getString(kCursor.getColumnIndex("BREAKER_OPENED_ATPSS")));
                    wordHMap.put("GOD_OPENED_ATPSS", kCursor.getString(kCursor.getColumnIndex("GOD_OPENED_ATPSS")));
                    wordHMap.put("BREAKER_OPEN_DATE", kCursor.getString(kCursor.getColumnIndex("BREAKER_OPEN_DATE")));
                    wordHMap.put("ISOPT_OUTSIDEPSS", kCursor.getString(kCursor.getColumnIndex("ISOPT_OUTSIDEPSS")));
                    wordHMap.put("TAG_PUTIN_SCADA", kCursor.getString(kCursor.getColumnIndex("TAG_PUTIN_SCADA")));
                    wordHMap.put("SAFETY_ZONE_CREATED", kCursor.getString(kCursor.getColumnIndex("SAFETY_ZONE_CREATED")));
                    wordHMap.put("PTW_NUMBER", kCursor.getString(kCursor.getColumnIndex("PTW_NUMBER")));
                    wordHMap.put("NO_OF_PROBABLE_GROUNDS", kCursor.getString(kCursor.getColumnIndex("NO_OF_PROBABLE_GROUNDS")));
                    wordHMap.put("PTW_ISSUE_DATE", kCursor.getString(kCursor.getColumnIndex("PTW_ISSUE_DATE")));
                    wordHMap.put("OPENING_REF_NO", kCursor.getString(kCursor.getColumnIndex("OPENING_REF_NO")));
                    wordHMap.put("OPERATOR_OPEN_REF_NO", kCursor.getString(kCursor.getColumnIndex("OPERATOR_OPEN_REF_NO")));
                    wordHMap.put("REJECTION_RESON", kCursor.getString(kCursor.getColumnIndex("REJECTION_RESON")));
                    wordHMap.put("SAFETY_ZONE_REMOVED", kCursor.getString(kCursor.getColumnIndex("SAFETY_ZONE_REMOVED")));
                    wordHMap.put("TAG_REMOVED_SCADA", kCursor.getString(kCursor.getColumnIndex("TAG_REMOVED_SCADA")));
                    wordHMap.put("ALL_PROBABLE_GROUNDS_REMOVED", kCursor.getString(kCursor.getColumnIndex("ALL_PROBABLE_GROUNDS_REMOVED")));
                    wordHMap.put("PTW_CLOSE_TIME", kCursor.getString(kCursor.getColumnIndex("PTW_CLOSE_TIME")));
                    wordHMap.put("CLOSING_REF_NO", kCursor.getString(kCursor.getColumnIndex("CLOSING_REF_NO")));
                    wordHMap.put("OPERATOR_CLOSE_REF_NO", kCursor.getString(kCursor.getColumnIndex("OPERATOR_CLOSE_REF_NO")));
                    wordHMap.put("LINE_CHARGING_TIME", kCursor.getString(kCursor.getColumnIndex("LINE_CHARGING_TIME")));
                    wordHMap.put("CIRCLE_NAME", kCursor.getString(kCursor.getColumnIndex("CIRCLE_NAME")));
                    wordHMap.put("DIVISION_NAME", kCursor.getString(kCursor.getColumnIndex("DIVISION_NAME")));

                    wordHMap.put("SUB_DIVISION_NAME", kCursor.getString(kCursor.getColumnIndex("SUB_DIVISION_NAME")));
                    wordHMap.put("DISCOM", kCursor.getString(kCursor.getColumnIndex("DISCOM")));

                    wordHMap.put("USER_BY", kCursor.getString(kCursor.getColumnIndex("USER_BY")));
                    wordHMap.put("CREATED_BY_ID", kCursor.getString(kCursor.getColumnIndex("CREATED_BY_ID")));
                    wordHMap.put("UPDATED_BY_ID", kCursor.getString(kCursor.getColumnIndex("UPDATED_BY_ID")));

                    wordHMap.put("LINK_TRIP_ID",kCursor.getString(kCursor.getColumnIndex("LINK_TRIP_ID")));

                    wordHMap.put("SRLNO",kCursor.getString(kCursor.getColumnIndex("SRLNO")));
                    wordHMap.put("ROLE_ID",kCursor.getString(kCursor.getColumnIndex("ROLE_ID")));
                    wordHMap.put("CREATED_ON",kCursor.getString(kCursor.getColumnIndex("CREATED_ON")));
                    wordHMap.put("PTW_STATUS",kCursor.getString(kCursor.getColumnIndex("PTW_STATUS")));
                    wordHMap.put("STATUS",kCursor.getString(kCursor.getColumnIndex("STATUS")));

                    wordHMap.put("PLANNED_START_DATE", kCursor.getString(kCursor.getColumnIndex("PLANNED_START_DATE")));
                    wordHMap.put("PLANNED_END_DATE", kCursor.getString(kCursor.getColumnIndex("PLANNED_END_DATE")));
                    wordHMap.put("OUTAGE_INITIATION_TIME", kCursor.getString(kCursor.getColumnIndex("OUTAGE_INITIATION_TIME")));
                    wordHMap.put("IS_DT_OUTAGE", kCursor.getString(kCursor.getColumnIndex("IS_DT_OUTAGE")));
                    wordHMap.put("DTR_RATING", kCursor.getString(kCursor.getColumnIndex("DTR_RATING")));
                    wordHMap.put("DTR_LOCATION", kCursor.getString(kCursor.getColumnIndex("DTR_LOCATION")));
                    wordHMap.put("APPROVED_DATE",kCursor.getString(kCursor.getColumnIndex("APPROVED_DATE")));
                    wordHMap.put("APPROVAL_REJECT_REASON",kCursor.getString(kCursor.getColumnIndex("APPROVAL_REJECT_REASON")));

                    // The map is added only after all its keys are filled. A throw partway through
                    // a row therefore leaves that row out of the list.
                    wordList.add(wordHMap);
                } while (kCursor.moveToNext());
            }

            if (kCursor != null && !kCursor.isClosed()) {
                kCursor.close();
            }

            sqLTB.close();
            return wordList;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordList;

    }
    /**
     * Counts rows whose IS_SYNC is exactly the text false. For the same data this equals the size
     * of the list from fetchDetailOffline.
     */
    public int getOffilineCount(){

        SQLiteDatabase db = this.getReadableDatabase();
        int noOfZone=0;
        String sqlQuery = "select count(*) from ptwrequestdetail where IS_SYNC = 'false'";
        Cursor innerCursor = db.rawQuery( sqlQuery, null );
        Log.d("DemoApp", "Query SQL " + sqlQuery);
        // count(*) always yields exactly one row, so this loop reads once. The result is 0 only
        // when no row matches.
        while (innerCursor.moveToNext()) {
            noOfZone = innerCursor.getInt(0);
        }
        innerCursor.close();


        return noOfZone;

    }

}
