package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.utils.StringDateComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Helper over the local ptwrequestdetail and Approverlist tables. Most fetch methods close the
 * database when done. SQLiteOpenHelper hands out one shared instance, so that close affects every
 * holder, and the next get*Database call reopens it.
 */
public class PtwentryDB extends SQLiteOpenHelper {
    public int getPostedToServerCount() {
        // IS_SYNC holds the text 'true' or 'false', not a boolean. Rows with any other value,
        // including NULL, are counted neither here nor in getNotPostedToServerCount.
        String SQLQuery = "select count(*) from ptwrequestdetail where IS_SYNC =\'true\' ";

        Cursor cursor = getReadableDatabase().rawQuery(SQLQuery, null);

        Log.d("DemoApp", "Query SQL " + SQLQuery);

        int rowCount = 0;

        // count(*) always yields exactly one row, so this loop runs once and an empty table gives
        // 0.
        while (cursor.moveToNext()) {

            rowCount = cursor.getInt(0);
        }
        cursor.close();
        return rowCount;
    }

    public int getNotPostedToServerCount() {
        // Same rule as getPostedToServerCount, for the 'false' text value.
        String SQLQuery = "select count(*) from ptwrequestdetail where IS_SYNC =\'false\' ";

        Cursor cursor = getReadableDatabase().rawQuery(SQLQuery, null);

        Log.d("DemoApp", "Query SQL " + SQLQuery);

        int rowCount = 0;

        while (cursor.moveToNext()) {

            rowCount = cursor.getInt(0);
        }
        cursor.close();
        return rowCount;
    }
    /**
     * status should be the text "true" or "false", or the two count queries will not see the row.
     * An unknown ptwRegNo updates nothing and reports nothing.
     */
    public void updatePTWRequestDetailSyncStatus(String ptwRegNo ,String status){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("IS_SYNC", status);
        sqLiteDatabase.update("ptwrequestdetail",contentValues, "PTW_REG_NO= ?", new String[]{String.valueOf(ptwRegNo)});
        sqLiteDatabase.close();
    }
    /**
     * Returns "" when no approver matches or the query throws. If several rows share the LOGIN_ID,
     * the last row read wins.
     */
    public String getApproverName(int loginId ){
        String approverName="";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // loginId is an int, so building the value into the quoted literal cannot break the
            // statement.
            String SelectQuery = "Select " + "USER_NAME" + " from Approverlist" + " where LOGIN_ID ='" + loginId + "'";
            Cursor cursor = db.rawQuery(SelectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    approverName = cursor.getString(0);
                }  while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return approverName;
    }

