package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.utils.StringDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the ptwrequestdetail table and any table passed by name to the update methods.
 * PTW_REG_NO is the row key throughout.
 */
public class PtwentryDB extends SQLiteOpenHelper {

/**
 * Sets DB_STATUS to version on the row with the given PTW_REG_NO in tablename. The table must have
 * both columns.
 */
public Boolean updateDB_STATUS(String referenceid, String version, String tablename) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues user_data = new ContentValues();
    try {
        user_data.put("DB_STATUS", version);
        // String.valueOf turns a null referenceid into the text "null", so a null id only matches
        // a row stored with that text.
        long id = db.update(tablename, user_data, "PTW_REG_NO = ?", new String[]{String.valueOf(referenceid)});
        db.close();
        // Returns false only when no row has this PTW_REG_NO. The return after the catch yields
        // true.
        if (id > 0) return true;
        else return false;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return true;
}

/**
 * Same as updateDB_STATUS, but also stores the PTW number on the matched row in a single update.
 */
public Boolean updateDB_STATUS_PTWNUMBER(String referenceid, String version, String ptwnumber, String tablename) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues user_data = new ContentValues();
    try {

        user_data.put("DB_STATUS", version);
        user_data.put("PTW_NUMBER", ptwnumber);
        // Both columns change together in one statement, so DB_STATUS and PTW_NUMBER cannot end up
        // half-written for this row.
        long id = db.update(tablename, user_data, "PTW_REG_NO = ?", new String[]{String.valueOf(referenceid)});
        db.close();
        if (id > 0) return true;
        else return false;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return true;
}

/**
 * Replaces the synced rows of ptwrequestdetail with reportList, one insert per element, in list
 * order.
 */
public Boolean insert_Pending_ForApproval_list(List<PendingForApprovalModel> reportList) {
    SQLiteDatabase db = this.getWritableDatabase();
    // One ContentValues is reused for every row. This works because each iteration puts every key
    // again, so no value from the previous row survives. A key set only on some rows would carry
    // over to the rows after it.
    ContentValues user_data = new ContentValues();
    try {
        long id = 0;
        // Rows that came from an earlier sync are dropped first, so this list replaces them, while
        // rows whose IS_SYNC is not "true" stay in the table.
        db.delete("ptwrequestdetail", "IS_SYNC = ?", new String[]{"true"});

        for (int i = 0; i < reportList.size(); i++) {

            // PTW_REG_NO is the key that both update methods match on. When getAppPkId() is null,
            // the serial number is stored there instead, so both kinds of id share this column.
            if (reportList.get(i).getAppPkId() != null) {
                user_data.put("PTW_REG_NO", reportList.get(i).getAppPkId());
            } else {
                user_data.put("PTW_REG_NO", reportList.get(i).getSlno());
            }
            user_data.put("VOLTAGE_ID", reportList.get(i).getVoltage_Id());
            user_data.put("VOLTAGE_DESC", reportList.get(i).getVoltage());

            user_data.put("GSSPSS_ID", reportList.get(i).getGssPssId());
            user_data.put("GSSPSS_NAME", reportList.get(i).getGssPssName());

            user_data.put("EQUIPMENTYPE", reportList.get(i).getEqupType_Id());
            user_data.put("EQUIPMENTYPE_DESC", reportList.get(i).getEqupType());

            user_data.put("EQUIPMENTNAME_ID", reportList.get(i).getEquipmentName_Id());
            user_data.put("EQUIPMENTNAME_DESC", reportList.get(i).getEquipmentName());

            user_data.put("OUTAGE_TYPE_ID", reportList.get(i).getOutageType_Id());
            user_data.put("OUTAGE_TYPE_DESC", reportList.get(i).getOutageType());

            user_data.put("OUTAGE_SUB_TYPE_ID", reportList.get(i).getOutageSubType_Id());
            user_data.put("OUTAGE_SUB_TYPE_DESC", reportList.get(i).getOutageSubType());

            user_data.put("WORKING_PARTY_ID", reportList.get(i).getPtw_workingparty());
            user_data.put("WORKING_PARTY_NAME", reportList.get(i).getWorkingParty());

            user_data.put("ISOLATION_TYPE_ID", reportList.get(i).getIsolationType_Id());
            user_data.put("ISOLATION_TYPE_DESC", reportList.get(i).getIsolationType());

            user_data.put("LOAD", reportList.get(i).getLoadAmp());
            user_data.put("REQUESTDATE", reportList.get(i).getRequestDate());
            user_data.put("PROBABLE_RESTORE_DATE", reportList.get(i).getProbableRestorationDate());
            user_data.put("ERD_TIME_MIN", reportList.get(i).getERD_TIME_MIN());
            user_data.put("WORK_DESC", reportList.get(i).getWorkDesription());
            user_data.put("CONSUMER_COUNT", reportList.get(i).getAffLtCons());

            user_data.put("AREAS_AFECTED", reportList.get(i).getAffectedArea());

            user_data.put("WEATHER_ID", reportList.get(i).getWeatherId());
            user_data.put("WEATHER_DESC", reportList.get(i).getWeatherDesc());

            user_data.put("JSA_FILLED", reportList.get(i).getJsafilled());
            user_data.put("PUBLIC_INFO_MEDIUM", reportList.get(i).getPublicInfoMedium());
            user_data.put("LT_PROTECTION_AVAIL", reportList.get(i).getLt_protction_avail());
            user_data.put("LT_SWITCH_OPEN", reportList.get(i).getLt_switch_open());
            user_data.put("APPROVE_FROM", reportList.get(i).getApproveFrom());

            user_data.put("OPTCL_LCNO", reportList.get(i).getOptclLcno());
            user_data.put("BREAKER_OPENED_ATPSS", reportList.get(i).getBreakerOpenedAtPss());
            user_data.put("GOD_OPENED_ATPSS", reportList.get(i).getGodOpenedAtPss());
            user_data.put("BREAKER_OPEN_DATE", reportList.get(i).getBreakerOpened_Date());
            user_data.put("ISOPT_OUTSIDEPSS", reportList.get(i).getIsolationPointOutsidePss());
            user_data.put("TAG_PUTIN_SCADA", reportList.get(i).getTagPutInScadaSite());
            user_data.put("SAFETY_ZONE_CREATED", reportList.get(i).getSafetyZoneCreated());
            user_data.put("PTW_NUMBER", reportList.get(i).getPtwNo());
            user_data.put("NO_OF_PROBABLE_GROUNDS", reportList.get(i).getNoOfPortableGrounds());
            user_data.put("PTW_ISSUE_DATE", reportList.get(i).getPtwIssueDate());
            // OPENING_REF_NO, REJECTION_RESON, DISCOM and ROLE_ID are always written as empty
            // strings, whatever the model holds.
            user_data.put("OPENING_REF_NO", "");

            user_data.put("OPERATOR_OPEN_REF_NO", reportList.get(i).getOpeningOperatorRefNo());
            user_data.put("REJECTION_RESON", "");

            user_data.put("SAFETY_ZONE_REMOVED", reportList.get(i).getSafetyZoneRemoved());
            user_data.put("TAG_REMOVED_SCADA", reportList.get(i).getTageRemoveInScadaSite());
            user_data.put("ALL_PROBABLE_GROUNDS_REMOVED", reportList.get(i).getAllPortableGroundRemoved());
            user_data.put("PTW_CLOSE_TIME", reportList.get(i).getPtwCloseDate());
            user_data.put("CLOSING_REF_NO", reportList.get(i).getClosingRefNo());
            user_data.put("OPERATOR_CLOSE_REF_NO", reportList.get(i).getClosingOpertorRefNo());
            user_data.put("LINE_CHARGING_TIME", reportList.get(i).getPtwLineChargeDate());

            user_data.put("PLANNED_START_DATE", reportList.get(i).getPLANNED_START_DATE());
            user_data.put("PLANNED_END_DATE", reportList.get(i).getPLANNED_END_DATE());
            user_data.put("OUTAGE_INITIATION_TIME", reportList.get(i).getPTWOUTAGEINTDATETIME());


            user_data.put("IS_DT_OUTAGE", reportList.get(i).getIsDtr());
            user_data.put("DTR_RATING", reportList.get(i).getDtrRatingId());
            user_data.put("DTR_LOCATION", reportList.get(i).getDtrLoc());

            user_data.put("APPROVED_DATE", reportList.get(i).getAPPROVED_DATE());
            user_data.put("APPROVAL_REJECT_REASON", reportList.get(i).getAPPRVL_RJCT_RSN());

            user_data.put("CIRCLE_NAME", reportList.get(i).getCircleName());
            user_data.put("DIVISION_NAME", reportList.get(i).getDivisionName());
            user_data.put("SUB_DIVISION_NAME", reportList.get(i).getSubdivisionName());
            user_data.put("DISCOM", "");

            user_data.put("USER_BY", reportList.get(i).getCreatedBy());
            user_data.put("CREATED_BY_ID", reportList.get(i).getCreatedBy_Id());
            user_data.put("UPDATED_BY_ID", reportList.get(i).getUpdatedBy());

            user_data.put("LINK_TRIP_ID", reportList.get(i).getLinkedInterruptionId());

            user_data.put("SRLNO", reportList.get(i).getSlno());
            user_data.put("ROLE_ID", "");
            user_data.put("CREATED_ON", reportList.get(i).getCreatedOn());
            user_data.put("PTW_STATUS", reportList.get(i).getPtwStatus());
            user_data.put("STATUS", reportList.get(i).getStatus());
            // Marking every inserted row as synced means the next call of this method deletes it
            // again before reinserting the fresh list.
            user_data.put("IS_SYNC", "true");
            id = db.insert("ptwrequestdetail", null, user_data);

        }
        db.close();
        // The result reflects only the last insert. An empty list leaves id at 0 and returns
        // false, even though the delete above has already removed the synced rows.
        if (id > 0) return true;
        else return false;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return true;
}

/**
 * Builds a model for every row of ptwrequestdetail. Only part of the inserted columns are read
 * back; for example the voltage, equipment and working party ids are not. A model stored and
 * reloaded therefore loses those fields.
 */
public ArrayList<PendingForApprovalModel> FetchAllOutageRequestData() {
    ArrayList<PendingForApprovalModel> priority_list = new ArrayList<PendingForApprovalModel>();
    PendingForApprovalModel objout = null;
    try {
        String selectQuery1 = "SELECT * FROM ptwrequestdetail ORDER BY CREATED_ON DESC";


        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cursor = db1.rawQuery(selectQuery1, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                objout = new PendingForApprovalModel();
                // SQLite cursors return 0 for getInt and getDouble on a NULL column, so a missing
                // SRLNO, CONSUMER_COUNT, APPROVE_FROM or LOAD reads as 0 rather than failing.
                objout.setSlno(cursor.getInt(cursor.getColumnIndex("SRLNO")));
                objout.setCreatedBy(cursor.getString(cursor.getColumnIndex("USER_BY")));
                objout.setCreatedBy_Id(cursor.getString(cursor.getColumnIndex("CREATED_BY_ID")));
                objout.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                objout.setCreatedOn(cursor.getString(cursor.getColumnIndex("CREATED_ON")));
                objout.setPtwStatus(cursor.getString(cursor.getColumnIndex("PTW_STATUS")));
                objout.setVoltage(cursor.getString(cursor.getColumnIndex("VOLTAGE_DESC")));
                objout.setGssPssName(cursor.getString(cursor.getColumnIndex("GSSPSS_NAME")));
                objout.setCircleName(cursor.getString(cursor.getColumnIndex("CIRCLE_NAME")));
                objout.setDivisionName(cursor.getString(cursor.getColumnIndex("DIVISION_NAME")));
                objout.setSubdivisionName(cursor.getString(cursor.getColumnIndex("SUB_DIVISION_NAME")));

                objout.setEqupType(cursor.getString(cursor.getColumnIndex("EQUIPMENTYPE_DESC")));
                objout.setEquipmentName(cursor.getString(cursor.getColumnIndex("EQUIPMENTNAME_DESC")));

                objout.setOutageType_Id(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_ID")));
                objout.setOutageType(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_DESC")));

                objout.setOutageSubType(cursor.getString(cursor.getColumnIndex("OUTAGE_SUB_TYPE_DESC")));

                objout.setWorkingParty(cursor.getString(cursor.getColumnIndex("WORKING_PARTY_NAME")));
                objout.setIsolationType(cursor.getString(cursor.getColumnIndex("ISOLATION_TYPE_DESC")));

                // LOAD is read as a double whatever type was put at insert time.
                objout.setLoadAmp(cursor.getDouble(cursor.getColumnIndex("LOAD")));
                objout.setRequestDate(cursor.getString(cursor.getColumnIndex("REQUESTDATE")));
                objout.setProbableRestorationDate(cursor.getString(cursor.getColumnIndex("PROBABLE_RESTORE_DATE")));
                objout.setERD_TIME_MIN(cursor.getString(cursor.getColumnIndex("ERD_TIME_MIN")));

                objout.setWorkDesription(cursor.getString(cursor.getColumnIndex("WORK_DESC")));
                objout.setAffLtCons(cursor.getInt(cursor.getColumnIndex("CONSUMER_COUNT")));
                objout.setAffectedArea(cursor.getString(cursor.getColumnIndex("AREAS_AFECTED")));
                objout.setWeatherId(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                objout.setWeatherDesc(cursor.getString(cursor.getColumnIndex("WEATHER_DESC")));
                objout.setLinkedInterruptionId(cursor.getString(cursor.getColumnIndex("LINK_TRIP_ID")));
                objout.setJsafilled(cursor.getString(cursor.getColumnIndex("JSA_FILLED")));

                objout.setPublicInfoMedium(cursor.getString(cursor.getColumnIndex("PUBLIC_INFO_MEDIUM")));
                objout.setLt_protction_avail(cursor.getString(cursor.getColumnIndex("LT_PROTECTION_AVAIL")));
                objout.setLt_switch_open(cursor.getString(cursor.getColumnIndex("LT_SWITCH_OPEN")));
                objout.setApproveFrom(cursor.getInt(cursor.getColumnIndex("APPROVE_FROM")));
                objout.setAppPkId(cursor.getString(cursor.getColumnIndex("PTW_REG_NO")));

                cursor.getString(cursor.getColumnIndex("PTW_REG_NO"));

                objout.setOptclLcno(cursor.getString(cursor.getColumnIndex("OPTCL_LCNO")));
                objout.setBreakerOpenedAtPss(cursor.getString(cursor.getColumnIndex("BREAKER_OPENED_ATPSS")));
                objout.setGodOpenedAtPss(cursor.getString(cursor.getColumnIndex("GOD_OPENED_ATPSS")));
                objout.setIsolationPointOutsidePss(cursor.getString(cursor.getColumnIndex("ISOPT_OUTSIDEPSS")));
                objout.setTagPutInScadaSite(cursor.getString(cursor.getColumnIndex("TAG_PUTIN_SCADA")));
                objout.setSafetyZoneCreated(cursor.getString(cursor.getColumnIndex("SAFETY_ZONE_CREATED")));
                objout.setPtwNo(cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));
                objout.setNoOfPortableGrounds(cursor.getString(cursor.getColumnIndex("NO_OF_PROBABLE_GROUNDS")));
                objout.setPtwIssueDate(cursor.getString(cursor.getColumnIndex("PTW_ISSUE_DATE")));
                objout.setOpeningOperatorRefNo(cursor.getString(cursor.getColumnIndex("OPERATOR_OPEN_REF_NO")));
                objout.setAPPRVL_RJCT_RSN(cursor.getString(cursor.getColumnIndex("APPROVAL_REJECT_REASON")));

                objout.setPtwCloseDate(cursor.getString(cursor.getColumnIndex("PTW_CLOSE_TIME")));

                objout.setPLANNED_START_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_START_DATE")));
                objout.setPLANNED_END_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_END_DATE")));
                objout.setPTWOUTAGEINTDATETIME(cursor.getString(cursor.getColumnIndex("OUTAGE_INITIATION_TIME")));

                objout.setIsDtr(cursor.getString(cursor.getColumnIndex("IS_DT_OUTAGE")));
                objout.setDtrRatingId(cursor.getString(cursor.getColumnIndex("DTR_RATING")));
                objout.setDtrLoc(cursor.getString(cursor.getColumnIndex("DTR_LOCATION")));

                // Adding model to list
                priority_list.add(objout);
            } while (cursor.moveToNext());
        }

        // The cursor and database are closed only when every row was read. An exception skips both
        // closes.
        if (cursor != null)
            if (!cursor.isClosed()) {
                cursor.close();
            }
        db1.close();


    } catch (Exception e) {
        e.printStackTrace();
    }
    // Collections.sort is stable, so the comparator decides the final order. The CREATED_ON DESC
    // order from the query only survives among rows the comparator treats as equal. The sort also
    // runs on whatever was read before an exception.
    Collections.sort(priority_list, new StringDateComparator());
    return priority_list;
}


/**
 * Same mapping as FetchAllOutageRequestData, limited to rows whose OUTAGE_TYPE_ID equals 2. A
 * column added to or removed from one method's mapping has to be changed in the other as well.
 */
public ArrayList<PendingForApprovalModel> FetchAllPSDOutageRequestOnly() {
    ArrayList<PendingForApprovalModel> priority_list = new ArrayList<PendingForApprovalModel>();
    PendingForApprovalModel objout = null;
    try {
        // The filter compares OUTAGE_TYPE_ID with the literal 2, while the insert stores whatever
        // type getOutageType_Id() returns.
        String selectQuery1 = "SELECT * FROM ptwrequestdetail WHERE OUTAGE_TYPE_ID=2 ORDER BY CREATED_ON DESC";


        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cursor = db1.rawQuery(selectQuery1, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                objout = new PendingForApprovalModel();
                objout.setSlno(cursor.getInt(cursor.getColumnIndex("SRLNO")));
                objout.setCreatedBy(cursor.getString(cursor.getColumnIndex("USER_BY")));
                objout.setCreatedBy_Id(cursor.getString(cursor.getColumnIndex("CREATED_BY_ID")));
                objout.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                objout.setCreatedOn(cursor.getString(cursor.getColumnIndex("CREATED_ON")));
                objout.setPtwStatus(cursor.getString(cursor.getColumnIndex("PTW_STATUS")));
                objout.setVoltage(cursor.getString(cursor.getColumnIndex("VOLTAGE_DESC")));
                objout.setGssPssName(cursor.getString(cursor.getColumnIndex("GSSPSS_NAME")));
                objout.setCircleName(cursor.getString(cursor.getColumnIndex("CIRCLE_NAME")));
                objout.setDivisionName(cursor.getString(cursor.getColumnIndex("DIVISION_NAME")));
                objout.setSubdivisionName(cursor.getString(cursor.getColumnIndex("SUB_DIVISION_NAME")));

                objout.setEqupType(cursor.getString(cursor.getColumnIndex("EQUIPMENTYPE_DESC")));
                objout.setEquipmentName(cursor.getString(cursor.getColumnIndex("EQUIPMENTNAME_DESC")));

                objout.setOutageType_Id(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_ID")));
                objout.setOutageType(cursor.getString(cursor.getColumnIndex("OUTAGE_TYPE_DESC")));

                objout.setOutageSubType(cursor.getString(cursor.getColumnIndex("OUTAGE_SUB_TYPE_DESC")));

                objout.setWorkingParty(cursor.getString(cursor.getColumnIndex("WORKING_PARTY_NAME")));
                objout.setIsolationType(cursor.getString(cursor.getColumnIndex("ISOLATION_TYPE_DESC")));

                objout.setLoadAmp(cursor.getDouble(cursor.getColumnIndex("LOAD")));
                objout.setRequestDate(cursor.getString(cursor.getColumnIndex("REQUESTDATE")));
                objout.setProbableRestorationDate(cursor.getString(cursor.getColumnIndex("PROBABLE_RESTORE_DATE")));
                objout.setERD_TIME_MIN(cursor.getString(cursor.getColumnIndex("ERD_TIME_MIN")));

                objout.setWorkDesription(cursor.getString(cursor.getColumnIndex("WORK_DESC")));
                objout.setAffLtCons(cursor.getInt(cursor.getColumnIndex("CONSUMER_COUNT")));
                objout.setAffectedArea(cursor.getString(cursor.getColumnIndex("AREAS_AFECTED")));
                objout.setWeatherId(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                objout.setWeatherDesc(cursor.getString(cursor.getColumnIndex("WEATHER_DESC")));
                objout.setLinkedInterruptionId(cursor.getString(cursor.getColumnIndex("LINK_TRIP_ID")));
                objout.setJsafilled(cursor.getString(cursor.getColumnIndex("JSA_FILLED")));

                objout.setPublicInfoMedium(cursor.getString(cursor.getColumnIndex("PUBLIC_INFO_MEDIUM")));
                objout.setLt_protction_avail(cursor.getString(cursor.getColumnIndex("LT_PROTECTION_AVAIL")));
                objout.setLt_switch_open(cursor.getString(cursor.getColumnIndex("LT_SWITCH_OPEN")));
                objout.setApproveFrom(cursor.getInt(cursor.getColumnIndex("APPROVE_FROM")));
                objout.setAppPkId(cursor.getString(cursor.getColumnIndex("PTW_REG_NO")));

                cursor.getString(cursor.getColumnIndex("PTW_REG_NO"));

                objout.setOptclLcno(cursor.getString(cursor.getColumnIndex("OPTCL_LCNO")));
                objout.setBreakerOpenedAtPss(cursor.getString(cursor.getColumnIndex("BREAKER_OPENED_ATPSS")));
                objout.setGodOpenedAtPss(cursor.getString(cursor.getColumnIndex("GOD_OPENED_ATPSS")));
                objout.setIsolationPointOutsidePss(cursor.getString(cursor.getColumnIndex("ISOPT_OUTSIDEPSS")));
                objout.setTagPutInScadaSite(cursor.getString(cursor.getColumnIndex("TAG_PUTIN_SCADA")));
                objout.setSafetyZoneCreated(cursor.getString(cursor.getColumnIndex("SAFETY_ZONE_CREATED")));
                objout.setPtwNo(cursor.getString(cursor.getColumnIndex("PTW_NUMBER")));
                objout.setNoOfPortableGrounds(cursor.getString(cursor.getColumnIndex("NO_OF_PROBABLE_GROUNDS")));
                objout.setPtwIssueDate(cursor.getString(cursor.getColumnIndex("PTW_ISSUE_DATE")));
                objout.setOpeningOperatorRefNo(cursor.getString(cursor.getColumnIndex("OPERATOR_OPEN_REF_NO")));
                objout.setAPPRVL_RJCT_RSN(cursor.getString(cursor.getColumnIndex("APPROVAL_REJECT_REASON")));

                objout.setPtwCloseDate(cursor.getString(cursor.getColumnIndex("PTW_CLOSE_TIME")));

                objout.setPLANNED_START_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_START_DATE")));
                objout.setPLANNED_END_DATE(cursor.getString(cursor.getColumnIndex("PLANNED_END_DATE")));
                objout.setPTWOUTAGEINTDATETIME(cursor.getString(cursor.getColumnIndex("OUTAGE_INITIATION_TIME")));

                objout.setIsDtr(cursor.getString(cursor.getColumnIndex("IS_DT_OUTAGE")));
                objout.setDtrRatingId(cursor.getString(cursor.getColumnIndex("DTR_RATING")));
                objout.setDtrLoc(cursor.getString(cursor.getColumnIndex("DTR_LOCATION")));

                // Adding model to list
                priority_list.add(objout);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            if (!cursor.isClosed()) {
                cursor.close();
            }
        db1.close();


    } catch (Exception e) {
        e.printStackTrace();
    }
    // The comparator's order replaces the query's CREATED_ON DESC order, as in
    // FetchAllOutageRequestData.
    Collections.sort(priority_list, new StringDateComparator());
    return priority_list;
}


}
