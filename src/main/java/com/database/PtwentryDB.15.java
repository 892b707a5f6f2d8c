package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.model.Curr_DateModel;
import com.model.Master3;
import com.model.Request_add_modal;
import com.model.TimestampModel;
import com.model.VoltCurrentModell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Database access for restoration trials, time slots and voltage/current readings. Most methods
 * open a handle and close it again before returning.
 */
public class PtwentryDB extends SQLiteOpenHelper {
    public List<Request_add_modal> getRestoreDetails(int InterrptSrlno) {

        List<Request_add_modal> Data_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM TABLE_Restoration_Details where Interruption_Srlno = '" + InterrptSrlno + "' ORDER BY Trial_Time_ID DESC";

        System.out.println("Sdfgh==" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Request_add_modal data = new Request_add_modal();

                try {
                    data.setTest_charge_date(cursor.getString(cursor.getColumnIndex("Inserted_On")));
                } catch (Exception e) {
                    e.printStackTrace();

                }


                try {
                    data.setRestor_percent(cursor.getString(cursor.getColumnIndex("Restore_Percentage")));
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    data.setTrial_time_remark(cursor.getString(cursor.getColumnIndex("Remarks")));
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    data.setTrialTime_ID(cursor.getString(cursor.getColumnIndex("Trial_Time_ID")));
                } catch (Exception e) {
                    e.printStackTrace();
                    data.setTrialTime_ID("");
                }

                try {
                    data.setSrlno(cursor.getString(cursor.getColumnIndex("Interruption_Srlno")));
                } catch (Exception e) {
                    e.printStackTrace();
                    data.setSrlno("");
                }
                try {
                    // This always replaces the Inserted_On value read above, and on failure it is
                    // set to an empty string, so the earlier value never survives.
                    data.setTest_charge_date(cursor.getString(cursor.getColumnIndex("Test_Charge_DateTime")));
                } catch (Exception e) {
                    e.printStackTrace();
                    data.setTest_charge_date("");
                }
                // Unlike the fields above, a failure here is not caught and ends the whole call.
                data.setInserted_by(cursor.getString(cursor.getColumnIndex("Inserted_By")));


                Data_list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return Data_list;
    }


    /**
     * Inserted_On and Test_Charge_DateTime both take the test-charge date. The ContentValues is
     * reused, but every key is overwritten on each pass, so no value carries over from the
     * previous row.
     */
    public long addFirst(List<Request_add_modal> work) {
        SQLiteDatabase db_update = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long lat = 0;
        for (int i = 0; i < work.size(); i++) {
            cv.put("Restore_Percentage", work.get(i).getRestor_percent());
            cv.put("Inserted_On", work.get(i).getTest_charge_date());
            cv.put("Remarks", work.get(i).getTrial_time_remark());
            cv.put("Inserted_By", work.get(i).getInserted_by());
            cv.put("Interruption_Srlno", work.get(i).getSrlno());
            cv.put("Test_Charge_DateTime", work.get(i).getTest_charge_date());
            cv.put("Trial_Time_ID", work.get(i).getTrialTime_ID());

            // Only the last insert's row ID is returned: -1 if that insert failed, and 0 when the
            // list is empty.
            lat = db_update.insert("TABLE_Restoration_Details", null, cv);
        }
        db_update.close();
        return lat;
    }

    //get the test-charge time of the latest trial
    public String getTime() {
        String googleDirection = "";
        String selectQuery = "SELECT Test_Charge_DateTime FROM TABLE_Restoration_Details ORDER BY Trial_Time_ID DESC LIMIT 1";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, null);

        // At most one row comes back because of LIMIT 1; with an empty table the result stays an
        // empty string.
        while (cursor.moveToNext()) {

            googleDirection = (cursor.getString(0));
        }
        return googleDirection;
    }