    /**
     * Only rows whose STATUS is IP or IC and that already have a PTW_NUMBER are returned. The
     * filter is on STATUS, but the model's ptwStatus is filled from the separate PTW_STATUS
     * column. Returns an empty list on no match, and on failure returns whatever rows were read
     * before the exception.
     */
    public ArrayList<PendingForApprovalModel> fetchInProgressPtwData(int eqNameId) {
        ArrayList<PendingForApprovalModel> list = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String SelectQuery = "SELECT PTW_NUMBER, CREATED_ON, PTW_STATUS FROM ptwrequestdetail" +
                    " WHERE EQUIPMENTNAME_ID='" + eqNameId + "' AND " +
                    "STATUS IN ('IP', 'IC') AND PTW_NUMBER IS NOT NULL";
            Cursor cursor = db.rawQuery(SelectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    PendingForApprovalModel model = new PendingForApprovalModel();
                    model.setPtwNo(cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));
                    model.setCreatedOn(cursor.getString(cursor.getColumnIndex("CREATED_ON")));
                    model.setPtwStatus(cursor.getString(cursor.getColumnIndex("PTW_STATUS")));
                    list.add(model);
                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Both arguments are bound as selection args, so they are matched as given. Neither is
     * validated. Any row-mapping failure is caught and returns only the rows read so far.
     */
    public ArrayList<PendingForApprovalModel> FetchApproverDetilsData(String id , String roll_id) {
        ArrayList<PendingForApprovalModel> modelList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query("ptwrequestdetail", null,
                    "OUTAGE_TYPE_ID = ? AND APPROVE_FROM = ? ",
                    new String[]{id ,
                            roll_id},
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    PendingForApprovalModel model = new PendingForApprovalModel();
                    // getColumnIndex gives -1 for a missing column, and reading index -1 throws. A
                    // missing column aborts the loop through the outer catch, so renaming a column
                    // here silently shortens the result.
                    model.setSlno(cursor.getInt(cursor.getColumnIndex("SRLNO")));
                    model.setCreatedBy(cursor.getString(cursor.getColumnIndex("USER_BY")));
                    model.setCreatedBy_Id(cursor.getString(cursor.getColumnIndex("CREATED_BY_ID")));
                    model.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                    model.setCreatedOn(cursor.getString(cursor.getColumnIndex("CREATED_ON")));

                    model.setPtwStatus(cursor.getString(cursor.getColumnIndex("PTW_STATUS")));
                    model.setVoltage(cursor.getString(cursor.getColumnIndex("VOLTAGE_DESC")));
                    model.setGssPssName(cursor.getString(cursor.getColumnIndex("GSSPSS_NAME")));
                    model.setCircleName(cursor.getString(cursor.getColumnIndex("CIRCLE_NAME")));
                    model.setDivisionName(cursor.getString(cursor.getColumnIndex("DIVISION_NAME")));
                    model.setSubdivisionName(cursor.getString(cursor.getColumnIndex("SUB_DIVISION_NAME")));

                    model.setEqupType(cursor.getString(cursor.getColumnIndex("EQUIPMENTYPE_DESC")));
                    model.setEquipmentName(cursor.getString(cursor.getColumnIndex("EQUIPMENTNAME_DESC")));
                    model.setOutageType_Id(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_ID")));
                    model.setOutageType(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_DESC")));
                    model.setOutageSubType(cursor.getString(cursor.getColumnIndex("OUTAGE_SUB_TYPE_DESC")));
                    model.setWorkingParty(cursor.getString(cursor.getColumnIndex("WORKING_PARTY_NAME")));
                    model.setIsolationType(cursor.getString(cursor.getColumnIndex("ISOLATION_TYPE_DESC")));
                    model.setLoadAmp(cursor.getDouble(cursor.getColumnIndex("LOAD")));
                    model.setRequestDate(cursor.getString(cursor.getColumnIndex("REQUESTDATE")));
                    model.setProbableRestorationDate(cursor.getString(cursor.getColumnIndex("PROBABLE_RESTORE_DATE")));
                    model.setERD_TIME_MIN(cursor.getString(cursor.getColumnIndex("ERD_TIME_MIN")));
                    model.setWorkDesription(cursor.getString(cursor.getColumnIndex("WORK_DESC")));
                    model.setAffLtCons(cursor.getInt(cursor.getColumnIndex("CONSUMER_COUNT")));
                    model.setAffectedArea(cursor.getString(cursor.getColumnIndex("AREAS_AFECTED")));

                    model.setWeatherId(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                    model.setWeatherDesc(cursor.getString(cursor.getColumnIndex("WEATHER_DESC")));

                    model.setLinkedInterruptionId(cursor.getString(cursor.getColumnIndex("LINK_TRIP_ID")));
                    model.setJsafilled(cursor.getString(cursor.getColumnIndex("JSA_FILLED")));
                    model.setPublicInfoMedium(cursor.getString(cursor.getColumnIndex("PUBLIC_INFO_MEDIUM")));
                    model.setLt_protction_avail(cursor.getString(cursor.getColumnIndex("LT_PROTECTION_AVAIL")));
                    model.setLt_switch_open(cursor.getString(cursor.getColumnIndex("LT_SWITCH_OPEN")));
                    model.setApproveFrom(cursor.getInt(cursor.getColumnIndex("APPROVE_FROM")));

                    // PTW_REG_NO is stored as appPkId. It is the key used by
                    // updatePTWRequestDetailSyncStatus and FetchIndividualOutageRequestData.
                    model.setAppPkId(cursor.getString(cursor.getColumnIndex("PTW_REG_NO")));

                    String app_pk_id= cursor.getString(cursor.getColumnIndex("PTW_REG_NO"));

                    model.setOptclLcno(cursor.getString(cursor.getColumnIndex("OPTCL_LCNO")));
                    model.setBreakerOpenedAtPss(cursor.getString(cursor.getColumnIndex("BREAKER_OPENED_ATPSS")));
                    model.setGodOpenedAtPss(cursor.getString(cursor.getColumnIndex("GOD_OPENED_ATPSS")));
                    model.setIsolationPointOutsidePss(cursor.getString(cursor.getColumnIndex("ISOPT_OUTSIDEPSS")));
                    model.setTagPutInScadaSite(cursor.getString(cursor.getColumnIndex("TAG_PUTIN_SCADA")));
                    model.setSafetyZoneCreated(cursor.getString(cursor.getColumnIndex("SAFETY_ZONE_CREATED")));
                    model.setPtwNo(cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));
                    model.setNoOfPortableGrounds(cursor.getString(cursor.getColumnIndex("NO_OF_PROBABLE_GROUNDS")));
                    model.setPtwIssueDate(cursor.getString(cursor.getColumnIndex("PTW_ISSUE_DATE")));
                    model.setOpeningOperatorRefNo(cursor.getString(cursor.getColumnIndex("OPERATOR_OPEN_REF_NO")));
                    model.setAPPRVL_RJCT_RSN(cursor.getString(cursor.getColumnIndex("APPROVAL_REJECT_REASON")));
                    model.setPtwCloseDate(cursor.getString(cursor.getColumnIndex("PTW_CLOSE_TIME")));
                    model.setPLANNED_START_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_START_DATE")));
                    model.setPLANNED_END_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_END_DATE")));
                    model.setPTWOUTAGEINTDATETIME(cursor.getString(cursor.getColumnIndex("OUTAGE_INITIATION_TIME")));
                    model.setIsDtr(cursor.getString(cursor.getColumnIndex("IS_DT_OUTAGE")));
                    model.setDtrRatingId(cursor.getString(cursor.getColumnIndex("DTR_RATING")));
                    model.setDtrLoc(cursor.getString(cursor.getColumnIndex("DTR_LOCATION")));

                    modelList.add(model);
                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Sorting runs after the try, so it also applies to a partial list left by an exception.
        // The order comes from StringDateComparator, not from the query, which has no ORDER BY.
        Collections.sort(modelList, new StringDateComparator());

        return modelList;
    }



    /**
     * Only STATUS is copied into each model. IS_SYNC is selected but not read. Every row of
     * ptwrequestdetail is returned.
     */
    public ArrayList<PendingForApprovalModel> fetchAll_Status_Data() {
        ArrayList<PendingForApprovalModel> dbModel = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // No WHERE clause, so this scans the whole table on each call.
            String SelectQ = "select STATUS," +
                    " IS_SYNC from ptwrequestdetail";
            Cursor cursor = db.rawQuery(SelectQ, null);
            if (cursor.moveToFirst()) {
                do {
                    PendingForApprovalModel model = new PendingForApprovalModel();
                    model.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                    dbModel.add(model);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return dbModel;
    }
    /**
     * Lookup by PTW_REG_NO. The result is a list, and every row sharing that value is returned. An
     * unknown id gives an empty list.
     */
    public ArrayList<PendingForApprovalModel> FetchIndividualOutageRequestData(String id) {
        ArrayList<PendingForApprovalModel> dbModel = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query("ptwrequestdetail", null,
                    "PTW_REG_NO = ?",
                    new String[]{id},
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    PendingForApprovalModel model = new PendingForApprovalModel();
                    model.setSlno(cursor.getInt(cursor.getColumnIndex("SRLNO")));
                    model.setCreatedBy(cursor.getString(cursor.getColumnIndex("USER_BY")));
                    model.setCreatedBy_Id(cursor.getString(cursor.getColumnIndex("CREATED_BY_ID")));
                    model.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));

                    model.setPtwStatus(cursor.getString(cursor.getColumnIndex("PTW_STATUS")));
                    // Unlike FetchApproverDetilsData, this mapping also carries the *_ID columns
                    // alongside the descriptions, so a caller can preselect lookup values.
                    model.setVoltage_Id(cursor.getString(cursor.getColumnIndex("VOLTAGE_ID")));
                    model.setVoltage(cursor.getString(cursor.getColumnIndex("VOLTAGE_DESC")));

                    model.setGssPssId(cursor.getString(cursor.getColumnIndex("GSSPSS_ID")));
                    model.setGssPssName(cursor.getString(cursor.getColumnIndex("GSSPSS_NAME")));

                    model.setEqupType_Id(cursor.getString(cursor.getColumnIndex("EQUIPMENTYPE")));
                    model.setEqupType(cursor.getString(cursor.getColumnIndex("EQUIPMENTYPE_DESC")));
                    model.setEquipmentName_Id(cursor.getString(cursor.getColumnIndex("EQUIPMENTNAME_ID")));
                    model.setEquipmentName(cursor.getString(cursor.getColumnIndex("EQUIPMENTNAME_DESC")));
                    model.setOutageType_Id(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_ID")));
                    model.setOutageType(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_DESC")));
                    model.setOutageSubType_Id(cursor.getString(cursor.getColumnIndex("OUTAGE_SUB_TYPE_ID")));
                    model.setOutageSubType(cursor.getString(cursor.getColumnIndex("OUTAGE_SUB_TYPE_DESC")));

                    model.setPtw_workingparty(cursor.getString(cursor.getColumnIndex("WORKING_PARTY_ID")));
                    model.setWorkingParty(cursor.getString(cursor.getColumnIndex("WORKING_PARTY_NAME")));

                    model.setIsolationType_Id(cursor.getString(cursor.getColumnIndex("ISOLATION_TYPE_ID")));
                    model.setIsolationType(cursor.getString(cursor.getColumnIndex("ISOLATION_TYPE_DESC")));
                    model.setLoadAmp(cursor.getDouble(cursor.getColumnIndex("LOAD")));
                    model.setRequestDate(cursor.getString(cursor.getColumnIndex("REQUESTDATE")));
                    model.setProbableRestorationDate(cursor.getString(cursor.getColumnIndex("PROBABLE_RESTORE_DATE")));
                    model.setERD_TIME_MIN(cursor.getString(cursor.getColumnIndex("ERD_TIME_MIN")));
                    model.setWorkDesription(cursor.getString(cursor.getColumnIndex("WORK_DESC")));
                    model.setAffLtCons(cursor.getInt(cursor.getColumnIndex("CONSUMER_COUNT")));
                    model.setAffectedArea(cursor.getString(cursor.getColumnIndex("AREAS_AFECTED")));

                    model.setWeatherId(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                    model.setWeatherDesc(cursor.getString(cursor.getColumnIndex("WEATHER_DESC")));

                    model.setLinkedInterruptionId(cursor.getString(cursor.getColumnIndex("LINK_TRIP_ID")));
                    model.setJsafilled(cursor.getString(cursor.getColumnIndex("JSA_FILLED")));
                    model.setPublicInfoMedium(cursor.getString(cursor.getColumnIndex("PUBLIC_INFO_MEDIUM")));
                    model.setLt_protction_avail(cursor.getString(cursor.getColumnIndex("LT_PROTECTION_AVAIL")));
                    model.setLt_switch_open(cursor.getString(cursor.getColumnIndex("LT_SWITCH_OPEN")));
                    model.setApproveFrom(cursor.getInt(cursor.getColumnIndex("APPROVE_FROM")));

                    model.setAppPkId(cursor.getString(cursor.getColumnIndex("PTW_REG_NO")));
                    model.setOptclLcno(cursor.getString(cursor.getColumnIndex("OPTCL_LCNO")));
                    model.setBreakerOpenedAtPss(cursor.getString(cursor.getColumnIndex("BREAKER_OPENED_ATPSS")));

                    model.setBreakerOpened_Date(cursor.getString(cursor.getColumnIndex("BREAKER_OPEN_DATE")));

                    model.setGodOpenedAtPss(cursor.getString(cursor.getColumnIndex("GOD_OPENED_ATPSS")));
                    model.setIsolationPointOutsidePss(cursor.getString(cursor.getColumnIndex("ISOPT_OUTSIDEPSS")));
                    model.setTagPutInScadaSite(cursor.getString(cursor.getColumnIndex("TAG_PUTIN_SCADA")));
                    model.setSafetyZoneCreated(cursor.getString(cursor.getColumnIndex("SAFETY_ZONE_CREATED")));
                    model.setPtwNo(cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));

                    model.setNoOfPortableGrounds(cursor.getString(cursor.getColumnIndex("NO_OF_PROBABLE_GROUNDS")));
                    model.setPtwIssueDate(cursor.getString(cursor.getColumnIndex("PTW_ISSUE_DATE")));
                    // Only this read is guarded. Every other column below is unguarded, so a
                    // missing one drops the row through the outer catch.
                    try {
                        model.setOpeningOperatorRefNo(cursor.getString(cursor.getColumnIndex("OPERATOR_OPEN_REF_NO")));
                    } catch (Exception e) {
                        // column may be absent; the field is left unset
                    }
                    // These closing-stage columns, through LINE_CHARGING_TIME, are read here only
                    // and not in FetchApproverDetilsData.
                    model.setSafetyZoneRemoved(cursor.getString(cursor.getColumnIndex("SAFETY_ZONE_REMOVED")));
                    model.setTageRemoveInScadaSite(cursor.getString(cursor.getColumnIndex("TAG_REMOVED_SCADA")));
                    model.setAllPortableGroundRemoved(cursor.getString(cursor.getColumnIndex("ALL_PROBABLE_GROUNDS_REMOVED")));
                    model.setPtwCloseDate(cursor.getString(cursor.getColumnIndex("PTW_CLOSE_TIME")));
                    model.setClosingRefNo(cursor.getString(cursor.getColumnIndex("CLOSING_REF_NO")));
                    model.setClosingOpertorRefNo(cursor.getString(cursor.getColumnIndex("OPERATOR_CLOSE_REF_NO")));
                    model.setPtwLineChargeDate(cursor.getString(cursor.getColumnIndex("LINE_CHARGING_TIME")));
                    model.setPLANNED_START_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_START_DATE")));
                    model.setPLANNED_END_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_END_DATE")));
                    model.setPTWOUTAGEINTDATETIME(cursor.getString(cursor.getColumnIndex("OUTAGE_INITIATION_TIME")));
                    model.setIsDtr(cursor.getString(cursor.getColumnIndex("IS_DT_OUTAGE")));
                    model.setDtrRatingId(cursor.getString(cursor.getColumnIndex("DTR_RATING")));
                    model.setDtrLoc(cursor.getString(cursor.getColumnIndex("DTR_LOCATION")));
                    model.setAPPROVED_DATE(cursor.getString(cursor.getColumnIndex("APPROVED_DATE")));
                    model.setAPPRVL_RJCT_RSN(cursor.getString(cursor.getColumnIndex("APPROVAL_REJECT_REASON")));

                    dbModel.add(model);
                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return dbModel;
    }

}
