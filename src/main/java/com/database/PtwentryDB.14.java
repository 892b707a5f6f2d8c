package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.model.PTWRecordModel;
import com.model.Request_add_modal;
import com.model.WorkingPartyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local store for permit-to-work numbers, login details, working-party masters and restoration
 * details. Every list fetch puts a placeholder entry at index 0, so real rows start at index 1,
 * and an empty table still yields a list of size 1.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    public Boolean insert_WP_PTW_Data(List<PTWRecordModel> wp_ptw_recordList) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long inserted = 0;
        try {
            for (int i = 0; i < wp_ptw_recordList.size(); i++) {

                // A number already in WP_PTW_NUMBER_DATA is skipped, so calling this again with
                // the same list adds no duplicates.
                Cursor cursor = db.rawQuery("Select * from WP_PTW_NUMBER_DATA where PTW_NUMBER= ?",
                        new String[]{String.valueOf(wp_ptw_recordList.get(i).getPtw_number())});
                if (cursor.getCount() < 1) {

                    // The one ContentValues is reused across iterations. That only works because
                    // every key is rewritten on each pass, so a new column must also be put on
                    // every pass or it carries over from the previous record.
                    contentValues.put("PTW_NUMBER", wp_ptw_recordList.get(i).getPtw_number());
                    contentValues.put("SRLNO", wp_ptw_recordList.get(i).getSrlno());
                    // New rows start visible ('1'), returnable ('1') and flagged for history
                    // ('1'). The update methods below clear PS_VSTATUS and RETURN_FLAG to hide
                    // rows from fetchWP_PTWData and fetchAllPTWSEC.
                    contentValues.put("PS_VSTATUS", "1");
                    contentValues.put("EQUIPMENT_ID", wp_ptw_recordList.get(i).getEquipment_Id());
                    contentValues.put("RETURN_FLAG", "1");
                    contentValues.put("HISTORY_FLAG", "1");

                    inserted = db.insert("WP_PTW_NUMBER_DATA", null, contentValues);
                }
            }

            db.close();
            // Only the last insert that ran decides the result. If every number already existed,
            // nothing is inserted, inserted stays 0 and this returns false.
            return inserted > 0;

        } catch (Exception ex) {
            ex.printStackTrace();
            return true;

        }
    }

    //Fetching all the PTW Numbers
    public List<PTWRecordModel> fetchAllPTWData() {

        List<PTWRecordModel> ptw_Record = new ArrayList<>();
        PTWRecordModel select_model = new PTWRecordModel();
        // Placeholder shown as the spinner prompt. Callers must treat index 0 as "nothing chosen".
        select_model.setPtw_number("Select PTW Number");
        select_model.setSrlno("");
        select_model.setEquipment_Id("");

        ptw_Record.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();

        String select_ptw_numbers = "select PTW_NUMBER,SRLNO,EQUIPMENT_ID from PTW_NUMBER_DATA";

        Cursor c = db.rawQuery(select_ptw_numbers, null);


        if (c.moveToFirst()) {
            do {
                PTWRecordModel data = new PTWRecordModel();
                data.setPtw_number(c.getString(0));
                data.setSrlno(c.getString(1));
                data.setEquipment_Id(c.getString(2));
                ptw_Record.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return ptw_Record;
    }

    public List<PTWRecordModel> fetchAllPTWDataVisistatus() {

        List<PTWRecordModel> ptw_Record = new ArrayList<>();
        PTWRecordModel select_model = new PTWRecordModel();
        select_model.setPtw_number("Select PTW Number");
        select_model.setSrlno("");


        ptw_Record.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();

        // VISIBILITY_STATUS is compared as the text 'false', so it must be written with exactly
        // that value by update_PTWNumberVisisbilityStatus.
        String select_ptw_numbers = "select PTW_NUMBER,SRLNO from PTW_NUMBER_DATA where VISIBILITY_STATUS = 'false'";

        Cursor c = db.rawQuery(select_ptw_numbers, null);


        if (c.moveToFirst()) {
            do {
                PTWRecordModel data = new PTWRecordModel();
                data.setPtw_number(c.getString(0));
                data.setSrlno(c.getString(1));

                ptw_Record.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return ptw_Record;
    }


    public Boolean update_PTWNumberVisisbilityStatus(String srlno, String visibility_Status) {
        SQLiteDatabase db = this.getReadableDatabase();
        String update = "UPDATE PTW_NUMBER_DATA SET VISIBILITY_STATUS=? where SRLNO=? ";
        // String.valueOf on a null argument gives the text "null", which then matches only rows
        // whose column literally holds "null".
        db.execSQL(update, new Object[]{String.valueOf(visibility_Status), String.valueOf(srlno)});
        db.close();
        return true;
    }

    public List<PTWRecordModel> fetchWP_PTWData() {

        List<PTWRecordModel> wp_ptw_Records = new ArrayList<>();
        PTWRecordModel select_model = new PTWRecordModel();
        select_model.setPtw_number("Select PTW Number");
        select_model.setSrlno("");
        select_model.setEquipment_Id("");

        wp_ptw_Records.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();

        String select_ptw_numbers = "select * from WP_PTW_NUMBER_DATA where PS_VSTATUS = '1'";

        Cursor c = db.rawQuery(select_ptw_numbers, null);


        if (c.moveToFirst()) {
            do {
                PTWRecordModel data = new PTWRecordModel();
                // With select *, positions follow the table's declared column order: 0 is
                // PTW_NUMBER, 1 is SRLNO and 4 must be EQUIPMENT_ID. Reordering the schema
                // silently shifts these values.
                data.setPtw_number(c.getString(0));
                data.setSrlno(c.getString(1));
                data.setEquipment_Id(c.getString(4));

                wp_ptw_Records.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return wp_ptw_Records;
    }

    public Boolean update_WP_PTWNumberVisisbilityStatus(String srlno) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Setting PS_VSTATUS to '0' removes the row from fetchWP_PTWData but not from the history
        // fetch.
        String update = "UPDATE WP_PTW_NUMBER_DATA SET PS_VSTATUS='0' where SRLNO=? ";
        db.execSQL(update, new Object[]{String.valueOf(srlno)});
        db.close();
        return true;
    }

    public List<PTWRecordModel> fetchAllPTWSEC() {

        List<PTWRecordModel> ptw_Record = new ArrayList<>();
        PTWRecordModel select_model = new PTWRecordModel();
        select_model.setPtw_number("Select PTW Number");
        select_model.setSrlno("");
        select_model.setEquipment_Id("");

        ptw_Record.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();

        String select_ptw_numbers = "select * from WP_PTW_NUMBER_DATA where RETURN_FLAG = '1'";

        Cursor c = db.rawQuery(select_ptw_numbers, null);


        if (c.moveToFirst()) {
            do {
                PTWRecordModel data = new PTWRecordModel();
                data.setPtw_number(c.getString(0));
                data.setSrlno(c.getString(1));
                data.setEquipment_Id(c.getString(4));
                ptw_Record.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return ptw_Record;
    }

    public List<PTWRecordModel> fetchAllPTWHistoryData() {

        List<PTWRecordModel> ptw_Record = new ArrayList<>();
        PTWRecordModel select_model = new PTWRecordModel();
        select_model.setPtw_number("Select PTW Number");
        select_model.setSrlno("");
        select_model.setEquipment_Id("");
        ptw_Record.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();

        // Returns every row regardless of PS_VSTATUS, RETURN_FLAG or HISTORY_FLAG.
        String select_ptw_numbers = "select * from WP_PTW_NUMBER_DATA";

        Cursor c = db.rawQuery(select_ptw_numbers, null);


        if (c.moveToFirst()) {
            do {
                PTWRecordModel data = new PTWRecordModel();
                data.setPtw_number(c.getString(0));
                data.setSrlno(c.getString(1));
                data.setEquipment_Id(c.getString(4));
                ptw_Record.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return ptw_Record;
    }

    public Boolean update_WP_PTWNumberSrNo(String srlno) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Clearing RETURN_FLAG removes the row from fetchAllPTWSEC.
        String update = "UPDATE WP_PTW_NUMBER_DATA SET HISTORY_FLAG='1', RETURN_FLAG='0' where SRLNO=? ";
        db.execSQL(update, new Object[]{String.valueOf(srlno)});
        db.close();
        return true;
    }

//Get count of issued ptw numbers

    public int issuedPTWcount() {
        int ptwcount = 0;
        String selectQuery = "select count(*) from ptwrequestdetail WHERE STATUS IN ('IP') AND PTW_NUMBER IS NOT NULL";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // count(*) always yields exactly one row, so the loop runs once and returns 0 when nothing
        // matches.
        while (cursor.moveToNext()) {
            ptwcount = cursor.getInt(0);
        }
        cursor.close();
        return ptwcount;
    }

    //Get issued ptw numbers data
    public ArrayList<String> fetchIssuedPtwList() {
        ArrayList<String> ptw_Recordslist = new ArrayList<String>();
        try {
            String select_ptw_numbers = "SELECT PTW_NUMBER, CREATED_ON, PTW_STATUS FROM ptwrequestdetail WHERE STATUS IN ('IP') AND PTW_NUMBER IS NOT NULL";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(select_ptw_numbers, null);
            if (cursor.moveToFirst()) {
                do {
                    // Only PTW_NUMBER goes into the list. On any error the numbers collected so
                    // far are still returned.
                    ptw_Recordslist.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ptw_Recordslist;
    }

    //insert server time
    public boolean insertServertime(String serverTime) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        long inserted;
        try {
            contentValues.put("SERVER_TIME", serverTime);
            // Each call adds a new row rather than replacing the old one, so the table grows with
            // every stored time.
            inserted = db.insert("TABLE_COMMON_CONFIG", null, contentValues);
            db.close();
            return inserted > 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }

    }

    //get server time
    public String getServerTime() {
        SQLiteDatabase db = this.getWritableDatabase();
        String serverTime = null;
        Cursor cursor = db.rawQuery("SELECT SERVER_TIME from TABLE_COMMON_CONFIG", null);
        // Keeps the value from the last row the cursor yields, and stays null when the table is
        // empty.
        while (cursor.moveToNext()) {
            serverTime = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return serverTime;
    }

    /**
     * Dates must be dd?mm?yyyy with any separator: characters 0-1 are the day, 3-4 the month and 6
     * onward the year. Shorter input throws StringIndexOutOfBoundsException. Mode CODL fixes the
     * CODL date at 17:00; any other mode fixes the SODL date at 18:00 and leaves the other date as
     * a bare day.
     */
    public String chkAprvTime(String CODL_Date, String SODL_Date, String Mode) {

        // dd?mm?yyyy -> yyyy-mm-dd
        String dtInSodl = SODL_Date.substring(6) + "-" + SODL_Date.substring(3, 5) + "-" + SODL_Date.substring(0, 2);
        String dtInCodl = CODL_Date.substring(6) + "-" + CODL_Date.substring(3, 5) + "-" + CODL_Date.substring(0, 2);
        String sodlDtchk, codlDtchk;
        if (Mode.equalsIgnoreCase("CODL")) {
            codlDtchk = dtInCodl + " 17:00";
            sodlDtchk = dtInSodl;
        } else {
            sodlDtchk = dtInSodl + " 18:00";
            codlDtchk = dtInCodl;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Each column is 1 when its test holds, else the deadline shifted back one day as
        // yyyy-mm-dd HH:MM. For example, a CODL date at 17:00 yields the previous day at 17:00,
        // and a bare date yields the previous day at 00:00.
        String SelectSODLCODL = "SELECT \n" +
                "case\n" +
                "when strftime('%Y%m%d%H%M%S%s','now', 'localtime')<=strftime('%Y%m%d%H%M%s',?,'-1 day') then 1 \n" +
                "else strftime('%Y-%m-%d %H:%M',?,'-1 day') end CODLChk ,\n" +
                "case \n" +
                "when strftime('%Y%m%d%H%M%S%s','now', 'localtime')<=strftime('%Y%m%d%H%M%s',?,'-1 day') then 1 \n" +
                "else strftime('%Y-%m-%d %H:%M',?,'-1 day') \n" +
                "end  SODLChk\n ";

        // Bind order must match the four placeholders: the CODL value twice, then the SODL value
        // twice.
        Cursor cursor = db.rawQuery(SelectSODLCODL, new String[]{codlDtchk, codlDtchk, sodlDtchk, sodlDtchk});
        Log.d("DemoApp1", "Query SQL " + SelectSODLCODL);
        String SODLTime = "0";
        String CODLTime = "0";
        // A SELECT without FROM returns exactly one row, so the "0" defaults are always replaced.
        while (cursor.moveToNext()) {
            CODLTime = cursor.getString(0);
            SODLTime = cursor.getString(1);

        }
        cursor.close();
        db.close();
        String ResultTime = "";
        // Only the column for the requested mode is returned, either "1" or the shifted deadline
        // text.
        if (Mode.equalsIgnoreCase("CODL")) {
            ResultTime = CODLTime;
        } else {
            ResultTime = SODLTime;
        }
        System.out.println("codlDtchk" + codlDtchk);
        System.out.println("sodlDtchk" + sodlDtchk);
        return ResultTime;


    }

    public String chkApplyTime(String SODL_Date, String Mode) {
        String dtIn = SODL_Date.substring(6) + "-" + SODL_Date.substring(3, 5) + "-" + SODL_Date.substring(0, 2);
        String sodlDtchk;
        // CODL applications close at 16:00 and all others at 17:00, each on the day before the
        // given date.
        if (Mode.equalsIgnoreCase("CODL")) {
            sodlDtchk = dtIn + " 16:00";
        } else {
            sodlDtchk = dtIn + " 17:00";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String SelectSODLCODL = "SELECT \n" +
                "case\n" +
                "when strftime('%Y%m%d%H%M','now', 'localtime')<=strftime('%Y%m%d%H%M',?,'-1 day') then 1 \n" +
                "else 0 end";


        Cursor cursor = db.rawQuery(SelectSODLCODL, new String[]{sodlDtchk});
        String SODLTime = "0";
        while (cursor.moveToNext()) {
            SODLTime = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return SODLTime;

    }


    // Replaces the stored login detail with the given user
    public Boolean insertUserLogin(String EmpId, String UName, String v_userRole, String disc, String stime, String OfflinePass) {
        ContentValues contentValues = new ContentValues();
        long res = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // Clearing the table first keeps at most one login row. This runs outside the try, so a
        // failing delete propagates to the caller. If the insert then fails, the table is left
        // empty and this returns false.
        db.execSQL("Delete from USER_LOGIN_DETAIL");
        try {
            contentValues.put("EMP_ID", EmpId);
            contentValues.put("USER_NAME", UName);
            contentValues.put("ROLE_ID", v_userRole);
            contentValues.put("DISCOM", disc);
            contentValues.put("SERVERTIME", stime);
            contentValues.put("OFFLINE_PASS", OfflinePass);
            res = db.insert("USER_LOGIN_DETAIL", null, contentValues);
            db.close();
            return res > 0;


        } catch (Exception ae) {
            ae.printStackTrace();
            return true;
        }
    }

    public void updateOfflinepass(String OfflinePass, String EmpId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("OFFLINE_PASS", OfflinePass);
        // Only the row with the given EMP_ID changes. If none matches, nothing is updated and no
        // error is signalled.
        db.update("USER_LOGIN_DETAIL", cv, "EMP_ID= ?", new String[]{String.valueOf(EmpId)});
        db.close();
    }

    public ArrayList<HashMap<String, String>> fetchLoginDetail() {
        ArrayList<HashMap<String, String>> login_records = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> login_data = new HashMap<String, String>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String select_ptw_numbers = "select EMP_ID,USER_NAME,ROLE_ID,DISCOM,SERVERTIME,OFFLINE_PASS from USER_LOGIN_DETAIL";
            Cursor c = db.rawQuery(select_ptw_numbers, null);
            // One map per stored row, keyed by column name. The list is empty when no login is
            // stored or the read fails.
            if (c.moveToFirst()) {
                do {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("EMP_ID", c.getString(0));
                    data.put("USER_NAME", c.getString(1));
                    data.put("ROLE_ID", c.getString(2));
                    data.put("DISCOM", c.getString(3));
                    data.put("SERVERTIME", c.getString(4));
                    data.put("OFFLINE_PASS", c.getString(5));
                    login_records.add(data);
                } while (c.moveToNext());
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return login_records;
    }

    public Boolean insert_WorkingPartyMasterZero(JSONArray jsonArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long inserted = 0;
        try {
            // The table is cleared before parsing, so an empty array leaves it empty and returns
            // false. A missing key makes getString throw JSONException, which stops the loop with
            // only the earlier rows inserted.
            db.delete("WORKINGPARTY_MASTERZERO", null, null);
            String jsonarray = jsonArray.toString();
            // Re-parsing the serialized text gives a separate array, so the loop reads its own
            // copy.
            jsonArray = new JSONArray(jsonarray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String equipment_cd = jsonObject.getString("EQUIPMENT_CD");
                String equip_type = jsonObject.getString("EQUIP_TYPE");
                String voltage_level = jsonObject.getString("VOLTAGE_LEVEL");
                String equipment_name = jsonObject.getString("EQUIPMENT_NAME");
                String affected_area = jsonObject.getString("AFFECTED_AREA");
                String affecst_cons_cnt = jsonObject.getString("AFFCT_CONS_CNT");
                // The reused ContentValues is safe only because all six keys are rewritten on
                // every pass.
                contentValues.put("EQUIPMENT_CD", equipment_cd);
                contentValues.put("EQUIP_TYPE", equip_type);
                contentValues.put("VOLTAGE_LEVEL", voltage_level);


                contentValues.put("EQUIPMENT_NAME", equipment_name);


                contentValues.put("AFFECTED_AREA", affected_area);
                contentValues.put("AFFCT_CONS_CNT", affecst_cons_cnt);

                inserted = db.insert("WORKINGPARTY_MASTERZERO", null, contentValues);
            }
            db.close();
            return inserted > 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }

    }

    public Boolean insert_WorkingPartyMasterOne(JSONArray jsonArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long inserted = 0;
        try {
            // Same clear-then-insert rule as the other master tables: a failure mid-array leaves
            // only the rows inserted before it.
            db.delete("WORKINGPARTY_MASTERONE", null, null);
            String jsonarray = jsonArray.toString();
            jsonArray = new JSONArray(jsonarray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String gsspss_cd = jsonObject.getString("GSSPSS_CD");
                String equipment_srnlo = jsonObject.getString("EQUIPMENT_SRLNO");
                String employee_cd = jsonObject.getString("EMPLOYEE_CD");
                String employee_name = jsonObject.getString("EMPLOYEE_NAME");
                String designation = jsonObject.getString("DESIGNATION");
                String workingparty_typeid = jsonObject.getString("WORKINGPARTYTYPEID");

                contentValues.put("GSSPSS_CD", gsspss_cd);
                contentValues.put("EQUIPMENT_SRLNO", equipment_srnlo);
                contentValues.put("EMPLOYEE_CD", employee_cd);
                contentValues.put("EMPLOYEE_NAME", employee_name);
                contentValues.put("DESIGNATION", designation);
                contentValues.put("WORKINGPARTYTYPEID", workingparty_typeid);
                inserted = db.insert("WORKINGPARTY_MASTERONE", null, contentValues);
            }
            db.close();
            return inserted > 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }

    }

    public Boolean insert_WorkingPartyMasterTwo(JSONArray jsonArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long inserted = 0;
        try {
            // Replaces the whole table. Only the last insert decides the returned flag.
            db.delete("WORKINGPARTY_MASTERTWO", null, null);
            String jsonarray = jsonArray.toString();
            jsonArray = new JSONArray(jsonarray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("ID");
                String description = jsonObject.getString("DESCRIPTION");

                contentValues.put("ID", id);
                contentValues.put("DESCRIPTION", description);

                inserted = db.insert("WORKINGPARTY_MASTERTWO", null, contentValues);
            }

            db.close();

            return inserted > 0;


        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }

    }

    //Fetching all the working party members
    public List<WorkingPartyModel> fetchWorkingPartyData(String equImpSrlno, String Switch_WPTypeId) {

        List<WorkingPartyModel> workingParty_Record = new ArrayList<>();
        WorkingPartyModel select_model = new WorkingPartyModel();
        select_model.setGsspss_cd("");
        select_model.setEquipmentSrlNo("");
        select_model.setEmployee_cd("");
        // The placeholder carries only a display name; callers must not use its empty codes as a
        // real member.
        select_model.setEmployee_name("--Select--");
        select_model.setWp_designation("");
        select_model.setWp_typeid("");

        workingParty_Record.add(select_model);

        SQLiteDatabase db = this.getReadableDatabase();
        String select_ptw_numbers;

        // "1" selects the PCPT and PWPT party types; any other value, including other digits,
        // selects SWPT and SCPT. A null switch throws NullPointerException.
        if (Switch_WPTypeId.equalsIgnoreCase("1")) {
            select_ptw_numbers = "select * from WORKINGPARTY_MASTERONE where EQUIPMENT_SRLNO =?" + " AND " +
                    "(" + "WORKINGPARTYTYPEID =" + "'PCPT'" + " OR " + "WORKINGPARTYTYPEID = " + "'PWPT'" + ")";
        } else {
            select_ptw_numbers = "select * from WORKINGPARTY_MASTERONE where EQUIPMENT_SRLNO =?" + " AND " +
                    "(" + "WORKINGPARTYTYPEID =" + "'SWPT'" + " OR " + "WORKINGPARTYTYPEID = " + "'SCPT'" + ")";
        }
        Cursor c = db.rawQuery(select_ptw_numbers, new String[]{String.valueOf(equImpSrlno)});

        if (c.moveToFirst()) {
            do {
                WorkingPartyModel data = new WorkingPartyModel();
                // Columns are read by name, so the order of select * does not matter here. A
                // missing column gives index -1, and reading it throws.
                data.setGsspss_cd(c.getString(c.getColumnIndex("GSSPSS_CD")));
                data.setEquipmentSrlNo(c.getString(c.getColumnIndex("EQUIPMENT_SRLNO")));
                data.setEmployee_cd(c.getString(c.getColumnIndex("EMPLOYEE_CD")));
                data.setEmployee_name(c.getString(c.getColumnIndex("EMPLOYEE_NAME")));
                data.setWp_designation(c.getString(c.getColumnIndex("DESIGNATION")));
                data.setWp_typeid(c.getString(c.getColumnIndex("WORKINGPARTYTYPEID")));

                workingParty_Record.add(data);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return workingParty_Record;


    }

    //Add Restoration Details to the database

    public long addRestorationDetails(List<Request_add_modal> User_Data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues initialValues = new ContentValues();

        long inserted = 0;

        for (int i = 0; i < User_Data.size(); i++) {
            initialValues.put("Restore_Percentage", User_Data.get(i).getRestor_percent());
            initialValues.put("Inserted_On", User_Data.get(i).getTest_charge_date());
            initialValues.put("Remarks", User_Data.get(i).getTrial_time_remark());
            initialValues.put("Inserted_By", User_Data.get(i).getInserted_by());
            initialValues.put("Interruption_Srlno", User_Data.get(i).getSrlno());
            initialValues.put("Test_Charge_DateTime", User_Data.get(i).getTest_charge_date());
            initialValues.put("Trial_Time_ID", User_Data.get(i).getTrialTime_ID());
            // With CONFLICT_IGNORE, a row that clashes with a constraint is skipped instead of
            // aborting the loop.
            inserted = db.insertWithOnConflict("TABLE_Restoration_Details", null, initialValues, SQLiteDatabase.CONFLICT_IGNORE);

        }
        db.close();
        // Holds only the last insert's result, and 0 for an empty list.
        return inserted;

    }

}
