package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.model.ApproveModel;
import com.model.Master0;
import com.model.Master1;
import com.model.Master2;
import com.model.Master3;
import com.model.Master4;
import com.model.Master5;
import com.model.Master6;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local SQLite store for the master lists. Each insert method replaces one table with the given
 * items. Each fetch method returns rows as model objects, and the non-lineman fetches put a
 * "--select--" placeholder at index 0.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    /*
     * master4*/
    public Boolean insert_MasterFour_detail(JSONArray itemlist) {
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        // One ContentValues serves every row. This works because each pass puts the same keys
        // again and overwrites the previous item's values.
        contentValues = new ContentValues();

        try {
            // The whole table is replaced, not merged. Existing rows are deleted before any item
            // is read.
            db.delete("Masterfour", null, null);
            // The loop reads a copy parsed back from the text form of itemlist.
            JSONArray json = new JSONArray(itemlist.toString());
            String OUTAGE_TYPE_ID;
            String OUTAGE_TYPE_DESC;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                // getString throws when a key is absent and turns numbers into their text, so
                // every value is stored as text.
                OUTAGE_TYPE_ID = obj.getString("OUTAGE_TYPE_ID");
                OUTAGE_TYPE_DESC = obj.getString("OUTAGE_TYPE_DESC");

                contentValues.put("OUTAGE_TYPE_ID", OUTAGE_TYPE_ID);
                contentValues.put("OUTAGE_TYPE_DESC", OUTAGE_TYPE_DESC);

                // x keeps only the id returned by the last insert. insert gives -1 for a failed
                // row, so a failure on any earlier row does not change the result. An empty array
                // leaves x at 0 and returns false, with the table already emptied.
                x = db.insert("Masterfour", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     * master5*/
    public Boolean insert_MasterFive_detail(JSONArray itemlist) {
        // Same delete-then-insert pattern and return rule as insert_MasterFour_detail.
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {

            db.delete("Masterfive", null, null);

            JSONArray json = new JSONArray(itemlist.toString());
            String sub_type_id;
            String type_id;
            String sub_type_desc;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                sub_type_id = obj.getString("OUTAGE_SUB_TYPE_ID");
                type_id = obj.getString("OUTAGE_TYPE_ID");
                sub_type_desc = obj.getString("OUTAGE_SUB_TYPE_DESC");

                contentValues.put("OUTAGE_SUB_TYPE_ID", sub_type_id);
                contentValues.put("OUTAGE_TYPE_ID", type_id);
                contentValues.put("OUTAGE_SUB_TYPE_DESC", sub_type_desc);

                x = db.insert("Masterfive", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     * master6*/
    public Boolean insert_MasterSix_detail(JSONArray itemlist) {
        // Same delete-then-insert pattern and return rule as insert_MasterFour_detail. The six
        // keys must all be present in every item.
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {
            db.delete("Mastersix", null, null);

            JSONArray json = new JSONArray(itemlist.toString());
            String GSSPSS_CD;
            String EQUIPMENT_SRLNO;
            String EMPLOYEE_CD;
            String EMPLOYEE_NAME;
            String DESIGNATION;
            String WORKINGPARTYTYPEID;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                GSSPSS_CD = obj.getString("GSSPSS_CD");
                EQUIPMENT_SRLNO = obj.getString("EQUIPMENT_SRLNO");
                EMPLOYEE_CD = obj.getString("EMPLOYEE_CD");
                EMPLOYEE_NAME = obj.getString("EMPLOYEE_NAME");
                DESIGNATION = obj.getString("DESIGNATION");
                WORKINGPARTYTYPEID = obj.getString("WORKINGPARTYTYPEID");

                contentValues.put("GSSPSS_CD", GSSPSS_CD);
                contentValues.put("EQUIPMENT_SRLNO", EQUIPMENT_SRLNO);
                contentValues.put("EMPLOYEE_CD", EMPLOYEE_CD);
                contentValues.put("EMPLOYEE_NAME", EMPLOYEE_NAME);
                contentValues.put("DESIGNATION", DESIGNATION);
                contentValues.put("WORKINGPARTYTYPEID", WORKINGPARTYTYPEID);

                x = db.insert("Mastersix", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     * master7*/
    public Boolean insert_MasterSeven_detail(JSONArray itemlist) {
        // Same delete-then-insert pattern and return rule as insert_MasterFour_detail.
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {
            db.delete("Masterseven", null, null);

            JSONArray json = new JSONArray(itemlist.toString());
            String ISOLATION_ID;
            String ISOLATION_DESC;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                ISOLATION_ID = obj.getString("ISOLATION_ID");
                ISOLATION_DESC = obj.getString("ISOLATION_DESC");

                contentValues.put("ISOLATION_ID", ISOLATION_ID);
                contentValues.put("ISOLATION_DESC", ISOLATION_DESC);

                x = db.insert("Masterseven", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     * master8*/
    public Boolean insert_MasterEight_detail(JSONArray itemlist) {
        // Same delete-then-insert pattern and return rule as insert_MasterFour_detail.
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {
            db.delete("Mastereight", null, null);

            JSONArray json = new JSONArray(itemlist.toString());
            String GSSPSS_CD;
            String GSSPSS_NAME;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                GSSPSS_CD = obj.getString("GSSPSS_CD");
                GSSPSS_NAME = obj.getString("GSSPSS_NAME");

                contentValues.put("GSSPSS_CD", GSSPSS_CD);
                contentValues.put("GSSPSS_NAME", GSSPSS_NAME);

                x = db.insert("Mastereight", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     * master9*/
    public Boolean insert_MasterNine_detail(JSONArray itemlist) {
        // Same delete-then-insert pattern and return rule as insert_MasterFour_detail.
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {
            db.delete("Masternine", null, null);

            JSONArray json = new JSONArray(itemlist.toString());
            String TESTCHARGE_STATUS_ID;
            String TESTCHARGE_STATUS_DESC;

            for (int i = 0; i < json.length(); i++) {

                JSONObject obj = json.getJSONObject(i);

                TESTCHARGE_STATUS_ID = obj.getString("TESTCHARGE_STATUS_ID");
                TESTCHARGE_STATUS_DESC = obj.getString("TESTCHARGE_STATUS_DESC");

                contentValues.put("TESTCHARGE_STATUS_ID", TESTCHARGE_STATUS_ID);
                contentValues.put("TESTCHARGE_STATUS_DESC", TESTCHARGE_STATUS_DESC);

                x = db.insert("Masternine", null, contentValues);
            }

            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     *Master Approver_list*/

    public Boolean insert_MasterApprover_list(List<ApproveModel> itemlist) {
        SQLiteDatabase db;
        long x = 0;
        db = this.getWritableDatabase();
        ContentValues contentValues;

        contentValues = new ContentValues();

        try {
            db.delete("Approverlist", null, null);

            for (int i = 0; i < itemlist.size(); i++) {


                // Same replace-all pattern and return rule as the master inserts, fed from model
                // getters instead of JSON.
                contentValues.put("LOGIN_ID", itemlist.get(i).getLoginId());
                contentValues.put("USER_NAME", itemlist.get(i).getUserName());
                contentValues.put("GSSPSS_CD", itemlist.get(i).getGSSPSS_CD());
                x = db.insert("Approverlist", null, contentValues);

            }
            db.close();

            if (x > 0) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /*
     *master Zero connection*/
    public List<Master0> fetchMasterZeroData() {
        List<Master0> m_cat = new ArrayList<>();
        // The placeholder's id is the text "null", not a null reference. Real rows start at index
        // 1.
        Master0 p1 = new Master0();
        p1.setID("null");
        p1.setDESCRIPTION("--select--");
        m_cat.add(p1);

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM Masterzero";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master0 objMaster = new Master0();
                // Columns are read by position, so the table must keep the id first and the
                // description second.
                objMaster.setID(cursor.getString(0));
                objMaster.setDESCRIPTION(cursor.getString(1));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *linemanmaster Zero connection*/
    public List<Master0> fetchLineManMasterZeroData() {
        // Returns the same rows as fetchMasterZeroData but with no placeholder, so index 0 is the
        // first real row.
        List<Master0> m_cat = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM Masterzero";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master0 objMaster = new Master0();
                objMaster.setID(cursor.getString(0));
                objMaster.setDESCRIPTION(cursor.getString(1));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *master One connection*/
    public List<Master1> fetchMasterOneData() {
        List<Master1> m_cat = new ArrayList<>();
        Master1 p1 = new Master1();
        p1.setGSSPSS_CD("0");
        p1.setGSSPSS_NAME("--select--");
        m_cat.add(p1);

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM Masterone";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master1 objMaster = new Master1();
                objMaster.setGSSPSS_CD(cursor.getString(0));
                objMaster.setGSSPSS_NAME(cursor.getString(1));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *master Two connection*/
    public List<Master2> fetchMasterTwoData(String voltagelevel) {
        // only the 11 level is looked up; any other level matches nothing
        if (!voltagelevel.equalsIgnoreCase("11")) {
            // The blank is still bound as a value, so rows whose VOLTAGE_LEVEL is the empty string
            // would match. A null argument throws on the line above before reaching this point.
            voltagelevel = "";
        }

        List<Master2> m_cat = new ArrayList<>();
        m_cat.clear();
        Master2 p1 = new Master2();
        p1.setEQUIPMENT_TYPE_ID("null");
        p1.setEQUIPMENT_TYPE_DESC("--select--");
        p1.setVOLTAGE_LEVEL("null");
        m_cat.add(p1);

        String condition = "VOLTAGE_LEVEL" +
                " = ?";
        String[] args = {voltagelevel};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Mastertwo",
                null,
                condition,
                args,
                null,
                null,
                null);

        if (cursor.moveToFirst()) {
            do {
                Master2 objMaster = new Master2();
                objMaster.setEQUIPMENT_TYPE_ID(cursor.getString(0));
                objMaster.setEQUIPMENT_TYPE_DESC(cursor.getString(1));
                objMaster.setVOLTAGE_LEVEL(cursor.getString(2));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *master Two connection*/
    public List<Master2> fetchMasterTwoData_exclusive(String voltagelevel, int gsspssCd) {

        // Returns the equipment types that appear in Masterthree for this GSSPSS_CD and level,
        // with their descriptions from Mastertwo. Unlike fetchMasterTwoData, any level is looked
        // up as given.
        List<Master2> m_cat = new ArrayList<>();
        m_cat.clear();
        Master2 p1 = new Master2();
        p1.setEQUIPMENT_TYPE_ID("null");
        p1.setEQUIPMENT_TYPE_DESC("--select--");
        p1.setVOLTAGE_LEVEL("null");
        m_cat.add(p1);

        // MasterTwo and Mastertwo name the same table, since SQLite table names are
        // case-insensitive. DISTINCT collapses the many Masterthree rows that share one type into
        // one entry per type.
        String selectQuery = "SELECT  distinct a.EQUIP_TYPE, b.EQUIPMENT_TYPE_DESCRIPTION, a.VOLTAGE_LEVEL  FROM Masterthree a , MasterTwo b WHERE a.VOLTAGE_LEVEL = ? AND a.GSSPSS_CD = ? AND a.EQUIP_TYPE=b.EQUIPMENT_TYPE_ID";
        // String.valueOf turns a null level into the text "null". That text binds as a literal,
        // not as SQL NULL.
        String[] args = {String.valueOf(voltagelevel), String.valueOf(gsspssCd)};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);

        if (cursor.moveToFirst()) {
            do {
                Master2 objMaster = new Master2();
                objMaster.setEQUIPMENT_TYPE_ID(cursor.getString(0));
                objMaster.setEQUIPMENT_TYPE_DESC(cursor.getString(1));
                objMaster.setVOLTAGE_LEVEL(cursor.getString(2));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *Lineman master Two connection*/
    public List<Master2> fetchLineManMasterTwoData_exclusive(String voltagelevel, int gsspssCd) {
        // No placeholder here, so an empty result is an empty list.
        List<Master2> m_cat = new ArrayList<>();

        String selectQuery = "SELECT  distinct a.EQUIP_TYPE, b.EQUIPMENT_TYPE_DESCRIPTION, a.VOLTAGE_LEVEL  FROM Masterthree a , MasterTwo b WHERE a.VOLTAGE_LEVEL = ? AND a.GSSPSS_CD = ? AND a.EQUIP_TYPE=b.EQUIPMENT_TYPE_ID";
        String[] args = {String.valueOf(voltagelevel), String.valueOf(gsspssCd)};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);

        if (cursor.moveToFirst()) {
            do {

                // Only equipment type FDR, in any case, is kept. Column 0 cannot be NULL here,
                // because the join's equality drops rows with a NULL type.
                if (cursor.getString(0).equalsIgnoreCase("FDR")) {
                    Master2 objMaster = new Master2();
                    objMaster.setEQUIPMENT_TYPE_ID(cursor.getString(0));
                    objMaster.setEQUIPMENT_TYPE_DESC(cursor.getString(1));
                    objMaster.setVOLTAGE_LEVEL(cursor.getString(2));
                    m_cat.add(objMaster);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*master Three connection*/
    public List<Master3> fetchMasterThreeData(String voltagelevel, int gsspssCd, String equiptype) {
        List<Master3> m_cat = new ArrayList<>();
        Master3 p1 = new Master3();
        p1.setGSSPSS_CD("0");
        p1.setEQUIP_TYPE("null");
        p1.setVOLTAGE_LEVEL("null");
        p1.setEQUIPMENT_CD(0);
        p1.setEQUIPMENT_NAME("--select--");
        m_cat.add(p1);

        // The positions below follow this column list, not the table's own column order.
        String selectQuery = "SELECT GSSPSS_CD, EQUIP_TYPE, VOLTAGE_LEVEL, EQUIPMENT_CD, EQUIPMENT_NAME, AFFECTED_AREA,AFFCT_CONS_CNT  FROM Masterthree WHERE VOLTAGE_LEVEL = ? AND GSSPSS_CD = ? AND EQUIP_TYPE = ?";
        String[] args = {String.valueOf(voltagelevel), String.valueOf(gsspssCd), String.valueOf(equiptype)};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);

        if (cursor.moveToFirst()) {
            do {
                Master3 objMaster = new Master3();
                objMaster.setGSSPSS_CD(cursor.getString(0));
                objMaster.setEQUIP_TYPE(cursor.getString(1));
                objMaster.setVOLTAGE_LEVEL(cursor.getString(2));
                // getInt turns a non-numeric code into 0, the same value the placeholder uses.
                objMaster.setEQUIPMENT_CD(cursor.getInt(3));
                objMaster.setEQUIPMENT_NAME(cursor.getString(4));
                objMaster.setAFFECTED_AREA(cursor.getString(5));
                objMaster.setAFFCT_CONS_CNT(cursor.getString(6));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }


    /*
     *master Four connection*/
    public List<Master4> fetchMasterfourData() {
        List<Master4> m_cat = new ArrayList<>();
        Master4 p1 = new Master4();
        p1.setOUTAGE_TYPE_ID("0");
        p1.setOUTAGE_TYPE_DESC("--select--");
        m_cat.add(p1);

        String selectQuery = "SELECT * FROM Masterfour";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master4 objMaster = new Master4();
                objMaster.setOUTAGE_TYPE_ID(cursor.getString(0));
                objMaster.setOUTAGE_TYPE_DESC(cursor.getString(1));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *lineman Master4 connection*/
    public List<Master4> fetchLineManMasterfourData() {
        // No placeholder here, so index 0 is the first real row.
        List<Master4> m_cat = new ArrayList<>();


        String selectQuery = "SELECT * FROM Masterfour";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master4 objMaster = new Master4();
                objMaster.setOUTAGE_TYPE_ID(cursor.getString(0));
                objMaster.setOUTAGE_TYPE_DESC(cursor.getString(1));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *master Five connection*/
    public List<Master5> fetchMasterfiveData(int outage_type_id) {
        List<Master5> m_cat = new ArrayList<>();
        Master5 p1 = new Master5();
        p1.setOUTAGE_SUB_TYPE_ID("0");
        p1.setOUTAGE_TYPE_ID("0");
        p1.setOUTAGE_SUB_TYPE_DESC("--select--");
        m_cat.add(p1);

        String condition = "OUTAGE_TYPE_ID" +
                " = ?";
        String[] args = {String.valueOf(outage_type_id)};

        SQLiteDatabase db = this.getReadableDatabase();
        // "masterfive" reaches the same table that the insert writes as "Masterfive". The int id
        // is bound as text, e.g. 3 becomes "3".
        Cursor cursor = db.query("masterfive",
                null,
                condition,
                args,
                null,
                null,
                null);

        if (cursor.moveToFirst()) {
            do {
                Master5 objMaster = new Master5();
                objMaster.setOUTAGE_SUB_TYPE_ID(cursor.getString(0));
                objMaster.setOUTAGE_TYPE_ID(cursor.getString(1));
                objMaster.setOUTAGE_SUB_TYPE_DESC(cursor.getString(2));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *lineman master Five connection*/
    public List<Master5> fetchLineManMasterfiveData(int outage_type_id) {
        // No placeholder here, so an empty result is an empty list.
        List<Master5> m_cat = new ArrayList<>();


        SQLiteDatabase db = this.getReadableDatabase();
        String condition = "OUTAGE_TYPE_ID = ?";
        String[] args = {String.valueOf(outage_type_id)};
        Cursor cursor = db.query("masterfive",
                null,
                condition,
                args,
                null,
                null,
                null);

        if (cursor.moveToFirst()) {
            do {
                // This re-tests the id the WHERE clause already matched, so only the description
                // test narrows the list. Only sub-types described as "Fuse Replacement", in any
                // case, survive.
                if (cursor.getString(1).equalsIgnoreCase(String.valueOf(outage_type_id))) {
                    if (cursor.getString(2).equalsIgnoreCase("Fuse Replacement")) {
                        Master5 objMaster = new Master5();
                        objMaster.setOUTAGE_SUB_TYPE_ID(cursor.getString(0));
                        objMaster.setOUTAGE_TYPE_ID(cursor.getString(1));
                        objMaster.setOUTAGE_SUB_TYPE_DESC(cursor.getString(2));
                        m_cat.add(objMaster);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *master Six connection*/
    public List<Master6> fetchMastersixData(int equipment_cd, int outage_type) {
        List<Master6> m_cat = new ArrayList<>();
        Master6 p1 = new Master6();
        p1.setGSSPSS_CD(0);
        p1.setEQUIPMENT_SRLNO("null");
        p1.setEMPLOYEE_NAME("--select--");
        p1.setEMPLOYEE_CD(0);
        p1.setDESIGNATION("null");
        p1.setWORKINGPARTYTYPEID("null");
        m_cat.add(p1);

        String selectQuery;

        // Outage type 8 widens the party filter to PCPT, CWPT and SCPT; every other type gets PCPT
        // and PWPT. fetchLinemanMastersixData repeats this split, so the two must change together.
        if (outage_type == 8) {
            // The int is spliced inside quotes, so the column is compared with its text form, e.g.
            // 42 becomes '42'. An int can only add digits and a minus sign to the SQL.
            selectQuery = "select * from Mastersix where EQUIPMENT_SRLNO ='" + equipment_cd + "' AND (WORKINGPARTYTYPEID ='PCPT' OR WORKINGPARTYTYPEID = 'CWPT' OR WORKINGPARTYTYPEID = 'SCPT')";
        } else {
            selectQuery = "select * from Mastersix where EQUIPMENT_SRLNO ='" + equipment_cd + "' AND (WORKINGPARTYTYPEID ='PCPT' OR WORKINGPARTYTYPEID = 'PWPT')";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master6 objMaster = new Master6();
                // Positions 0 to 5 assume the Mastersix columns are in the order
                // insert_MasterSix_detail writes them: GSSPSS_CD, EQUIPMENT_SRLNO, EMPLOYEE_CD,
                // EMPLOYEE_NAME, DESIGNATION, WORKINGPARTYTYPEID.
                objMaster.setGSSPSS_CD(cursor.getInt(0));
                objMaster.setEQUIPMENT_SRLNO(cursor.getString(1));
                objMaster.setEMPLOYEE_CD(cursor.getInt(2));
                // The designation is folded into the display name, e.g. name "A" and designation
                // "B" give "A-B", and a NULL designation shows as "A-null". Rows built here never
                // set the DESIGNATION field itself.
                objMaster.setEMPLOYEE_NAME(cursor.getString(3) + "-" + cursor.getString(4));
                objMaster.setWORKINGPARTYTYPEID(cursor.getString(5));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }

    /*
     *lineman master Sixconnection*/
    public List<Master6> fetchLinemanMastersixData(int equipment_cd, int outage_type) {
        List<Master6> m_cat = new ArrayList<>();

        String selectQuery;

        if (outage_type == 8) {
            // This must stay in step with the filter in fetchMastersixData. This variant adds no
            // placeholder.
            selectQuery = "select * from Mastersix where EQUIPMENT_SRLNO ='" + equipment_cd + "' AND (WORKINGPARTYTYPEID ='PCPT' OR WORKINGPARTYTYPEID = 'CWPT' OR WORKINGPARTYTYPEID = 'SCPT')";
        } else {
            selectQuery = "select * from Mastersix where EQUIPMENT_SRLNO ='" + equipment_cd + "' AND (WORKINGPARTYTYPEID ='PCPT' OR WORKINGPARTYTYPEID = 'PWPT')";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Master6 objMaster = new Master6();
                objMaster.setGSSPSS_CD(cursor.getInt(0));
                objMaster.setEQUIPMENT_SRLNO(cursor.getString(1));
                objMaster.setEMPLOYEE_CD(cursor.getInt(2));
                objMaster.setEMPLOYEE_NAME(cursor.getString(3) + "-" + cursor.getString(4));
                objMaster.setWORKINGPARTYTYPEID(cursor.getString(5));
                m_cat.add(objMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return m_cat;
    }


}