    public int interPop(String Equipment_name, String Voltage_level, String GSS_PSS_name, String Equipment_Type) {
        int googleDirection = 0;
        String selectQuery = "select SRLNO from TABLE_INTERRUPT WHERE VOLTAGE_LEVEL=? and GSS_PSS_NAME=? and EQUIPMENT_TYPE=? and EQUIPMENT_NAME=? and (SAVE_STATUS='1' OR SAVE_STATUS='2') LIMIT 1";
        SQLiteDatabase dbread = this.getReadableDatabase();
        // The bind order follows the placeholders (voltage, station, type, name), not the
        // parameter order of this method.
        Cursor cursor = dbread.rawQuery(selectQuery, new String[]{String.valueOf(Voltage_level), String.valueOf(GSS_PSS_name), String.valueOf(Equipment_Type), String.valueOf(Equipment_name)});

        // Returns the SRLNO of one matching interruption saved with status 1 or 2, or 0 when none
        // matches.
        while (cursor.moveToNext()) {
            googleDirection = (cursor.getInt(0));
        }
        return googleDirection;
    }

    public long addTimeStamp(List<TimestampModel> TimeStampList,int equip_id,String crntDt,String Mstatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Every row is removed first, for all equipment and dates, so the table only ever holds
        // the slots from the latest call; an empty list leaves it empty and returns 0.
        db.delete("TBL_TIMEZONE", null, null);
        long loopCount = 0;

        for (int i = 0; i < TimeStampList.size(); i++) {
            values.put("TIMESTAMP_ID", TimeStampList.get(i).getTsID());
            values.put("TIMESTAMP_VAL", TimeStampList.get(i).getTsVal());
            values.put("EQUIPMENT_NAME", equip_id);
            values.put("CURRENT_DT", crntDt);
            values.put("Match_Status", Mstatus);

            loopCount = db.insert("TBL_TIMEZONE", null, values);
        }
        db.close();
        return loopCount;
    }

    public long addVoltDetails(VoltCurrentModell voltModel, int equip_id,String TRANSID) {
        // getTimeZone closes the database it opens, and the helper hands out one shared handle, so
        // the lookup runs before the writable handle is taken here rather than closing it
        // mid-insert.
        String timeZoneVal = getTimeZone(voltModel.getTime_Slot(),voltModel.getCurr_date(),equip_id);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        long insertedIdValue = 0;

        values.put("PSS_NAME", voltModel.getpSS_Name());
        values.put("EQUIPMENT_NAME", equip_id);
        // This is the TIMESTAMP_VAL of the matching slot; it is stored as NULL when no slot
        // matched.
        values.put("TIMEZONE", timeZoneVal);
        // The RY, YR and BY voltages are stored in the R, Y and B columns respectively.
        values.put("VOLTAGE_R", voltModel.getVoltage_RY());
        values.put("VOLTAGE_Y", voltModel.getVoltage_YR());
        values.put("VOLTAGE_B", voltModel.getVoltage_BY());
        values.put("CURRENT_R", voltModel.getCurrent_R());
        values.put("CURRENT_Y", voltModel.getCurrent_Y());
        values.put("CURRENT_B", voltModel.getCurrent_B());
        values.put("ENERGY_MTR_READ", voltModel.getEnergy_Meter());
        values.put("DC_VOLTAGE", voltModel.getVoltage_DC());
        values.put("REMARKS", voltModel.getRemarks());
        // A new reading starts as not sent; READ_FLAG is set separately by updateReadFlagData.
        values.put("SENT_FLG", "0");
        values.put("CURRENT_DT", voltModel.getCurr_date());
        values.put("TBD1",voltModel.getTime_Slot());
        values.put("TRANSID",TRANSID);
        insertedIdValue = db.insert("TBL_VOLT_CURRENT_READ", null, values);
        Log.i("insert"," : "+insertedIdValue);
        Log.d("insert"," : "+insertedIdValue);
        Log.e("insert"," : "+insertedIdValue);
        db.close();
        return insertedIdValue;
    }


