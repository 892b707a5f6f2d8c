package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local SQLite store. onUpgrade adds tables without dropping any, columnExist adds missing columns
 * in place, and the insert_Master*_detail methods replace a master table's rows with a JSON array
 * from the server.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    String master25 = "";
    String master26 = "";

    String jsaqdata;

    String commoncofig;

    String usr;

    String wpmzero;

    String wpmone;

    String wpmtwo;
    private String table_ptwimagedtls = "";

    private String table_jsaAnswerdtls = "";

    private String table_ptwNumbrdata = "";

    private String table_wp_ptwNumbrdata = "";

    private String table_vc_read = "";

    private String table_restro_dtls = "";

    private String table_timestamp_dtls = "";

    /**
     * Every statement here is CREATE TABLE IF NOT EXISTS or a guarded ALTER, so upgrading from any
     * older version leaves existing tables and their rows untouched and only fills in what is
     * absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase agsysdb, int oldVersion,
                          int newVersion) {
        // SQLiteOpenHelper only calls onUpgrade when the version goes up, so this guard holds on
        // every framework call. It matters only if the method is invoked directly.
        if (newVersion > oldVersion) {
            // IF NOT EXISTS lets this run again on a later upgrade, or on a device that already
            // has the table, without raising "table already exists".
            master25 = "CREATE TABLE IF NOT EXISTS MASTER_TWENTYFIVE_METHOD_WEATHER ( "
                    + "WEATHER_ID TEXT,"
                    + "WEATHER_DESC TEXT)";
            agsysdb.execSQL(master25);

            master26 = "CREATE TABLE IF NOT EXISTS MASTER_TWENTYSIX_METHOD_DTR ( "
                    + "DTR_RATING_ID TEXT,"
                    + "DTR_RATING_DESC TEXT)";
            agsysdb.execSQL(master26);

            // PTW_NUMBER is the primary key, so a plain insert of a second row with the same
            // permit number is rejected. Updating an existing permit needs update or replace.
            table_ptwNumbrdata = "CREATE TABLE  IF NOT EXISTS PTW_NUMBER_DATA ( "
                    + "PTW_NUMBER TEXT,SRLNO TEXT, "
                    + "VISIBILITY_STATUS TEXT, "
                    + "VISIBILITY_STATUS_IMG TEXT, "
                    + "EQUIPMENT_ID TEXT, "
                    + "PRIMARY KEY (PTW_NUMBER))";
            agsysdb.execSQL(table_ptwNumbrdata);

            table_ptwimagedtls = "CREATE TABLE IF NOT EXISTS  PTW_IMAGE_DETAILS ( "
                    + "PTW_NUMBER TEXT,SRLNO TEXT, "
                    + "CUR_DATE_TIME TEXT, "
                    + "LATITUDE TEXT, "
                    + "LONGITUDE TEXT, "
                    + "FILEPATH1 TEXT, "
                    + "FILEPATH2 TEXT, "
                    + "FILEPATH3 TEXT, "
                    + "FILEPATH4 TEXT, "
                    + "FILEPATH5 TEXT, "
                    + "FILEPATH6 TEXT, "
                    + "FILEPATH7 TEXT, "
                    + "FILEPATH8 TEXT, "
                    + "CAPTURE_DATE TEXT, "
                    + "MOB_NUMBR TEXT, "
                    + "IS_SYNC TEXT)";
            agsysdb.execSQL(table_ptwimagedtls);

            table_jsaAnswerdtls = "CREATE TABLE IF NOT EXISTS  JSA_ANSWER_DETAILS ( "
                    + "PTW_NUMBER TEXT,MOBILE_NUM TEXT, "
                    + "JSA_ANSWERS TEXT, "
                    + "IS_SYNC TEXT)";
            agsysdb.execSQL(table_jsaAnswerdtls);

            jsaqdata = "CREATE TABLE IF NOT EXISTS  JSAQUESTIONDATA ( "
                    + "SRLNO TEXT,DESCRIPTION TEXT, "
                    + "LANG TEXT)";
            agsysdb.execSQL(jsaqdata);

            commoncofig = "CREATE TABLE IF NOT EXISTS TABLE_COMMON_CONFIG ( "
                    + "SERVER_TIME TEXT)";
            agsysdb.execSQL(commoncofig);

            usr = "CREATE TABLE IF NOT EXISTS  USER_LOGIN_DETAIL ( "
                    + "EMP_ID TEXT ,USER_NAME TEXT, "
                    + "ROLE_ID TEXT," +
                    "DISCOM TEXT," +
                    "SERVERTIME TEXT, " +
                    "OFFLINE_PASS TEXT)";
            agsysdb.execSQL(usr);

            wpmzero = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERZERO ( "
                    + "EQUIPMENT_CD TEXT ,EQUIP_TYPE TEXT, "
                    + "VOLTAGE_LEVEL TEXT,EQUIPMENT_NAME TEXT," +
                    "AFFECTED_AREA TEXT, AFFCT_CONS_CNT TEXT)";
            agsysdb.execSQL(wpmzero);

            wpmone = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERONE ( "
                    + "GSSPSS_CD TEXT ,EQUIPMENT_SRLNO TEXT, "
                    + "EMPLOYEE_CD TEXT,EMPLOYEE_NAME TEXT," +
                    "DESIGNATION TEXT, WORKINGPARTYTYPEID TEXT)";
            agsysdb.execSQL(wpmone);

            wpmtwo = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERTWO ( "
                    + "ID TEXT ,DESCRIPTION TEXT)";
            agsysdb.execSQL(wpmtwo);

            table_wp_ptwNumbrdata = "CREATE TABLE IF NOT EXISTS WP_PTW_NUMBER_DATA ( "
                    + "PTW_NUMBER TEXT,SRLNO TEXT, "
                    + "PP_VSTATUS TEXT, "
                    + "PS_VSTATUS TEXT, "
                    + "EQUIPMENT_ID TEXT, "
                    + "RETURN_FLAG TEXT, "
                    + "HISTORY_FLAG TEXT, "
                    + "PRIMARY KEY (PTW_NUMBER))";
            agsysdb.execSQL(table_wp_ptwNumbrdata);

            // INTEGER PRIMARY KEY makes Trial_Time_ID the rowid, so SQLite assigns the next number
            // when an insert leaves it out.
            table_restro_dtls = "CREATE TABLE IF NOT EXISTS TABLE_Restoration_Details ("
                    + "Trial_Time_ID INTEGER PRIMARY KEY,"
                    + "Interruption_Srlno TEXT ,"
                    + "Test_Charge_DateTime TEXT ,"
                    + "Restore_Percentage TEXT ,"
                    + "Inserted_By TEXT ,"
                    + "Inserted_On TEXT ,"
                    + "Remarks TEXT )";
            agsysdb.execSQL(table_restro_dtls);

            // SQLite ignores the padding spaces and newlines; the column names are exactly the
            // words as written.
            table_vc_read = "CREATE TABLE IF NOT EXISTS TBL_VOLT_CURRENT_READ ("
                    + "PSS_NAME                       TEXT,\n"
                    + "EQUIPMENT_NAME       TEXT,\n"
                    + "TIMEZONE                        TEXT,\n"
                    + "VOLTAGE_R                     TEXT,\n"
                    + "VOLTAGE_Y                      TEXT,\n"
                    + "VOLTAGE_B                     TEXT,\n"
                    + "CURRENT_R                     TEXT,\n"
                    + "CURRENT_Y                      TEXT,\n"
                    + "CURRENT_B                     TEXT,\n"
                    + "ENERGY_MTR_READ      TEXT,\n"
                    + "DC_VOLTAGE                   TEXT,\n"
                    + "REMARKS                          TEXT,\n"
                    + "READ_FLAG                      TEXT,\n"
                    + "SENT_FLG                         TEXT,\n"
                    + "TRANSID                           TEXT,\n"
                    + "RESPOSE_MSG                TEXT,\n"
                    + "CURRENT_DT                   TEXT,\n"
                    + "VERSION_FLAG               TEXT,\n"
                    + "TBD1                                  TEXT,\n"
                    + "TBD2                                  TEXT,\n"
                    + "TBD3                                  TEXT\n"
                    + ")\n  ";
            agsysdb.execSQL(table_vc_read);

            table_timestamp_dtls = "CREATE TABLE IF NOT EXISTS TBL_TIMEZONE ( "
                    + "TIMESTAMP_ID TEXT," +
                    "TIMESTAMP_VAL TEXT," +
                    "EQUIPMENT_NAME TEXT, " +
                    "CURRENT_DT TEXT, " +
                    "Match_Status TEXT)";
            agsysdb.execSQL(table_timestamp_dtls);

            // SQLite has no ADD COLUMN IF NOT EXISTS. This ALTER throws when JSA_FILLED is already
            // there or ptwrequestdetail does not exist yet, and the catch keeps that from aborting
            // the upgrade. columnExist checks the same column again.
            try {
                String insw = "ALTER TABLE ptwrequestdetail ADD COLUMN JSA_FILLED TEXT";
                agsysdb.execSQL(insw);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Adds columns that are missing from tables created by older schema versions.
    public void columnExist() {

        SQLiteDatabase dbb = getWritableDatabase();
        try {
            // The query only reads the result's column metadata; getColumnIndex returns -1 for a
            // name that is not in the table. This works on an empty table too, since the columns
            // are known without any rows.
            String selectQuery = "SELECT * FROM Approverlist";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("GSSPSS_CD");
            if (pos < 0) {
                String style = "ALTER TABLE Approverlist ADD COLUMN GSSPSS_CD TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("ERD_TIME_MIN");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN ERD_TIME_MIN TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("WEATHER_ID");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN WEATHER_ID TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("WEATHER_DESC");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN WEATHER_DESC TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM TABLE_INTERRUPT";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("WEATHER_ID");
            if (pos < 0) {
                String style = "ALTER TABLE TABLE_INTERRUPT ADD COLUMN WEATHER_ID TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM TABLE_INTERRUPT";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("ISCLOSEINTR");
            if (pos < 0) {
                String style = "ALTER TABLE TABLE_INTERRUPT ADD COLUMN ISCLOSEINTR TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("OUTAGE_INITIATION_TIME");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN OUTAGE_INITIATION_TIME TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("IS_DT_OUTAGE");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN IS_DT_OUTAGE TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("DTR_RATING");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN DTR_RATING TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("DTR_LOCATION");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN DTR_LOCATION TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM Mastersix";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("WORKINGPARTYTYPEID");
            if (pos < 0) {
                String style = "ALTER TABLE Mastersix ADD COLUMN WORKINGPARTYTYPEID TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("PUBLIC_INFO_MEDIUM");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN PUBLIC_INFO_MEDIUM TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("JSA_FILLED");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN JSA_FILLED TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("LT_PROTECTION_AVAIL");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN LT_PROTECTION_AVAIL TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String selectQuery = "SELECT * FROM ptwrequestdetail";
            Cursor cursor = dbb.rawQuery(selectQuery, null);
            int pos = cursor.getColumnIndex("LT_SWITCH_OPEN");
            if (pos < 0) {
                String style = "ALTER TABLE ptwrequestdetail ADD COLUMN LT_SWITCH_OPEN TEXT";
                dbb.execSQL(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The handle from getWritableDatabase is closed here, so a later call on this helper opens
        // it again.
        dbb.close();
    }

    /**
     * Replaces every row of Masterzero with the ID and DESCRIPTION of each array element. An empty
     * array clears the table and returns false, because no insert runs.
     */
    public Boolean insert_MasterZero_detail(
            JSONArray sysDetlarr) {
        SQLiteDatabase dbb = getWritableDatabase();
        ContentValues values = new ContentValues();
        String ID;
        String DESCRIPTION;

        long value = 0;
        try {
            // Deleting before inserting makes this a full replace rather than a merge, so rows the
            // server no longer sends disappear.
            dbb.delete("Masterzero", null, null);
            String isv = sysDetlarr.toString();
            JSONArray jsoncatelog = new JSONArray(isv);
            for (int i = 0; i < jsoncatelog.length(); i++) {
                JSONObject row = jsoncatelog.getJSONObject(i);
                // getString throws JSONException when the key is absent, which ends the loop at
                // that element.
                ID = row.getString("ID");
                DESCRIPTION = row.getString("DESCRIPTION");

                // The same ContentValues is reused for every row. This only works because each
                // iteration puts every key again. A key set on just some rows would carry its last
                // value into the rows after it.
                values.put("ID", ID);
                values.put("DESCRIPTION", DESCRIPTION);
                value = dbb.insert("Masterzero", null, values);
            }

            dbb.close();
            // insert returns the new rowid, or -1 on failure, so this tests the outcome of the
            // final element's insert.
            if (value > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Same replace-all pattern as insert_MasterZero_detail, for Masterone with GSSPSS_CD and
     * GSSPSS_NAME.
     */
    public Boolean insert_MasterOne_detail(
            JSONArray sysDetlarr) {
        SQLiteDatabase dbb = getWritableDatabase();
        ContentValues values = new ContentValues();
        String GSSPSS_CD;
        String GSSPSS_NAME;
        long value = 0;
        try {
            dbb.delete("Masterone", null, null);
            String isv = sysDetlarr.toString();
            JSONArray jsoncatelog = new JSONArray(isv);
            for (int i = 0; i < jsoncatelog.length(); i++) {
                JSONObject row = jsoncatelog.getJSONObject(i);
                GSSPSS_CD = row.getString("GSSPSS_CD");
                GSSPSS_NAME = row.getString("GSSPSS_NAME");

                values.put("GSSPSS_CD", GSSPSS_CD);
                values.put("GSSPSS_NAME", GSSPSS_NAME);
                value = dbb.insert("Masterone", null, values);
            }

            dbb.close();
            if (value > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Same replace-all pattern, for Mastertwo.
     */
    public Boolean insert_MasterTwo_detail(
            JSONArray sysDetlarr) {
        SQLiteDatabase dbb = getWritableDatabase();
        ContentValues values = new ContentValues();
        String ID, DESCRIPTION, VOLTAGE_LEVEL;
        long value = 0;
        try {
            dbb.delete("Mastertwo", null, null);
            String isv = sysDetlarr.toString();
            JSONArray jsoncatelog = new JSONArray(isv);
            for (int i = 0; i < jsoncatelog.length(); i++) {
                JSONObject row = jsoncatelog.getJSONObject(i);
                ID = row.getString("ID");
                DESCRIPTION = row.getString("DESCRIPTION");
                // optString gives "" when VOLTAGE_LEVEL is absent, so elements without it are
                // still stored instead of stopping the loop.
                VOLTAGE_LEVEL = row.optString("VOLTAGE_LEVEL");

                // JSON keys and column names differ here: ID goes to EQUIPMENT_TYPE_ID and
                // DESCRIPTION to EQUIPMENT_TYPE_DESCRIPTION.
                values.put("EQUIPMENT_TYPE_ID", ID);
                values.put("EQUIPMENT_TYPE_DESCRIPTION", DESCRIPTION);
                values.put("VOLTAGE_LEVEL", VOLTAGE_LEVEL);

                value = dbb.insert("Mastertwo", null, values);
            }

            dbb.close();
            if (value > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Same replace-all pattern, for Masterthree. The first five fields are required and the last
     * two are optional.
     */
    public Boolean insert_MasterThree_detail(
            JSONArray sysDetlarr) {
        SQLiteDatabase dbb = getWritableDatabase();
        ContentValues values = new ContentValues();
        String GSSPSS_CD,EQUIP_TYPE,VOLTAGE_LEVEL,EQUIPMENT_CD,EQUIPMENT_NAME, AFFECTED_AREA, AFFCT_CONS_CNT;
        long value = 0;
        try {
            dbb.delete("Masterthree", null, null);
            String isv = sysDetlarr.toString();
            JSONArray jsoncatelog = new JSONArray(isv);
            for (int i = 0; i < jsoncatelog.length(); i++) {
                JSONObject row = jsoncatelog.getJSONObject(i);
                GSSPSS_CD = row.getString("GSSPSS_CD");
                EQUIP_TYPE = row.getString("EQUIP_TYPE");
                VOLTAGE_LEVEL = row.getString("VOLTAGE_LEVEL");
                EQUIPMENT_CD = row.getString("EQUIPMENT_CD");
                EQUIPMENT_NAME = row.getString("EQUIPMENT_NAME");
                // optString gives "" when AFFECTED_AREA is missing.
                AFFECTED_AREA=row.optString("AFFECTED_AREA");
                // optInt yields 0 when the key is missing or not numeric, and the count is stored
                // as text. For example, 12 becomes "12", and a missing or non-numeric value
                // becomes "0".
                AFFCT_CONS_CNT= String.valueOf(row.optInt("AFFCT_CONS_CNT"));

                values.put("GSSPSS_CD", GSSPSS_CD);
                values.put("EQUIP_TYPE", EQUIP_TYPE);
                values.put("VOLTAGE_LEVEL", VOLTAGE_LEVEL);
                values.put("EQUIPMENT_CD", EQUIPMENT_CD);
                values.put("EQUIPMENT_NAME", EQUIPMENT_NAME);
                values.put("AFFECTED_AREA", AFFECTED_AREA);
                values.put("AFFCT_CONS_CNT", AFFCT_CONS_CNT);
                value = dbb.insert("Masterthree", null, values);
            }

            // Unlike the other insert methods, this one returns false explicitly in the else
            // branch. The result for each input is the same.
            dbb.close();
            if (value > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
