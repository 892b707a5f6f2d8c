package com.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.model.ConnectedGSSPSS;
import com.model.ConnectedTrunckFeeder;
import com.model.DeleyDueTo;
import com.model.DeleyDueToSubtype;
import com.model.FaultInfo;
import com.model.Master3;
import com.model.MasterRelay;
import com.model.MasterRestoration;
import com.model.MethodOfDTR;
import com.model.MethodOfWeather;
import com.model.RestoreBy;
import com.model.TrippingResponsibility;

import java.util.ArrayList;
import java.util.List;

/**
 * Read helpers for the master and interrupt tables. Each method opens the helper's database and
 * closes it before returning, so callers must not keep a database or cursor from this helper
 * across calls.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    public ArrayList<MethodOfWeather> fetchMethodWeather(String whether_des) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<MethodOfWeather>  equipmenistList = new ArrayList<>();

        String queryCount;
        // The substring check is case-sensitive. Only a description containing exactly
        // "Thunderstorm/Lightning/Rain" takes the ranked query; anything else gets the unordered
        // one.
        if (whether_des.contains("Thunderstorm/Lightning/Rain")) {
            // The CASE column ranks THDS as 1 and every other id as 2, under the same WEATHER_ID
            // name as column 0. Only columns 0 and 1 are read, so the rank affects row order and
            // never reaches the list.
            queryCount ="SELECT WEATHER_ID,WEATHER_DESC,case when WEATHER_ID='THDS' THEN 1 ELSE 2 END WEATHER_ID FROM  MASTER_TWENTYFIVE_METHOD_WEATHER order by WEATHER_ID; ";
        } else {
            // There is no ORDER BY here, so rows come back in whatever order SQLite returns them.
            queryCount= "SELECT  WEATHER_ID,WEATHER_DESC FROM MASTER_TWENTYFIVE_METHOD_WEATHER";
        }

        Cursor cursor = db.rawQuery(queryCount, null);
        // fetchMethodWeather adds no "--select--" row, so an empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                MethodOfWeather items = null;
                items = new MethodOfWeather();
                items.setWeatherId(cursor.getString(0));
                items.setWeatherDesc(cursor.getString(1));
                equipmenistList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return equipmenistList;
    }

    public ArrayList<MethodOfDTR> fetchMethodDtr() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<MethodOfDTR> equipmenistList = new ArrayList<>();
        MethodOfDTR items = null;
        items = new MethodOfDTR();
        // The placeholder id here is "0"; other lists use "" or "null". Each spinner's caller has
        // to know which sentinel its list uses.
        items.setDtr_Rating_Id("0");
        items.setRatingDesc("--select--");
        equipmenistList.add(items);

        String queryCount = "SELECT  DTR_RATING_ID,DTR_RATING_DESC FROM MASTER_TWENTYSIX_METHOD_DTR";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new MethodOfDTR();
                items.setDtr_Rating_Id(cursor.getString(0));
                items.setRatingDesc(cursor.getString(1));
                equipmenistList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return equipmenistList;
    }
    public String getEquipmentName(String intrkey) {
        SQLiteDatabase db = this.getReadableDatabase();
        String affected_name = "";
        String str = "SELECT EQUIPMENT_NAME from TABLE_INTERRUPT WHERE  INTERRUPT_KEY=? ";
        // String.valueOf turns a null key into the text "null", which is then matched literally.
        // If several rows match, the last one read wins. With no match the result stays "". A NULL
        // column value is returned as null.
        Cursor c = db.rawQuery(str, new String[]{String.valueOf(intrkey)});
        while (c.moveToNext()) {
            affected_name = c.getString(0);
        }
        c.close();
        db.close();
        return affected_name;
    }

    public String getAffectedName(String intrkey) {
        SQLiteDatabase db = this.getReadableDatabase();
        String affected_name = "";
        String str = "SELECT AFFECTED_AREA from TABLE_INTERRUPT WHERE  INTERRUPT_KEY=? ";
        // Same rules as getEquipmentName: last matching row wins, "" on no match, null if the
        // column is NULL.
        Cursor c = db.rawQuery(str, new String[]{String.valueOf(intrkey)});
        while (c.moveToNext()) {
            affected_name = c.getString(0);
        }
        c.close();
        db.close();
        return affected_name;
    }
     public List<DeleyDueTo> fetchDealy() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<DeleyDueTo> dealylist = new ArrayList<DeleyDueTo>();
        DeleyDueTo items = null;
        items = new DeleyDueTo();
        // The placeholder id is "" so that an unselected choice is distinguishable from any stored
        // DELAY_DUETO_ID.
        items.setDELAY_DUETO_ID("");
        items.setDELAY_DUETO("--select--");
        dealylist.add(items);

        String queryCount = "SELECT  DELAY_DUETO_ID,DELAY_DUETO FROM MASTER_TWENTYONE_DELAY_DUETO";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new DeleyDueTo();
                items.setDELAY_DUETO_ID(cursor.getString(0));
                items.setDELAY_DUETO(cursor.getString(1));
                dealylist.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return dealylist;
    }

    public List<TrippingResponsibility> fetchTripiingResponsibilty() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<TrippingResponsibility> trippingResponsibility = new ArrayList<TrippingResponsibility>();
        TrippingResponsibility items = null;
        items = new TrippingResponsibility();
        items.setTRIP_ID("");
        items.setTRIPPING_DESC("--select--");
        trippingResponsibility.add(items);

        String queryCount = "SELECT  TRIP_ID,TRIPPING_DESC FROM MASTER_TWENTY_TRIPP_RESPONSIBILITY";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new TrippingResponsibility();
                items.setTRIP_ID(cursor.getString(0));
                items.setTRIPPING_DESC(cursor.getString(1));
                trippingResponsibility.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return trippingResponsibility;
    }
    public List<RestoreBy> fetchRestoreBy() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<RestoreBy>  restoreBy = new ArrayList<RestoreBy>();
        RestoreBy items = null;
        items = new RestoreBy();
        items.setRESTORED_ID("");
        items.setRESTORED_DESC("--select--");
        restoreBy.add(items);

        String queryCount = "SELECT  RESTORED_ID,RESTORED_DESC FROM MASTER_NINETEEN_RESTOREDBY";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new RestoreBy();
                items.setRESTORED_ID(cursor.getString(0));
                items.setRESTORED_DESC(cursor.getString(1));
                restoreBy.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return restoreBy;
    }

    public List<ConnectedTrunckFeeder> fetchTrunckSData(String GSSPSS_CD) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ConnectedTrunckFeeder> connectedTrunckFeeder = new ArrayList<ConnectedTrunckFeeder>();
        ConnectedTrunckFeeder items = null;
        items = new ConnectedTrunckFeeder();
        // The "--select--" row at index 0 uses the literal text "null" as its codes, not a Java
        // null. Callers must skip index 0 rather than test for null.
        items.setEQUIPMENT_CD("null");
        items.setGSSPSS_CD("null");
        items.setEQUIPMENT_NAME("--select--");
        connectedTrunckFeeder.add(items);

        String whereClause = "GSSPSS_CD = ? ";
        // The value is bound as given. A null GSSPSS_CD is rejected by the Android binder, unlike
        // the String.valueOf calls in other methods.
        String[] whereArgs = new String[]{GSSPSS_CD};

        Cursor cursor = db.query("MASTER_SEVENTEEN_CONNECTED_FEEDER", new String[]{"EQUIPMENT_CD","EQUIPMENT_NAME","GSSPSS_CD"}, whereClause, whereArgs, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new ConnectedTrunckFeeder();
                items.setEQUIPMENT_CD(cursor.getString(0));
                items.setGSSPSS_CD(cursor.getString(2));
                items.setEQUIPMENT_NAME(cursor.getString(1));
                connectedTrunckFeeder.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return connectedTrunckFeeder;
    }

    public List<ConnectedGSSPSS> fetchMasterGSSPSSData() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ConnectedGSSPSS> masterGSSPSSlist = new ArrayList<ConnectedGSSPSS>();
        ConnectedGSSPSS items = null;
        items = new ConnectedGSSPSS();
        // This list has no "--select--" row, so index 0 is a real GSSPSS entry and the list is
        // empty when the table is.
        String queryCount = "SELECT  GSSPSS_CD,GSSPSS_NAME FROM MASTER_SIXTEEN_CONNECTED_GSSPSS";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new ConnectedGSSPSS();
                items.setGSSPSS_CD(cursor.getString(0));
                items.setGSSPSS_NAME(cursor.getString(1));
                masterGSSPSSlist.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return masterGSSPSSlist;
    }

    public List<MasterRestoration> fetchMasterRestorationData() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<MasterRestoration> masterRestoration = new ArrayList<MasterRestoration>();
        MasterRestoration items = null;
         items = new MasterRestoration();
        items.setId("null");
        items.setDescription("--select--");
        masterRestoration.add(items);
        String queryCount = "SELECT  ID,DESCRIPTION FROM MASTER_FIFTEEN_RESTORATION";
        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new MasterRestoration();
                items.setId(cursor.getString(0));
                items.setDescription(cursor.getString(1));
                masterRestoration.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return masterRestoration;
    }

    public ArrayList<Master3> fetchMasterThreeData1(String ETYPE, String GSSPSS_CD) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Master3> masterThree = new ArrayList<>();
        Master3 items = null;
        items = new Master3();
        // The placeholder has GSSPSS_CD "0", EQUIPMENT_CD 0 and the text "null" for type and
        // voltage. It leaves AFFECTED_AREA and AFFCT_CONS_CNT unset.
        items.setGSSPSS_CD("0");
        items.setEQUIP_TYPE("null");
        items.setVOLTAGE_LEVEL("null");
        items.setEQUIPMENT_CD(0);
        items.setEQUIPMENT_NAME("--select--");
        masterThree.add(items);
        String queryCount = "SELECT EQUIP_TYPE,VOLTAGE_LEVEL,EQUIPMENT_CD,EQUIPMENT_NAME,GSSPSS_CD,AFFECTED_AREA,AFFCT_CONS_CNT FROM Masterthree WHERE EQUIP_TYPE =? AND GSSPSS_CD=? ";
        Cursor cursor = db.rawQuery(queryCount, new String[]{String.valueOf(ETYPE), String.valueOf(GSSPSS_CD)});
        if (cursor.moveToFirst()) {
            do {
                items = new Master3();
                items.setEQUIP_TYPE(cursor.getString(0));
                items.setVOLTAGE_LEVEL(cursor.getString(1));
                // EQUIPMENT_CD is read as an int. A non-numeric stored value would not come back
                // as its text.
                items.setEQUIPMENT_CD(cursor.getInt(2));
                items.setEQUIPMENT_NAME(cursor.getString(3));
                items.setGSSPSS_CD(cursor.getString(4));
                items.setAFFECTED_AREA(cursor.getString(5));
                items.setAFFCT_CONS_CNT(cursor.getString(6));
                masterThree.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return masterThree;
    }

    public ArrayList<FaultInfo> fetchFaultInfo() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FaultInfo> faultInfo = new ArrayList<>();
        FaultInfo items = null;
        items = new FaultInfo();
        // There is no placeholder row; the list is empty when the table is.
        String queryCount = "SELECT  FAULTINFO_ID,FAULTINFO FROM MASTER_TWENTYTHREE_FAULT_INFO";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new FaultInfo();
                items.setFAULTINFO_ID(cursor.getString(0));
                items.setFAULTINFO(cursor.getString(1));
                // Every fault starts with its flag false, so a fresh list never carries a previous
                // selection.
                items.setValue(false);
                faultInfo.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return faultInfo;
    }


    public ArrayList<DeleyDueToSubtype> fetchSubtype(String feeder) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<DeleyDueToSubtype> dealySubCataList = new ArrayList<>();
        DeleyDueToSubtype items = null;
        items = new DeleyDueToSubtype();

        // There is no placeholder row. An id with no sub-categories, including "" from the delay
        // placeholder, gives an empty list.
        String queryCount = "SELECT  DELAYSUBCAT_ID,DELAY_SUB_CATEGORY,DELAY_DUETO_ID FROM MASTER_TWENTYTWO_DELAY_SUB_CAT WHERE DELAY_DUETO_ID=? ";

        Cursor cursor = db.rawQuery(queryCount, new String[]{String.valueOf(feeder)});
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new DeleyDueToSubtype();
                items.setDELAYSUBCAT_ID(cursor.getString(0));
                items.setDELAY_SUB_CATEGORY(cursor.getString(1));
                items.setDELAY_DUETO_ID(cursor.getString(2));
                dealySubCataList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return dealySubCataList;
    }


    public List<MasterRelay> fetchMasterRelayData() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<MasterRelay> masterRelayList = new ArrayList<MasterRelay>();
        MasterRelay items = null;
        items = new MasterRelay();
        items.setId("");
        items.setDescription("--select--");
        masterRelayList.add(items);
        String queryCount = "SELECT  ID,DESCRIPTION FROM MASTER_FOURTEEN_RELY_ACTION";
        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new MasterRelay();
                items.setId(cursor.getString(0));
                items.setDescription(cursor.getString(1));
                masterRelayList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return masterRelayList;
    }

public List<MasterRelay> interRelay(){
    SQLiteDatabase db = this.getReadableDatabase();
    List<MasterRelay> interList = new ArrayList<MasterRelay>();
    MasterRelay items = null;
    items = new MasterRelay();
    items.setId("");
    items.setDescription("--select--");
    interList.add(items);

    // Only these five relay action ids are offered, after the "--select--" row. The list has no
    // ORDER BY, so their order is unspecified.
    String Inter_query ="select ID,DESCRIPTION from MASTER_FOURTEEN_RELY_ACTION WHERE ID in('EF','NR','OC','OE','OL')";

    Cursor cursor = db.rawQuery(Inter_query, null);
    if (cursor.moveToFirst()) {
        do {
            items = null;
            items = new MasterRelay();
            items.setId(cursor.getString(0));
            items.setDescription(cursor.getString(1));
           interList.add(items);
        } while (cursor.moveToNext());
    }
    cursor.close();
    db.close(); // Closing database connection
    return interList;

}
    public boolean intrDataExists(String intrid) {
        // This opens the writable database and, unlike the fetch methods, does not close it.
        SQLiteDatabase db = this.getWritableDatabase();
        String str = "SELECT COUNT (*) FROM TABLE_INTERRUPT WHERE SRLNO=?";
        Cursor mCursor = db.rawQuery(str, new String[] {String.valueOf(intrid)});
        // COUNT(*) always yields exactly one row, so moveToFirst cannot fail and getInt(0) is
        // always valid.
        mCursor.moveToFirst();
        int count = mCursor.getInt(0);
        mCursor.close();
        boolean result;
        // Any count of 1 or more counts as existing, so duplicate SRLNO rows still give true.
        if(count >=1){
            result = true ;
        }
        else {
            result  = false;
        }
        return result ;
    }


}