    public String getTimeZone(String timeStmpid,String Crnt_date,int equipmnt) {
        String googleDirection = null;
        String selectQuery = "SELECT TIMESTAMP_VAL FROM TBL_TIMEZONE  WHERE TIMESTAMP_ID=? AND EQUIPMENT_NAME='"+equipmnt+"' AND CURRENT_DT=?   \n  group by TIMESTAMP_VAL";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, new String[]{String.valueOf(timeStmpid), String.valueOf(Crnt_date)});
        // Grouping gives one row per distinct value; if several remain, the last one read is
        // returned, and null if none match.
        if (cursor.moveToFirst()) {
            do {
                googleDirection = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return googleDirection;
    }

    // Time slots of the equipment on the given date, each with a colour for the state of its reading
    public List<TimestampModel> fetchAllTimeStampVal( int equip_id, String crntDt) {

        List<TimestampModel> googleDirection = new ArrayList<TimestampModel>();
        // A slot is GREEN when its reading got the response 'SUC', ORANGE for 'AVL', RED when a
        // reading exists with no response yet, and BLACK otherwise. The two branches are joined by
        // UNION ALL and then grouped, so identical rows collapse, but a slot whose branches give
        // different colours comes out once per colour.
        String selectQuery = "SELECT TIMESTAMP_ID,TIMESTAMP_VAL,EQUIPMENT_NAME,CURRENT_DT,Match_Status,TIMESTAMP_ID from  (\n" +
                "SELECT DISTINCT B.TIMESTAMP_VAL,B.TIMESTAMP_ID,B.CURRENT_DT,\n" +
                "CASE WHEN  A.TIMEZONE=B.TIMESTAMP_VAL AND A.RESPOSE_MSG='SUC' THEN 'GREEN' \n" +
                "WHEN  A.TIMEZONE=B.TIMESTAMP_VAL AND A.RESPOSE_MSG='AVL' THEN 'ORANGE' \n" +
                "WHEN  A.TIMEZONE=B.TIMESTAMP_VAL AND ifnull(A.RESPOSE_MSG,'0')='0'  THEN 'RED' ELSE 'BLACK' END Match_Status,\n" +
                "CASE WHEN  A.TIMEZONE=B.TIMESTAMP_VAL THEN '0'  ELSE '9' END ID_STS,B.EQUIPMENT_NAME,B.TIMESTAMP_ID \n" +
                "FROM TBL_TIMEZONE  B\n" +
                "LEFT JOIN TBL_VOLT_CURRENT_READ A ON A.TIMEZONE=B.TIMESTAMP_VAL  and A.EQUIPMENT_NAME=B.EQUIPMENT_NAME\n" +
                " AND A.CURRENT_DT=b.CURRENT_DT AND B.EQUIPMENT_NAME='"+equip_id+"' AND B.CURRENT_DT=? UNION ALL\n" +
                "SELECT DISTINCT B.TIMEZONE,A.TIMESTAMP_ID,A.CURRENT_DT,\n" +
                "CASE WHEN  READ_FLAG='1' AND RESPOSE_MSG='SUC' THEN 'GREEN' \n" +
                "WHEN READ_FLAG='1' AND RESPOSE_MSG='AVL' THEN 'ORANGE' \n" +
                "WHEN  B.TIMEZONE=A.TIMESTAMP_VAL AND ifnull(B.RESPOSE_MSG,'0')='0'  THEN 'RED' ELSE 'BLACK' END Match_Status,\n" +
                "CASE WHEN  READ_FLAG='1' AND RESPOSE_MSG='SUC' THEN '1' \n" +
                "WHEN READ_FLAG='1' AND RESPOSE_MSG='AVL' THEN '2'\n" +
                "WHEN  B.TIMEZONE=A.TIMESTAMP_VAL THEN '0' ELSE '9' END ID_STS,\n" +
                "B.EQUIPMENT_NAME,A.TIMESTAMP_ID \n" +
                 " FROM TBL_VOLT_CURRENT_READ B,TBL_TIMEZONE A\n" +
                 " WHERE B.TIMEZONE=A.TIMESTAMP_VAL  and A.EQUIPMENT_NAME=B.EQUIPMENT_NAME\n" +
                 "AND A.CURRENT_DT=b.CURRENT_DT AND B.EQUIPMENT_NAME='"+equip_id+"' AND B.CURRENT_DT=? )\n" +
                "group by TIMESTAMP_ID,TIMESTAMP_VAL,EQUIPMENT_NAME,CURRENT_DT,Match_Status,TIMESTAMP_ID \n" +
                "ORDER BY TIMESTAMP_VAL ";

        SQLiteDatabase dbread = this.getReadableDatabase();
        // Both placeholders take the same date, one for each branch of the union.
        Cursor cursor = dbread.rawQuery(selectQuery, new String[]{String.valueOf(crntDt), String.valueOf(crntDt)});
        if (cursor.moveToFirst()) {
            do {
                TimestampModel timeStampModell = new TimestampModel();
                timeStampModell.setTsID(cursor.getString(0));
                timeStampModell.setTsVal(cursor.getString(1));
                timeStampModell.setEquip_Id(cursor.getString(2));
                timeStampModell.setInsDate(cursor.getString(3));
                timeStampModell.setMatch_Status(cursor.getString(4));
                googleDirection.add(timeStampModell);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return googleDirection;
    }


    public void updateReadFlagData(Integer PSS_NAME) {
        String selectQuery = null;
        SQLiteDatabase db = this.getReadableDatabase();

        // Marks every reading of that station as read, whatever its equipment or date.
        selectQuery = "UPDATE TBL_VOLT_CURRENT_READ SET READ_FLAG= 1 WHERE PSS_NAME ='" + PSS_NAME + "'";

        System.out.println("sdfgh==" + selectQuery);

        db.execSQL(selectQuery);

        db.close();
    }

    public void updateSentFlagData(String TRANS_ID,String MSG,String STS) {
        String selectQuery = null;
        SQLiteDatabase db = this.getReadableDatabase();

        selectQuery = "UPDATE TBL_VOLT_CURRENT_READ SET SENT_FLG= ? , RESPOSE_MSG = ? WHERE TRANSID =?";

        System.out.println("sdfgh==" + selectQuery);

        // The arguments are bound as status, message, transaction ID to match the placeholders,
        // which differs from the parameter order. The message stored here drives the slot colours
        // in fetchAllTimeStampVal.
        db.execSQL(selectQuery, new Object[]{String.valueOf(STS), String.valueOf(MSG), String.valueOf(TRANS_ID)});

        db.close();
    }


    public List<Curr_DateModel> fetchCur_DateData() {
        List<Curr_DateModel> groupface = new ArrayList<Curr_DateModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Yields one row: today's date in local time at index 0 and the previous day at index 1,
        // both as YYYY-MM-DD.
        String selectQuery = "select date('now','localtime'),DATE( date('now','localtime'), '-1 day')";


        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Curr_DateModel Curr_Date_Adc_model1 = new Curr_DateModel();
                Curr_Date_Adc_model1.setCurr_date(cursor.getString(0));
                groupface.add(0, Curr_Date_Adc_model1);

                Curr_DateModel Curr_Date_Adc_model2 = new Curr_DateModel();
                Curr_Date_Adc_model2.setCurr_date(cursor.getString(1));
                groupface.add(1, Curr_Date_Adc_model2);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return groupface;
    }

    public List<Master3> fetchMasterTwoData_VolCur(int gspPSSCD) {

        List<Master3> groupface = new ArrayList<Master3>();

        // The first entry is a "--select--" placeholder with code 0, and its "null" values are
        // literal text, not null. Real rows therefore start at index 1.
        String h = "0";
        String h2 = "null";
        String h3 = "null";
        String h4 = "--select--";
        int h5 = 0;

        Master3 work3 = new Master3();

        work3.setGSSPSS_CD(h);
        work3.setEQUIP_TYPE(h2);
        work3.setVOLTAGE_LEVEL(h3);
        work3.setEQUIPMENT_CD(h5);
        work3.setEQUIPMENT_NAME(h4);

        groupface.add(work3);
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the equipment types FDR, 11KVI, STTR and TLOHU of the given station are listed.
        String selectQuery = "SELECT GSSPSS_CD, EQUIP_TYPE, VOLTAGE_LEVEL, EQUIPMENT_CD, EQUIPMENT_NAME, AFFECTED_AREA,AFFCT_CONS_CNT  FROM Masterthree WHERE GSSPSS_CD ='" + gspPSSCD + "' AND (EQUIP_TYPE ='FDR' OR EQUIP_TYPE ='11KVI' OR EQUIP_TYPE ='STTR' OR EQUIP_TYPE ='TLOHU')";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Master3 work = new Master3();
                work.setGSSPSS_CD(cursor.getString(0));
                work.setEQUIP_TYPE(cursor.getString(1));
                work.setVOLTAGE_LEVEL(cursor.getString(2));
                work.setEQUIPMENT_CD(cursor.getInt(3));
                work.setEQUIPMENT_NAME(cursor.getString(4));
                work.setAFFECTED_AREA(cursor.getString(5));
                work.setAFFCT_CONS_CNT(cursor.getString(6));
                groupface.add(work);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return groupface;
    }

    public ArrayList<HashMap<String, String>> fetchCurrentVoltageUnPostedData(int equipment_name, int valFrom) {
        ArrayList<HashMap<String, String>> daLogList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        System.out.println("from val "+valFrom);
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery ="";
            // With valFrom 1 the equipment is ignored and every read but unsent row is returned.
            if (valFrom == 1) {
                selectQuery = "select * from TBL_VOLT_CURRENT_READ where READ_FLAG = '1' AND SENT_FLG ='0'";
            } else {
                selectQuery = "select * from TBL_VOLT_CURRENT_READ where EQUIPMENT_NAME = '" + equipment_name + "' AND READ_FLAG = '1' AND SENT_FLG ='0'";
            }
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    map = new HashMap<String, String>();
                    map.put("PSS_NAME", cursor.getString(cursor.getColumnIndex("PSS_NAME")));
                    map.put("EQUIPMENT_NAME", cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                    map.put("TIMEZONE", cursor.getString(cursor.getColumnIndex("TIMEZONE")));
                    map.put("VOLTAGE_R", cursor.getString(cursor.getColumnIndex("VOLTAGE_R")));
                    map.put("VOLTAGE_Y", cursor.getString(cursor.getColumnIndex("VOLTAGE_Y")));
                    map.put("VOLTAGE_B", cursor.getString(cursor.getColumnIndex("VOLTAGE_B")));
                    map.put("CURRENT_R", cursor.getString(cursor.getColumnIndex("CURRENT_R")));
                    map.put("CURRENT_Y", cursor.getString(cursor.getColumnIndex("CURRENT_Y")));
                    map.put("CURRENT_B", cursor.getString(cursor.getColumnIndex("CURRENT_B")));
                    map.put("ENERGY_MTR_READ", cursor.getString(cursor.getColumnIndex("ENERGY_MTR_READ")));
                    map.put("DC_VOLTAGE", cursor.getString(cursor.getColumnIndex("DC_VOLTAGE")));
                    map.put("REMARKS", cursor.getString(cursor.getColumnIndex("REMARKS")));
                    map.put("READ_FLAG", cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                    map.put("SENT_FLG", cursor.getString(cursor.getColumnIndex("SENT_FLG")));
                    map.put("TRANSID", cursor.getString(cursor.getColumnIndex("TRANSID")));
                    map.put("RESPOSE_MSG", cursor.getString(cursor.getColumnIndex("RESPOSE_MSG")));
                    map.put("CURRENT_DT", cursor.getString(cursor.getColumnIndex("CURRENT_DT")));
                    map.put("VERSION_FLAG", cursor.getString(cursor.getColumnIndex("VERSION_FLAG")));
                    map.put("TBD1", cursor.getString(cursor.getColumnIndex("TBD1")));
                    map.put("TBD2", cursor.getString(cursor.getColumnIndex("TBD1")));
                    map.put("TBD3", cursor.getString(cursor.getColumnIndex("TBD3")));
                    daLogList.add(map);
                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return daLogList;
    }

    public String updatePendingCount() {
        String googleDirection = null;
        // COUNT(*) always yields exactly one row, so the result is a number string, "0" when
        // nothing is pending.
        String selectQuery = "SELECT COUNT(*) FROM TBL_VOLT_CURRENT_READ WHERE READ_FLAG=1 AND SENT_FLG=0;";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                googleDirection = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return googleDirection;
    }
}
