package com.database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.utils.InterruptionDateComparator;
import com.jalberio.surakshya.utils.StringDateComparator;
import com.model.ApproveModel;
import com.model.ConnectedGSSPSS;
import com.model.ConnectedTrunckFeeder;
import com.model.Curr_DateModel;
import com.model.DeleyDueTo;
import com.model.DeleyDueToSubtype;
import com.model.FaultInfo;
import com.model.JsaDataModel;
import com.model.Master0;
import com.model.Master1;
import com.model.Master12;
import com.model.Master13;
import com.model.Master2;
import com.model.Master3;
import com.model.Master4;
import com.model.Master5;
import com.model.Master6;
import com.model.Master7;
import com.model.Master8;
import com.model.Master9;
import com.model.MasterRelay;
import com.model.MasterRestoration;
import com.model.MethodOfDTR;
import com.model.MethodOfRestoration;
import com.model.MethodOfWeather;
import com.model.PTWRecordModel;
import com.model.PendingForApprovalModel;
import com.model.Request_add_modal;
import com.model.RestoreBy;
import com.model.TimestampModel;
import com.model.TrippingResponsibility;
import com.model.VoltCurrentModell;
import com.model.WorkingPartyModel;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local SQLite store of the app: the master lists behind the dropdowns, the ptwrequestdetail and
 * Approverlist tables, TABLE_INTERRUPT, permit-to-work numbers, login details, working-party
 * masters, restoration details and trials, time slots and voltage/current readings.
 * onUpgrade adds tables without dropping any, and columnExist adds missing columns in place. Each
 * insert method replaces one table's rows with the given items or with a JSON array from the
 * server. The fetch methods return rows as model objects; the non-lineman list fetches put a
 * "--select--" or other placeholder entry at index 0, so real rows start at index 1 and an empty
 * table still yields a list of size 1.
 * ptwrequestdetail rows are keyed by PTW_REG_NO, also in any table passed by name to the update
 * methods; rows whose IS_SYNC column holds the text false form the offline set read by
 * fetchDetailOffline and counted by getOffilineCount. TABLE_INTERRUPT rows are read by
 * INTERRUPT_KEY into InterruptDataModal, every value copied as a string, and the two list reads
 * map the same columns, so a column added to one should be added to the other. Flag columns are
 * compared as the text '0' and '1', so callers must store those exact strings.
 * Each method opens its own handle from getReadableDatabase or getWritableDatabase, and most close
 * it before they return. SQLiteOpenHelper hands out one shared instance, so that close affects
 * every holder and the next get*Database call reopens it: callers must not keep a database or
 * cursor from this helper across calls.
 */
public class PtwentryDB extends SQLiteOpenHelper {
    /**
     * File name of the database in the app's external files folder JALBERIO_Surakshya, the file
     * LoginActivity creates. The constructor passes its absolute path, so SQLiteOpenHelper opens
     * this exact file rather than a name inside the app's private database directory.
     */
    static String dbname = "Surakshya_v2.db";

    private static final int DATABASE_VERSION = 20;

    /**
     * Column names of the restoration and timestamp tables. They must match the spelling used in
     * the CREATE statements in onCreate.
     */
    private static final String KEY_Inserted_On = "Inserted_On";
    private static final String KEY_TimeStamp_Id = "TIMESTAMP_ID";
    private static final String KEY_Timestamp_Val = "TIMESTAMP_VAL";
    private static final String KEY_Remarks = "Remarks";
    private static final String KEY_Interruption_Srlno = "Interruption_Srlno";
    private static final String KEY_Inserted_By = "Inserted_By";
    private static final String KEY_Trial_Time_ID = "Trial_Time_ID";
    private static final String KEY_Test_Charge_DateTime = "Test_Charge_DateTime";
    private static final String KEY_Restore_Percentage = "Restore_Percentage";
    private static final String TABLE_Restoration_Details = "Restoration_Details";


    //Context
    Context context;

    //Variables for Storing the Master data structure queries
    String Vquery, Wquery, Xquery, Yquery, Zquery, Zbmainquery, Zbquery;
    String Zcmainquery, Zcquery, Zdquery, Zequery, Zfquery;
    String master12="", master13="", master14="", master15="", master16="", master17="", master18="", master19="", master20="";
    String master21="", master22="", master23="", master24="", master25="", master26="";
    String Zaquery, commoncofig, jsaqdata, mainquery, ptwquery, usr, wpmone, wpmtwo, wpmzero;

    //Variables for Storing the Table data structure queries
    private String table_interrupt = "";
    private String table_ptwimagedtls = "";
    private String table_jsaAnswerdtls = "";
    private String table_ptwNumbrdata = "";
    private String table_wp_ptwNumbrdata = "";
    private String table_vc_read = "";
    private String table_restro_dtls = "";
    private String table_timestamp_dtls = "";

    public PtwentryDB(Context context) {
        // SQLiteOpenHelper compares this version with the one stored in the file. onCreate runs
        // only when the stored version is 0, that is for a file that has never been set up.
        super(context, new File(context.getExternalFilesDir("JALBERIO_Surakshya"), dbname).getPath(), null, 20);
        this.context = context;
    }

    /*** Method Name       :   onCreate(SQLiteDatabase database)
     *   Method Parameter :   SQLiteDatabase database
     *   Method Exception :   N/A
     *   Method Logic     :   This function use to implement the initialization of database table structure */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Any failing statement jumps to the catch below, so the tables after it are never
        // created. The tables before it stay, because onCreate runs inside the helper's
        // transaction and the swallowed exception lets that transaction commit and the version be
        // stored. onCreate is then not called again for this file.
        try{
            // A plain CREATE TABLE throws if the table already exists, and through the catch that
            // ends onCreate at this point.
            Vquery = "CREATE TABLE  Masterzero ( ID TEXT,DESCRIPTION TEXT)";
            database.execSQL(Vquery);

            // SQLite ignores the (50) length. A declared type containing INT gives INTEGER
            // affinity, so numeric text stored in GSSPSS_CD is turned into an integer, while the
            // same column is TEXT in Masterthree and Mastereight. Example: '0123' is stored as 123
            // here but kept as '0123' in Masterthree.
            Wquery="CREATE TABLE  Masterone ( GSSPSS_CD INTEGER(50), GSSPSS_NAME TEXT)";
            database.execSQL(Wquery);

            Xquery="CREATE TABLE  Mastertwo ( EQUIPMENT_TYPE_ID TEXT,EQUIPMENT_TYPE_DESCRIPTION TEXT, VOLTAGE_LEVEL TEXT)";
            database.execSQL(Xquery);

            Yquery="CREATE TABLE  Masterthree (  GSSPSS_CD TEXT, EQUIP_TYPE TEXT,AFFECTED_AREA TEXT,AFFCT_CONS_CNT TEXT,VOLTAGE_LEVEL TEXT, EQUIPMENT_CD INTEGER(50), EQUIPMENT_NAME TEXT)";
            database.execSQL(Yquery);
            // Yquery is reused, so after onCreate it holds only the Masterfour statement. These
            // fields serve only as the text for the next execSQL call.
            Yquery="CREATE TABLE  Masterfour (OUTAGE_TYPE_ID INTEGER(50), OUTAGE_TYPE_DESC TEXT)";
            database.execSQL(Yquery);
            // VARCHAR2(50) contains CHAR, which gives TEXT affinity; the length is not enforced.
            Zquery="CREATE TABLE  Masterfive ( OUTAGE_SUB_TYPE_ID INTEGER(50),OUTAGE_TYPE_ID VARCHAR2(50), OUTAGE_SUB_TYPE_DESC TEXT)";
            database.execSQL(Zquery);
            Zbquery="CREATE TABLE  Mastersix ( GSSPSS_CD INTEGER(50),EQUIPMENT_SRLNO TEXT, EMPLOYEE_CD TEXT, EMPLOYEE_NAME TEXT, DESIGNATION TEXT, WORKINGPARTYTYPEID TEXT)";
            database.execSQL(Zbquery);
            Zcquery="CREATE TABLE  Masterseven ( ISOLATION_ID INTEGER(50),ISOLATION_DESC TEXT)";
            database.execSQL(Zcquery);
            Zdquery="CREATE TABLE  Mastereight ( GSSPSS_CD TEXT,GSSPSS_NAME TEXT)";
            database.execSQL(Zdquery);
            Zequery="CREATE TABLE  Masternine ( TESTCHARGE_STATUS_ID VARCHAR(50),TESTCHARGE_STATUS_DESC TEXT)";
            database.execSQL(Zequery);

            master12 = "CREATE TABLE  MASTER_TWELVE_INTERR_TYPE ( INTERR_TYPE_ID TEXT,INTERR_TYPE_DESC TEXT)";
            database.execSQL(master12);
            master13 = "CREATE TABLE  MASTER_THIRTEEN_INTERR_SUB_TYPE ( PARENT_ID TEXT,INTERR_SUB_TYPE_ID TEXT,"
                    + "  INTERR_SUB_TYPE_DESC TEX)";
            database.execSQL(master13);

            master14 = "CREATE TABLE  MASTER_FOURTEEN_RELY_ACTION ( ID TEXT,DESCRIPTION TEXT)";
            database.execSQL(master14);

            master15 = "CREATE TABLE  MASTER_FIFTEEN_RESTORATION ( ID TEXT,DESCRIPTION TEXT)";
            database.execSQL(master15);

            master16 = "CREATE TABLE  MASTER_SIXTEEN_CONNECTED_GSSPSS ( GSSPSS_CD TEXT,GSSPSS_NAME TEXT)";
            database.execSQL(master16);

            master17 = "CREATE TABLE  MASTER_SEVENTEEN_CONNECTED_FEEDER ( EQUIPMENT_CD TEXT,EQUIPMENT_NAME TEXT ,"
                    + " GSSPSS_CD TEXT)";
            database.execSQL(master17);

            master18 = "CREATE TABLE  MASTER_EIGHTEEN_DELAYREASON ( DELAY_DUETO TEXT,ID TEXT)";
            database.execSQL(master18);

            master19 = "CREATE TABLE  MASTER_NINETEEN_RESTOREDBY ( RESTORED_DESC TEXT,RESTORED_ID TEXT)";
            database.execSQL(master19);

            master20 = "CREATE TABLE  MASTER_TWENTY_TRIPP_RESPONSIBILITY ( TRIP_ID TEXT,TRIPPING_DESC TEXT)";
            database.execSQL(master20);

            master21 = "CREATE TABLE  MASTER_TWENTYONE_DELAY_DUETO ( DELAY_DUETO TEXT,DELAY_DUETO_ID TEXT)";
            database.execSQL(master21);

            master22 = "CREATE TABLE  MASTER_TWENTYTWO_DELAY_SUB_CAT ( DELAYSUBCAT_ID TEXT,DELAY_SUB_CATEGORY TEXT, "
                    + " DELAY_DUETO_ID TEXT)";
            database.execSQL(master22);

            master23 = "CREATE TABLE  MASTER_TWENTYTHREE_FAULT_INFO ( FAULTINFO TEXT,FAULTINFO_ID TEXT)";
            database.execSQL(master23);

            master24 = "CREATE TABLE  MASTER_TWENTYFOUR_METHOD_RESTORATION ( METHOFRESTORATION TEXT,METHOFRESTORATION_ID TEXT)";
            database.execSQL(master24);

            /* Approver list */
            Zfquery="CREATE TABLE  Approverlist ( LOGIN_ID TEXT," +
                    "USER_NAME TEXT, GSSPSS_CD TEXT)";
            database.execSQL(Zfquery);

            /* ptw number data with visibility status */
            table_ptwNumbrdata="CREATE TABLE  PTW_NUMBER_DATA ( PTW_NUMBER TEXT," +
                    "SRLNO TEXT, VISIBILITY_STATUS TEXT, VISIBILITY_STATUS_IMG TEXT, EQUIPMENT_ID TEXT, PRIMARY KEY (PTW_NUMBER))";
            // PTW_NUMBER is the primary key, so a plain insert of a PTW_NUMBER that already exists
            // fails with a constraint error. Because it is a TEXT key rather than INTEGER PRIMARY
            // KEY, SQLite still accepts NULL in it.
            database.execSQL(table_ptwNumbrdata);

            /* ptw image details */
            table_ptwimagedtls="CREATE TABLE  PTW_IMAGE_DETAILS ( PTW_NUMBER TEXT,SRLNO TEXT, CUR_DATE_TIME TEXT," +
                    " LATITUDE TEXT, LONGITUDE TEXT," +
                    " FILEPATH1 TEXT, FILEPATH2 TEXT, FILEPATH3 TEXT, FILEPATH4 TEXT, FILEPATH5 TEXT," +
                    " FILEPATH6 TEXT, FILEPATH7 TEXT, FILEPATH8 TEXT, CAPTURE_DATE TEXT," +
                    " MOB_NUMBR TEXT, IS_SYNC TEXT)";
            database.execSQL(table_ptwimagedtls);

            /* jsa answer details */
            table_jsaAnswerdtls="CREATE TABLE JSA_ANSWER_DETAILS ( PTW_NUMBER TEXT,MOBILE_NUM TEXT, JSA_ANSWERS TEXT, IS_SYNC TEXT)";
            database.execSQL(table_jsaAnswerdtls);

            /* ptw request details */
            ptwquery = "CREATE TABLE ptwrequestdetail (PTW_REG_NO TEXT, VOLTAGE_ID TEXT, VOLTAGE_DESC, "
                    + "GSSPSS_ID TEXT, GSSPSS_NAME TEXT, EQUIPMENTYPE TEXT, EQUIPMENTYPE_DESC TEXT, EQUIPMENTNAME_ID TEXT, "
                    + "EQUIPMENTNAME_DESC TEXT, IS_DT_OUTAGE TEXT, DTR_RATING TEXT, DTR_LOCATION TEXT, "
                    + "OUTAGE_TYPE_ID TEXT, OUTAGE_TYPE_DESC TEXT, OUTAGE_SUB_TYPE_ID TEXT, "
                    + "OUTAGE_SUB_TYPE_DESC TEXT, WORKING_PARTY_ID TEXT, WORKING_PARTY_NAME TEXT, "
                    + "ISOLATION_TYPE_ID TEXT, ISOLATION_TYPE_DESC TEXT, LOAD TEXT, REQUESTDATE TEXT, PROBABLE_RESTORE_DATE TEXT, "
                    + "ERD_TIME_MIN TEXT, WORK_DESC TEXT, CONSUMER_COUNT TEXT, AREAS_AFECTED TEXT, WEATHER_ID TEXT, "
                    + "WEATHER_DESC TEXT, JSA_FILLED TEXT, PUBLIC_INFO_MEDIUM TEXT, LT_PROTECTION_AVAIL TEXT, LT_SWITCH_OPEN TEXT, "
                    + "APPROVE_FROM TEXT, OPTCL_LCNO TEXT, BREAKER_OPENED_ATPSS TEXT, GOD_OPENED_ATPSS TEXT, "
                    + "BREAKER_OPEN_DATE TEXT, ISOPT_OUTSIDEPSS TEXT, TAG_PUTIN_SCADA TEXT, SAFETY_ZONE_CREATED TEXT, "
                    + "PTW_NUMBER TEXT, NO_OF_PROBABLE_GROUNDS TEXT, PTW_ISSUE_DATE TEXT, "
                    + "OPENING_REF_NO TEXT, OPERATOR_OPEN_REF_NO TEXT, REJECTION_RESON TEXT, SAFETY_ZONE_REMOVED TEXT, "
                    + "TAG_REMOVED_SCADA TEXT, ALL_PROBABLE_GROUNDS_REMOVED TEXT, PTW_CLOSE_TIME TEXT, CLOSING_REF_NO TEXT, "
                    + "OPERATOR_CLOSE_REF_NO TEXT, LINE_CHARGING_TIME TEXT, PLANNED_START_DATE TEXT, "
                    + "PLANNED_END_DATE TEXT, OUTAGE_INITIATION_TIME TEXT, APPROVED_DATE TEXT, APPROVAL_REJECT_REASON TEXT, "
                    + "CIRCLE_NAME TEXT, DIVISION_NAME TEXT, SUB_DIVISION_NAME TEXT, DISCOM TEXT, USER_BY TEXT, "
                    + "CREATED_BY_ID TEXT, UPDATED_BY_ID TEXT, CREATED_DATE TEXT, UPDATED_DATE TEXT, LINK_TRIP_ID TEXT, "
                    + "SRLNO TEXT, ROLE_ID TEXT, CREATED_ON TEXT, PTW_STATUS TEXT, STATUS TEXT, IS_SYNC TEXT"
                    + "/*, PRIMARY KEY (PTW_REG_NO)*/)";
            // The PRIMARY KEY clause sits in an SQL block comment inside the string, so SQLite
            // ignores it. The table has no key, and several rows may share a PTW_REG_NO.
            database.execSQL(ptwquery);

            //INTERRUPT TABLE
            table_interrupt = "CREATE TABLE  TABLE_INTERRUPT (QUICK_ACCESS_KEY  TEXT, " +
                    "PTW_NUMBER  TEXT, WORKING_PARTY TEXT, STATUS  TEXT, LT_CON_AFFECTED TEXT, " +
                    "HT_CON_AFFECTED TEXT, ON_ACCOUNT_OF TEXT,  VOLTAGE_LEVEL TEXT, " +
                    "GSS_PSS_NAME TEXT, EQUIPMENT_TYPE TEXT, EQUIPMENT_NAME TEXT, " +
                    "TYPE_OF_INTERRUPT TEXT, TYPE_OF_INTERRUPT_SUB_TYPE TEXT, INTERRUPT_START_TIME TEXT, " +
                    "PSR_NO TEXT, APP_PSRNO TEXT, CSR_NO TEXT," +
                    " LOAD_AMP TEXT, REALY_ACTION TEXT, FAULT_CURRENT TEXT, IS_PTW_REQUIRED TEXT, " +
                    "ISCLOSEINTR TEXT, TRAIL_TIME TEXT, INTERRUPT_END_TIME TEXT, RESTORATION TEXT, " +
                    "OPERATOR_NAME TEXT, WEATHER_ID TEXT, CONNECTED_GSS_PSS TEXT, CONNECTED_TRUNCK_FEEDER TEXT, " +
                    "OV_REQUIRED TEXT, OV_CODE TEXT, RESTORED_BY TEXT, TRIPPING_RESPONSIBILITY TEXT, " +
                    "DELAY_DUE_TO TEXT, DELAY_SUB_CATEGORY TEXT, FAULT_INFO TEXT, FAULT_LOCATION TEXT, " +
                    "METHOD_OF_RESTORATION TEXT, AFFECTED_AREA TEXT,AFFCT_CONS_CNT TEXT," +
                    "READ_FLAG TEXT,SENT_FLAG TEXT,INTERRUPT_KEY TEXT,EQUIPMENT_ID TEXT,SRLNO TEXT,REMARKS TEXT," +
                    "SAVE_STATUS TEXT,INSERTED_BY TEXT,UPDATED_BY TEXT,INSERTED_DATE TEXT,UPDATED_DATE TEXT)";

            database.execSQL(table_interrupt);

            /** JSA question table */
            jsaqdata="CREATE TABLE  JSAQUESTIONDATA ( SRLNO TEXT," +
                    "DESCRIPTION TEXT, LANG TEXT)";
            database.execSQL(jsaqdata);

            // From here on IF NOT EXISTS turns a statement into a no-op when the table is already
            // there, so these statements do not reach the catch for that reason.
            master25 = "CREATE TABLE IF NOT EXISTS MASTER_TWENTYFIVE_METHOD_WEATHER ( "
                    + "WEATHER_ID TEXT,WEATHER_DESC TEXT)";
            database.execSQL(master25);

            master26 = "CREATE TABLE IF NOT EXISTS MASTER_TWENTYSIX_METHOD_DTR ( "
                    + "DTR_RATING_ID TEXT,DTR_RATING_DESC TEXT)";
            database.execSQL(master26);

            commoncofig = "CREATE TABLE IF NOT EXISTS TABLE_COMMON_CONFIG ( SERVER_TIME TEXT)";
            database.execSQL(commoncofig);

            usr = "CREATE TABLE IF NOT EXISTS  USER_LOGIN_DETAIL ( EMP_ID TEXT ," +
                    "USER_NAME TEXT, ROLE_ID TEXT,DISCOM TEXT,SERVERTIME TEXT," +
                    " OFFLINE_PASS TEXT)";
            database.execSQL(usr);

            /** Working Party */
            wpmzero = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERZERO ( EQUIPMENT_CD TEXT ," +
                    "EQUIP_TYPE TEXT, VOLTAGE_LEVEL TEXT,EQUIPMENT_NAME TEXT,AFFECTED_AREA TEXT, AFFCT_CONS_CNT TEXT)";
            database.execSQL(wpmzero);

            wpmone = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERONE ( GSSPSS_CD TEXT ,"
                    + "EQUIPMENT_SRLNO TEXT, EMPLOYEE_CD TEXT,EMPLOYEE_NAME TEXT,DESIGNATION TEXT, "
                    + "WORKINGPARTYTYPEID TEXT)";

            database.execSQL(wpmone);

            wpmtwo = "CREATE TABLE IF NOT EXISTS  WORKINGPARTY_MASTERTWO ( ID TEXT" +
                    " ,DESCRIPTION TEXT)";
            database.execSQL(wpmtwo);


            /* ptw number data with working party visibility status */
            table_wp_ptwNumbrdata="CREATE TABLE IF NOT EXISTS WP_PTW_NUMBER_DATA ( PTW_NUMBER TEXT," +
                    "SRLNO TEXT, PP_VSTATUS TEXT, PS_VSTATUS TEXT, EQUIPMENT_ID TEXT, RETURN_FLAG TEXT, "
                    + "HISTORY_FLAG TEXT, PRIMARY KEY (PTW_NUMBER))";
            // Same rule as PTW_NUMBER_DATA: a second plain insert with an existing PTW_NUMBER
            // fails on the primary key.
            database.execSQL(table_wp_ptwNumbrdata);


            // Trial_Time_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid. SQLite
            // assigns it when an insert leaves it out, and AUTOINCREMENT never hands out an id
            // that was used before. Example: with ids 1, 2 and 3 and row 3 deleted, the next row
            // still gets 4.
            table_restro_dtls = "CREATE TABLE IF NOT EXISTS TABLE_Restoration_Details ("
                    + "Trial_Time_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Interruption_Srlno TEXT ,"
                    + "Test_Charge_DateTime TEXT ,"
                    + "Restore_Percentage TEXT ,"
                    + "Inserted_By TEXT ,"
                    + "Inserted_On TEXT ,"
                    + "Remarks TEXT )";
            database.execSQL(table_restro_dtls);


            table_timestamp_dtls = "CREATE TABLE IF NOT EXISTS TBL_TIMEZONE ( TIMESTAMP_ID TEXT,"
                    + "TIMESTAMP_VAL TEXT,EQUIPMENT_NAME TEXT, CURRENT_DT TEXT, "
                    + "Match_Status TEXT)";
            database.execSQL(table_timestamp_dtls);

            // The newlines and padding are whitespace to SQLite and do not change the column list.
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
            database.execSQL(table_vc_read);

        }catch (Exception e) {
            // The exception is only printed, not rethrown, so opening the database still succeeds
            // with whatever tables were created up to the failure.
            e.printStackTrace();
        }
    }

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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            cursor.close();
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
            dbb.close();
            return false;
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
            dbb.close();
            return false;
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
            dbb.close();
            return false;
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
            dbb.close();
            return false;
        }
    }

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
            db.close();
            return false;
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
            db.close();
            return false;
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
            db.close();
            return false;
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
            db.close();
            return false;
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
            db.close();
            return false;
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
            db.close();
            return false;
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
            db.close();
            return false;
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

	/**
	 * Returns the isolation list with a "--select--" entry, ID 0, at index 0. Table rows start at
	 * index 1, so a table with 3 rows gives a list of 4.
	 */
	public List<Master7> fetchMasterSevenData()
	{
		List<Master7> planList = new ArrayList<Master7>();
		Master7 master7 = new Master7();
		master7.setISOLATION_ID(0);
		master7.setISOLATION_DESC("--select--");

		// to add select Text
		planList.add(master7);

		// SELECT * is read by position below: column 0 must be the integer ID and column 1 the
		// description. Reordering the table's columns would mix up the fields.
		String query = "SELECT  * FROM Masterseven";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				Master7 master7_1 = new Master7();
				master7_1.setISOLATION_ID(cursor.getInt(0));
				master7_1.setISOLATION_DESC(cursor.getString(1));
				planList.add(master7_1);
			}
			while (cursor.moveToNext());
		}
		// Each call opens and closes the database itself, so nothing stays open between calls.
		cursor.close();
		database.close();
		return planList;
	}

	/**
	 * Same shape as fetchMasterSevenData, but keeps only the isolation whose description matches.
	 * If no row matches, the list holds just the "--select--" entry.
	 */
	public List<Master7> fetchLineManMasterSevenData()
	{
		List<Master7> planList = new ArrayList<Master7>();
		Master7 master7 = new Master7();
		master7.setISOLATION_ID(0);
		master7.setISOLATION_DESC("--select--");

		// to add select Text
		planList.add(master7);

		// The columns are named here, so the positional reads below do not depend on the table's
		// column order.
		String query = "SELECT  ISOLATION_ID,ISOLATION_DESC FROM Masterseven";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);

		// looping through all rows and keeping only the HT fuse isolation
		if (cursor.moveToFirst())
		{
			do
			{
				// The match ignores case, so "dt isolated by opening ht fuses" is kept as well.
				if(cursor.getString(1).equalsIgnoreCase("DT ISOLATED BY OPENING HT FUSES"))
				{
					Master7 master7_1 = new Master7();
					master7_1.setISOLATION_ID(cursor.getInt(0));
					master7_1.setISOLATION_DESC(cursor.getString(1));
					planList.add(master7_1);
				}
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return planList;
	}

	public List<Master8> fetchMasterEightData()
	{
		List<Master8> planList = new ArrayList<Master8>();
		Master8 master8 = new Master8();
		// The placeholder code is the four-letter text "null", not a Java null. Callers that test
		// the selection have to compare against that string.
		master8.setGSSPSS_CD("null");
		master8.setGSSPSS_NAME("--select--");

		// to add select Text
		planList.add(master8);

		// Read by position: column 0 is GSSPSS_CD and column 1 is GSSPSS_NAME.
		String query = "SELECT  * FROM Mastereight";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				Master8 master8_1 = new Master8();
				master8_1.setGSSPSS_CD(cursor.getString(0));
				master8_1.setGSSPSS_NAME(cursor.getString(1));
				planList.add(master8_1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return planList;
	}

	public List<Master9> fetchMasterNineData()
	{
		List<Master9> planList = new ArrayList<Master9>();
		Master9 master9 = new Master9();
		master9.setTESTCHARGE_STATUS_DESC("--select--");
		// As in fetchMasterEightData, the placeholder ID is the text "null".
		master9.setTESTCHARGE_STATUS_ID("null");

		// to add select Text
		planList.add(master9);

		String query = "SELECT  * FROM Masternine";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				Master9 master9_1 = new Master9();
				master9_1.setTESTCHARGE_STATUS_ID(cursor.getString(0));
				master9_1.setTESTCHARGE_STATUS_DESC(cursor.getString(1));
				planList.add(master9_1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return planList;
	}


	public List<Master12> fetchMasterTwelveData()
	{
		List<Master12> planList = new ArrayList<Master12>();
		Master12 master12 = new Master12();
		// The placeholder ID is the text "0", so a real type ID of "0" could not be told apart
		// from no selection.
		master12.setINTERR_TYPE_ID("0");
		master12.setINTERR_TYPE_DESC("--select--");

		// to add select Text
		planList.add(master12);

		String query = "SELECT * FROM MASTER_TWELVE_INTERR_TYPE";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				Master12 master12_1 = new Master12();
				master12_1.setINTERR_TYPE_ID(cursor.getString(0));
				master12_1.setINTERR_TYPE_DESC(cursor.getString(1));
				planList.add(master12_1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return planList;
	}

	/**
	 * Returns only the sub-types whose PARENT_ID equals id, behind a "--select--" entry whose IDs
	 * are "0". An id with no children gives a one-item list.
	 */
	public List<Master13> fetchMasterThirteenData(int id)
	{
		List<Master13> planList = new ArrayList<Master13>();
		Master13 master13 = new Master13();
		master13.setINTERR_SUB_TYPE_ID("0");
		master13.setPARENT_ID("0");
		master13.setINTERR_SUB_TYPE_DESC("--select--");

		// to add select Text
		planList.add(master13);

		SQLiteDatabase database = this.getReadableDatabase();
		// id is passed as a bound argument, not spliced into the SQL text. With query(), null
		// columns selects every column, and the reads below rely on PARENT_ID, INTERR_SUB_TYPE_ID
		// and INTERR_SUB_TYPE_DESC being columns 0, 1 and 2.
		Cursor cursor = database.query("MASTER_THIRTEEN_INTERR_SUB_TYPE", null, "PARENT_ID = ?", new String[]{String.valueOf(id)}, null, null, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				Master13 master13_1 = new Master13();
				master13_1.setPARENT_ID(cursor.getString(0));
				master13_1.setINTERR_SUB_TYPE_ID(cursor.getString(1));
				master13_1.setINTERR_SUB_TYPE_DESC(cursor.getString(2));
				planList.add(master13_1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return planList;
	}


	/**
	 * Replaces the whole interruption-type table with the rows in resultSet. The same pattern is
	 * repeated by every insert_Master*_detail method below.
	 */
	public Boolean insert_MasterTwelve_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// One ContentValues is reused for every row. Each row puts the same keys, so every value
		// is overwritten and nothing carries over. A key put for only some rows would stay set for
		// the rows after them.
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			// The table is emptied before the JSON is read, so each call replaces the list rather
			// than appending to it.
			db.delete("MASTER_TWELVE_INTERR_TYPE", null, null);
			// The array is rebuilt from its text, so the loop works on a separate parsed copy of
			// resultSet.
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				// getString throws when a key is absent. A numeric JSON value is returned as its
				// text, so an ID of 5 is stored as "5".
				String typeId = c.getString("INTERR_TYPE_ID");
				String typeDesc = c.getString("INTERR_TYPE_DESC");

				new_values.put("INTERR_TYPE_ID",typeId);
				new_values.put("INTERR_TYPE_DESC", typeDesc);

				value = db.insert("MASTER_TWELVE_INTERR_TYPE", null, new_values);

			}
			db.close();
			// insert returns the new row id, or -1 if it fails. With an empty array no insert
			// runs, value stays 0, and the method returns false after the table has already been
			// cleared.
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the interruption sub-type table. PARENT_ID is what fetchMasterThirteenData filters
	 * on.
	 */
	public Boolean insert_MasterThirteen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_THIRTEEN_INTERR_SUB_TYPE", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String parentId = c.getString("PARENT_ID");
				String interrSubTypeId = c.getString("INTERR_SUB_TYPE_ID");
				String interrSubTypeDesc = c.getString("INTERR_SUB_TYPE_DESC");

				new_values.put("PARENT_ID",parentId);
				new_values.put("INTERR_SUB_TYPE_ID", interrSubTypeId);
				new_values.put("INTERR_SUB_TYPE_DESC", interrSubTypeDesc);

				value = db.insert("MASTER_THIRTEEN_INTERR_SUB_TYPE", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the relay-action table from objects with ID and DESCRIPTION keys.
	 */
	public Boolean insert_MasterFourtten_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_FOURTEEN_RELY_ACTION", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String rely_id = c.getString("ID");
				String rely_desc = c.getString("DESCRIPTION");

				new_values.put("ID",rely_id);
				new_values.put("DESCRIPTION", rely_desc);

				value = db.insert("MASTER_FOURTEEN_RELY_ACTION", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the restoration table from objects with ID and DESCRIPTION keys.
	 */
	public Boolean insert_MasterFifteen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_FIFTEEN_RESTORATION", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String rest_id = c.getString("ID");
				String rest_desc = c.getString("DESCRIPTION");

				new_values.put("ID",rest_id);
				new_values.put("DESCRIPTION", rest_desc);

				value = db.insert("MASTER_FIFTEEN_RESTORATION", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the connected GSSPSS table from objects with GSSPSS_CD and GSSPSS_NAME keys.
	 */
	public Boolean insert_MasterSixteen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_SIXTEEN_CONNECTED_GSSPSS", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String gsspss_cd = c.getString("GSSPSS_CD");
				String gsspss_name = c.getString("GSSPSS_NAME");

				new_values.put("GSSPSS_CD",gsspss_cd);
				new_values.put("GSSPSS_NAME", gsspss_name);

				value = db.insert("MASTER_SIXTEEN_CONNECTED_GSSPSS", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the connected-feeder table. Each feeder row carries the GSSPSS_CD it belongs to.
	 */
	public Boolean insert_MasterSeventeen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_SEVENTEEN_CONNECTED_FEEDER", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String eqCd = c.getString("EQUIPMENT_CD");
				String eqName = c.getString("EQUIPMENT_NAME");
				String gsspsCd = c.getString("GSSPSS_CD");

				new_values.put("EQUIPMENT_CD",eqCd);
				new_values.put("EQUIPMENT_NAME", eqName);
				new_values.put("GSSPSS_CD", gsspsCd);

				value = db.insert("MASTER_SEVENTEEN_CONNECTED_FEEDER", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the delay-reason table from objects with DELAY_DUETO and ID keys.
	 */
	public Boolean insert_MasterEighteen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_EIGHTEEN_DELAYREASON", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String delayDueTo = c.getString("DELAY_DUETO");
				String id = c.getString("ID");

				new_values.put("DELAY_DUETO",delayDueTo);
				new_values.put("ID", id);

				value = db.insert("MASTER_EIGHTEEN_DELAYREASON", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the restored-by table from objects with RESTORED_DESC and RESTORED_ID keys.
	 */
	public Boolean insert_MasterNinteen_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_NINETEEN_RESTOREDBY", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String restoredDesc = c.getString("RESTORED_DESC");
				String restoredId = c.getString("RESTORED_ID");

				new_values.put("RESTORED_DESC",restoredDesc);
				new_values.put("RESTORED_ID", restoredId);

				value = db.insert("MASTER_NINETEEN_RESTOREDBY", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the tripping-responsibility table from objects with TRIP_ID and TRIPPING_DESC keys.
	 */
	public Boolean insert_MasterTwenty_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTY_TRIPP_RESPONSIBILITY", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String trip_id = c.getString("TRIP_ID");
				String trippingDesc = c.getString("TRIPPING_DESC");

				new_values.put("TRIP_ID",trip_id);
				new_values.put("TRIPPING_DESC", trippingDesc);

				value = db.insert("MASTER_TWENTY_TRIPP_RESPONSIBILITY", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the delay-due-to table. Its DELAY_DUETO_ID is the key that the sub-category rows of
	 * MASTER_TWENTYTWO_DELAY_SUB_CAT carry.
	 */
	public Boolean insert_MasterTwentyOne_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYONE_DELAY_DUETO", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String delayDueTo = c.getString("DELAY_DUETO");
				String delayDueToId = c.getString("DELAY_DUETO_ID");

				new_values.put("DELAY_DUETO",delayDueTo);
				new_values.put("DELAY_DUETO_ID", delayDueToId);

				value = db.insert("MASTER_TWENTYONE_DELAY_DUETO", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the delay sub-category table. Each row keeps the DELAY_DUETO_ID of its parent
	 * category.
	 */
	public Boolean insert_MasterTwentyTwo_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYTWO_DELAY_SUB_CAT", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String delaySubCatId = c.getString("DELAYSUBCAT_ID");
				String delaySubCategory = c.getString("DELAY_SUB_CATEGORY");
				String delayDueToId = c.getString("DELAY_DUETO_ID");

				new_values.put("DELAYSUBCAT_ID",delaySubCatId);
				new_values.put("DELAY_SUB_CATEGORY", delaySubCategory);
				new_values.put("DELAY_DUETO_ID", delayDueToId);

				value = db.insert("MASTER_TWENTYTWO_DELAY_SUB_CAT", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the fault-info table from objects with FAULTINFO and FAULTINFO_ID keys.
	 */
	public Boolean insert_MasterTwentyThree_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYTHREE_FAULT_INFO", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String faultInfo = c.getString("FAULTINFO");
				String faultInfoId = c.getString("FAULTINFO_ID");

				new_values.put("FAULTINFO",faultInfo);
				new_values.put("FAULTINFO_ID", faultInfoId);

				value = db.insert("MASTER_TWENTYTHREE_FAULT_INFO", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the restoration-method table. The JSON keys and the column names are both spelled
	 * METHOFRESTORATION.
	 */
	public Boolean insert_MasterTwentyFour_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYFOUR_METHOD_RESTORATION", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				String methodRest = c.getString("METHOFRESTORATION");
				String methodRestId = c.getString("METHOFRESTORATION_ID");

				new_values.put("METHOFRESTORATION",methodRest);
				new_values.put("METHOFRESTORATION_ID", methodRestId);

				value = db.insert("MASTER_TWENTYFOUR_METHOD_RESTORATION", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	/**
	 * Replaces the weather table.
	 */
	public Boolean insert_MasterTwentyFive_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYFIVE_METHOD_WEATHER", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				// The JSON key is read as WEATERID_ID but stored in the WEATHER_ID column. The key
				// has to match the incoming JSON exactly, or getString throws.
				String weatherId = c.getString("WEATERID_ID");
				String weatherDesc = c.getString("WEATHER_DESC");

				new_values.put("WEATHER_ID",weatherId);
				new_values.put("WEATHER_DESC", weatherDesc);

				value = db.insert("MASTER_TWENTYFIVE_METHOD_WEATHER", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}


	public Boolean insert_MasterTwentySix_detail(JSONArray resultSet)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues new_values = new ContentValues();
		try
		{

			long value = 0;
			db.delete("MASTER_TWENTYSIX_METHOD_DTR", null, null);
			JSONArray jsonarray = new JSONArray(resultSet.toString());
			for (int i = 0; i < jsonarray.length(); i++)
			{
				JSONObject c = jsonarray.getJSONObject(i);
				// Reads the generic ID and DESCRIPTION keys and stores them in the DTR_RATING_ID
				// and DTR_RATING_DESC columns.
				String dr_id = c.getString("ID");
				String dr_desc = c.getString("DESCRIPTION");

				new_values.put("DTR_RATING_ID",dr_id);
				new_values.put("DTR_RATING_DESC", dr_desc);

				value = db.insert("MASTER_TWENTYSIX_METHOD_DTR", null, new_values);

			}
			db.close();
			if (value > 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			db.close();
		}
		return false;
	}

	/**
	 * Returns the approvers for one GSSPSS code, behind a "--select--" entry with login ID 0 at
	 * index 0.
	 */
	public List<ApproveModel> fetchApproverData(int gsspsscd)
	{
		List<ApproveModel> list = new ArrayList<ApproveModel>();

		ApproveModel model = new ApproveModel();
		model.setLoginId(0);
		model.setUserName("--select--");
		list.add(model);

		SQLiteDatabase db = this.getReadableDatabase();
		// The code is bound as the text of the int, so 12 is matched as "12". Columns are read by
		// position: 0 is the login ID and 1 is the user name.
		Cursor cursor = db.query("Approverlist", null, "GSSPSS_CD = ?", new String[]{String.valueOf(gsspsscd)}, null, null, null);

		if (cursor.moveToFirst())
		{
			do
			{
				ApproveModel models = new ApproveModel();
				models.setLoginId(cursor.getInt(0));
				models.setUserName(cursor.getString(1));

				list.add(models);
			}
			while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return list;
	}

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
        int offlineCount=0;
        String sqlQuery = "select count(*) from ptwrequestdetail where IS_SYNC = 'false'";
        Cursor innerCursor = db.rawQuery( sqlQuery, null );
        Log.d("DemoApp", "Query SQL " + sqlQuery);
        // count(*) always yields exactly one row, so this loop reads once. The result is 0 only
        // when no row matches.
        while (innerCursor.moveToNext()) {
            offlineCount = innerCursor.getInt(0);
        }
        innerCursor.close();


        return offlineCount;

    }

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

    /**
     * Loads the TABLE_INTERRUPT record for interruptKey into an InterruptDataModal. It fills the
     * same fields as getInterruptData. Only the read order differs: SRLNO is read right after
     * EQUIPMENT_NAME here. Each setter stands alone, so the order does not change the result.
     */
    public InterruptDataModal getInterruptData1(String interruptKey){
        ArrayList<InterruptDataModal> arrayList = new ArrayList<>();
        arrayList.clear();
        String INTERRUPT_SELECT_QUERY = "select * from TABLE_INTERRUPT WHERE INTERRUPT_KEY=? ";
        SQLiteDatabase select_DB = this.getReadableDatabase();
        // String.valueOf on a null key gives the four-character text "null", and that text is
        // bound to the placeholder. The query then matches only a row whose key is literally
        // "null". Because the key is bound to ?, its characters, quotes included, are compared as
        // data and are not parsed as SQL.
        Cursor cursor = select_DB.rawQuery(INTERRUPT_SELECT_QUERY, new String[]{String.valueOf(interruptKey)});
        InterruptDataModal interruptDataModal = null;
        if (cursor.moveToFirst()) {
            do {
                // A new modal is built for every row and replaces the previous one. When several
                // rows share INTERRUPT_KEY, only the last row the cursor yields is returned. With
                // no matching row the method returns null.
                interruptDataModal = new InterruptDataModal();
                // VOLTAGE_LEVEL and GSS_PSS_NAME are read outside any try. If either column is
                // missing, the exception leaves the method instead of falling back to "".
                interruptDataModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interruptDataModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));
                // Each column has its own try, so one failed read does not stop the rest.
                // getColumnIndex gives -1 for a column the result lacks, and reading index -1
                // throws, so the catch stores "". A SQL NULL does not throw: the framework cursor
                // returns null, and that null is stored as it is.
                try {
                    interruptDataModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setEQUIPMENT_TYPE("");
                }
                try {
                    interruptDataModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                }catch (Exception e){
                    interruptDataModal.setEQUIPMENT_NAME("");
                }
                try {
                    interruptDataModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setSRLNO("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    interruptDataModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_START_TIME("");
                }
                try {
                    interruptDataModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setPSR_NO("");
                }
                try {
                    interruptDataModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCSR_NO("");
                }
                try {
                    interruptDataModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setLOAD_AMP("");
                }
                try {
                    interruptDataModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setREALY_ACTION("");
                }
                try {
                    interruptDataModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_CURRENT("");
                }
                try {
                    interruptDataModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setIS_PTW_REQUIRED("");
                }
                try {
                    interruptDataModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setISCLOSEINTR("");
                }
                try {
                    interruptDataModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRAIL_TIME("");
                }
                try {
                    interruptDataModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_END_TIME("");
                }
                try {
                    interruptDataModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORATION("");
                }
                try {
                    interruptDataModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOPERATOR_NAME("");
                }
                try {
                    interruptDataModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setWEATHER_ID("");
                }
                try {
                    interruptDataModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_GSS_PSS("");
                }
                try {
                    // The column is CONNECTED_TRUNCK_FEEDER but the setter is
                    // setCONNECTED_TRUNCK_FEEDE. Renaming one side means matching the other by
                    // hand.
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE("");
                }
                try {
                    interruptDataModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOV_REQUIRED("");
                }
                try {
                    // The OV_CODE column feeds setOV_ODE. This catch sets no fallback, so after a
                    // failed read the field keeps whatever value a new InterruptDataModal starts
                    // with.
                    interruptDataModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORED_BY("");
                }
                try {
                    interruptDataModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    interruptDataModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_DUE_TO("");
                }
                try {
                    interruptDataModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_SUB_CATEGORY("");
                }

                try {
                    interruptDataModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_INFO("");
                }
                try {
                    interruptDataModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_LOCATION("");
                }
                try {
                    interruptDataModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setMETHOD_OF_RESTORATION("");
                }
                try {
                    interruptDataModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFECTED_AREA("");
                }
                try {
                    interruptDataModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFCT_CONS_CNT("");
                }
                // READ_FLAG and SENT_FLAG fall back to "0" rather than "". A failed read therefore
                // looks the same to callers as a stored "0".
                try {
                    interruptDataModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setREAD_FLAG("0");
                }
                try {
                    interruptDataModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setSENT_FLAG("0");
                }
                try {
                    interruptDataModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_KEY("");
                }

                // From here on, no catch sets a fallback. A failed read leaves EQUIPMENT_ID,
                // REMARKS, APP_PSRNO, INSERTED_BY and UPDATED_BY at their initial values in the
                // new modal.
                try {
                    interruptDataModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
            while (cursor.moveToNext());
        }
        // This closes the database from getReadableDatabase. The next getReadableDatabase call on
        // this helper opens it again.
        cursor.close();
        select_DB.close();
        return interruptDataModal;
    }

    /**
     * Loads the TABLE_INTERRUPT record for interruptKey. It reads the same columns with the same
     * fallbacks as getInterruptData1. A column added to one method has to be added to the other
     * for both to return the same fields.
     */
    public InterruptDataModal getInterruptData(String interruptKey){
        ArrayList<InterruptDataModal> arrayList = new ArrayList<>();
        arrayList.clear();
        String INTERRUPT_SELECT_QUERY = "select * from TABLE_INTERRUPT WHERE INTERRUPT_KEY=? ";
        SQLiteDatabase select_DB = this.getReadableDatabase();
        // As in getInterruptData1, a null key binds the text "null", and the key is passed as a
        // bound argument rather than as SQL.
        Cursor cursor = select_DB.rawQuery(INTERRUPT_SELECT_QUERY, new String[]{String.valueOf(interruptKey)});
        InterruptDataModal interruptDataModal = null;
        if (cursor.moveToFirst()) {
            do {
                // Only the last matching row survives; the method returns null when no row
                // matches.
                interruptDataModal = new InterruptDataModal();
                // This read and the next one have no try, so a missing column throws out of the
                // method.
                interruptDataModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interruptDataModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));
                // A column missing from the result makes getColumnIndex return -1, the read
                // throws, and "" is stored. A SQL NULL is stored as null.
                try {
                    interruptDataModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setEQUIPMENT_TYPE("");
                }
                try {
                    interruptDataModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                }catch (Exception e){
                    interruptDataModal.setEQUIPMENT_NAME("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT("");
                }
                try {
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }
                try {
                    interruptDataModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setSRLNO("");
                }
                try {
                    interruptDataModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_START_TIME("");
                }
                try {
                    interruptDataModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setPSR_NO("");
                }
                try {
                    interruptDataModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCSR_NO("");
                }
                try {
                    interruptDataModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setLOAD_AMP("");
                }
                try {
                    interruptDataModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setREALY_ACTION("");
                }
                try {
                    interruptDataModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_CURRENT("");
                }
                try {
                    interruptDataModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setIS_PTW_REQUIRED("");
                }
                try {
                    interruptDataModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setISCLOSEINTR("");
                }
                try {
                    interruptDataModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRAIL_TIME("");
                }
                try {
                    interruptDataModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_END_TIME("");
                }
                try {
                    interruptDataModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORATION("");
                }
                try {
                    interruptDataModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOPERATOR_NAME("");
                }
                try {
                    interruptDataModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setWEATHER_ID("");
                }
                try {
                    interruptDataModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_GSS_PSS("");
                }
                try {
                    // The CONNECTED_TRUNCK_FEEDER column maps to setCONNECTED_TRUNCK_FEEDE.
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setCONNECTED_TRUNCK_FEEDE("");
                }
                try {
                    interruptDataModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setOV_REQUIRED("");
                }
                try {
                    // The OV_CODE column maps to setOV_ODE and has no fallback value.
                    interruptDataModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setRESTORED_BY("");
                }
                try {
                    interruptDataModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    interruptDataModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_DUE_TO("");
                }
                try {
                    interruptDataModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setDELAY_SUB_CATEGORY("");
                }

                try {
                    interruptDataModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_INFO("");
                }
                try {
                    interruptDataModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setFAULT_LOCATION("");
                }
                try {
                    interruptDataModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setMETHOD_OF_RESTORATION("");
                }
                try {
                    interruptDataModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFECTED_AREA("");
                }
                try {
                    interruptDataModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setAFFCT_CONS_CNT("");
                }
                // An unreadable READ_FLAG or SENT_FLAG becomes "0", not "".
                try {
                    interruptDataModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setREAD_FLAG("0");
                }
                try {
                    interruptDataModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                }catch (Exception e){
                    e.printStackTrace();

                    interruptDataModal.setSENT_FLAG("0");
                }
                try {
                    interruptDataModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                }catch (Exception e){
                    e.printStackTrace();
                    interruptDataModal.setINTERRUPT_KEY("");
                }

                // These last five reads set no fallback, so after a failure the field keeps the
                // modal's initial value.
                try {
                    interruptDataModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    interruptDataModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
            while (cursor.moveToNext());
        }
        // Closing here makes the next getReadableDatabase call reopen the database.
        cursor.close();
        select_DB.close();
        return interruptDataModal;
    }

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
        cursor.close();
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

    public ArrayList<MethodOfWeather> fetchMethodWeather(String outageSubTypeDesc) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<MethodOfWeather>  weatherList = new ArrayList<>();

        String queryCount;
        // The substring check is case-sensitive. Only a description containing exactly
        // "Thunderstorm/Lightning/Rain" takes the ranked query; anything else gets the unordered
        // one.
        if (outageSubTypeDesc.contains("Thunderstorm/Lightning/Rain")) {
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
                weatherList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return weatherList;
    }

    public ArrayList<MethodOfDTR> fetchMethodDtr() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<MethodOfDTR> dtrRatingList = new ArrayList<>();
        MethodOfDTR items = null;
        items = new MethodOfDTR();
        // The placeholder id here is "0"; other lists use "" or "null". Each spinner's caller has
        // to know which sentinel its list uses.
        items.setDtr_Rating_Id("0");
        items.setRatingDesc("--select--");
        dtrRatingList.add(items);

        String queryCount = "SELECT  DTR_RATING_ID,DTR_RATING_DESC FROM MASTER_TWENTYSIX_METHOD_DTR";

        Cursor cursor = db.rawQuery(queryCount, null);
        if (cursor.moveToFirst()) {
            do {
                items = null;
                items = new MethodOfDTR();
                items.setDtr_Rating_Id(cursor.getString(0));
                items.setRatingDesc(cursor.getString(1));
                dtrRatingList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return dtrRatingList;
    }
    public String getEquipmentName(String intrkey) {
        SQLiteDatabase db = this.getReadableDatabase();
        String equipmentName = "";
        String str = "SELECT EQUIPMENT_NAME from TABLE_INTERRUPT WHERE  INTERRUPT_KEY=? ";
        // String.valueOf turns a null key into the text "null", which is then matched literally.
        // If several rows match, the last one read wins. With no match the result stays "". A NULL
        // column value is returned as null.
        Cursor c = db.rawQuery(str, new String[]{String.valueOf(intrkey)});
        while (c.moveToNext()) {
            equipmentName = c.getString(0);
        }
        c.close();
        db.close();
        return equipmentName;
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


    public ArrayList<DeleyDueToSubtype> fetchSubtype(String delayDueToId) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<DeleyDueToSubtype> dealySubCataList = new ArrayList<>();
        DeleyDueToSubtype items = null;
        items = new DeleyDueToSubtype();

        // There is no placeholder row. An id with no sub-categories, including "" from the delay
        // placeholder, gives an empty list.
        String queryCount = "SELECT  DELAYSUBCAT_ID,DELAY_SUB_CATEGORY,DELAY_DUETO_ID FROM MASTER_TWENTYTWO_DELAY_SUB_CAT WHERE DELAY_DUETO_ID=? ";

        Cursor cursor = db.rawQuery(queryCount, new String[]{String.valueOf(delayDueToId)});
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

    /**
     * Returns every TABLE_INTERRUPT row whose SENT_FLAG equals the given value, one model per row,
     * in cursor order. When no row matches, the result is an empty list, never null.
     */
    public ArrayList<InterruptDataModal> getInterruptDataBY_SentFlag(String SentFlag) {
        InterruptDataModal interrupt;
        ArrayList<InterruptDataModal> interruptList = new ArrayList<>();
        interruptList.clear();

        // 1. build the query
        String query = "select * from TABLE_INTERRUPT WHERE SENT_FLAG=? ";

        // 2. get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();

        // String.valueOf turns a null flag into the text "null". A null argument therefore matches
        // rows holding that literal instead of failing at bind time.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(SentFlag)});
        // moveToFirst returns false on an empty result, which skips the do-while. Without this
        // guard the body would read from a cursor that has no current row.
        if (cursor.moveToFirst()) {
            do {
                interrupt = new InterruptDataModal();
                // These two reads are outside any try. If either column is absent, the exception
                // leaves the method and no list is returned.
                interrupt.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                interrupt.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));

                // getColumnIndex returns -1 for a column not in the result, and getString(-1)
                // throws. Each try turns that into a default value, so one missing column does not
                // lose the whole row. A SQL NULL value does not throw; it is stored as null.
                try {
                    interrupt.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setEQUIPMENT_TYPE("");
                }
                try {
                    interrupt.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                } catch (Exception ex) {
                    interrupt.setEQUIPMENT_NAME("");
                }
                try {
                    interrupt.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setTYPE_OF_INTERRUPT("");
                }

                try {
                    interrupt.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }

                try {
                    interrupt.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setSRLNO("");
                }

                try {
                    interrupt.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setINTERRUPT_START_TIME("");
                }
                try {
                    interrupt.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setPSR_NO("");
                }

                try {
                    interrupt.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setCSR_NO("");
                }

                try {
                    interrupt.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setLOAD_AMP("");
                }

                try {
                    interrupt.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setREALY_ACTION("");
                }

                try {
                    interrupt.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setFAULT_CURRENT("");
                }

                try {
                    interrupt.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setIS_PTW_REQUIRED("");
                }

                try {
                    interrupt.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setISCLOSEINTR("");
                }
                try {
                    interrupt.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setTRAIL_TIME("");
                }

                try {
                    interrupt.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setINTERRUPT_END_TIME("");
                }

                try {
                    interrupt.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setRESTORATION("");
                }

                try {
                    interrupt.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setOPERATOR_NAME("");
                }

                try {
                    interrupt.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setWEATHER_ID("");
                }

                try {
                    interrupt.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setCONNECTED_GSS_PSS("");
                }

                try {
                    // The column name CONNECTED_TRUNCK_FEEDER does not match the setter name.
                    // Renaming either side means checking the other.
                    interrupt.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setCONNECTED_TRUNCK_FEEDE("");
                }

                try {
                    interrupt.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setOV_REQUIRED("");
                }

                try {
                    interrupt.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                try {
                    interrupt.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setRESTORED_BY("");
                }

                try {
                    interrupt.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    interrupt.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setDELAY_DUE_TO("");
                }
                try {
                    interrupt.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setDELAY_SUB_CATEGORY("");
                }

                try {
                    interrupt.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setFAULT_INFO("");
                }

                try {
                    interrupt.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setFAULT_LOCATION("");
                }

                try {
                    interrupt.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setMETHOD_OF_RESTORATION("");
                }

                try {
                    interrupt.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setAFFECTED_AREA("");
                }

                // READ_FLAG, SENT_FLAG, REMARKS and APP_PSRNO fall back to "0" when their column
                // is missing, where the other fields fall back to "".
                try {
                    interrupt.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setREAD_FLAG("0");
                }

                try {
                    interrupt.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setSENT_FLAG("0");
                }

                try {
                    interrupt.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setINTERRUPT_KEY("");
                }

                try {
                    interrupt.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    interrupt.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setREMARKS("0");
                }

                try {
                    interrupt.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setAPP_PSRNO("0");
                }

                try {
                    interrupt.setSAVE_STATUS(cursor.getString(cursor.getColumnIndex("SAVE_STATUS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setSAVE_STATUS("");
                }
                try {
                    interrupt.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setINSERTED_BY("");
                }
                try {
                    interrupt.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    interrupt.setUPDATED_BY("");
                }

                // The row is added only after every field read has been attempted, so each list
                // entry has been through all the setters once.
                interruptList.add(interrupt);
            } while (cursor.moveToNext());
        }
        // Closing here ends this helper's connection. The next call reopens it through
        // getReadableDatabase.
        cursor.close();
        db.close();
        return interruptList;
    }

    /**
     * Looks up one code in Masterzero and returns the text in its second column, or null when no
     * row has that ID. If several rows match, the last row read wins.
     */
    public String getVoltageLevelDesc(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A null id throws here, because SQLiteDatabase does not accept null bind arguments.
        Cursor cursor = db.query("Masterzero", null, "ID = ?", new String[]{id}, null, null, null);
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                // Index 1 depends on the table's column order. All columns are selected (null
                // projection), so adding or reordering columns shifts which value this returns.
                value = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    /**
     * Follows the same rules as the lookup above: null when the code is not present, last row on
     * duplicates, value taken by position.
     */
    public String getGsspssName(String gssPssCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String gssPssName = null;

        // Query to fetch GSS or PSS name based on the GSSPSS code
        Cursor cursor = db.query("Masterone", null, "GSSPSS_CD = ?", new String[]{gssPssCode}, null, null, null);

        // Check if the cursor contains data
        if (cursor.moveToFirst()) {
            do {
                // Retrieve the GSS or PSS name
                gssPssName = cursor.getString(1); // GSSPSS name is at index 1
            } while (cursor.moveToNext());
        }

        // Close the cursor and database to release resources
        cursor.close();
        db.close();

        return gssPssName;
    }

    /**
     * Returns the equipment type text for the given ID, or null when absent. A null ID throws at
     * bind time.
     */
    public String getEQUIPMENT_TYPE_Desc(String EQUIPMENT_TYPE_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Mastertwo", // table name
                null, // columns
                "EQUIPMENT_TYPE_ID = ?", // selection
                new String[]{EQUIPMENT_TYPE_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy

        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of equipment type description column
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    /**
     * Returns the interrupt type text for the given ID, or null when absent. When IDs repeat, the
     * last row read is used.
     */
    public String getINTR_TYPE_Desc(String INTERR_TYPE_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_TWELVE_INTERR_TYPE", // table name
                null, // columns
                "INTERR_TYPE_ID = ?", // selection
                new String[]{INTERR_TYPE_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of INTR_TYPE_Desc column
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getRelay_Action_Desc(String Relay_Action_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_FOURTEEN_RELY_ACTION", // table name
                null, // columns
                "ID = ?", // selection
                new String[]{Relay_Action_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of Relay_Action_Desc column
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getRestoration_Desc(String RESTORATION_ID) {
        // 1. build the query
        String query = "select * from MASTER_FIFTEEN_RESTORATION WHERE ID=? ";

        // 2. get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();
        String value = null;

        // Unlike the query-based lookups, String.valueOf passes a null id as the text "null". That
        // normally finds no row, so the method returns null instead of throwing.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(RESTORATION_ID)});
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of Restoration column
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getConnectedGssPss_Desc(String GSSPSS_CD) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_SIXTEEN_CONNECTED_GSSPSS", // table name
                null, // columns
                "GSSPSS_CD = ?", // selection
                new String[]{GSSPSS_CD}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of ConnectedGssPss_Desc column
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getTrunkFeeder_Desc(String EQUIPMENT_CD) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_SEVENTEEN_CONNECTED_FEEDER", // table name
                null, // columns
                "EQUIPMENT_CD = ?", // selection
                new String[]{EQUIPMENT_CD}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // index of TrunkFeeder_Desc column
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return value;
    }

    public String getRestoreBy_Desc(String RESTORED_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_NINETEEN_RESTOREDBY", // table name
                null, // columns
                "RESTORED_ID = ?", // selection
                new String[]{RESTORED_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                // This table holds its description at index 0, unlike most lookups here. Each
                // index follows its own table's layout, so copying an index between methods
                // returns the wrong field.
                value = cursor.getString(0); // RestoreBy_Desc is in the first column (0)
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getWeather_Desc(String WEATHER_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_TWENTYFIVE_METHOD_WEATHER", // table name
                null, // columns
                "WEATHER_ID = ?", // selection
                new String[]{WEATHER_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                // Index 0 here as well. Changing the weather table's column order changes what
                // this returns.
                value = cursor.getString(0); // Weather_Desc is in the first column (0)
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getTrippingResponsibility_Desc(String TRIP_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_TWENTY_TRIPP_RESPONSIBILITY", // table name
                null, // columns
                "TRIP_ID = ?", // selection
                new String[]{TRIP_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(1); // TrippingResponsibility_Desc is in the second column (1)
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getDelayDueTo_Desc(String DELAY_DUETO_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_TWENTYONE_DELAY_DUETO", // table name
                null, // columns
                "DELAY_DUETO_ID = ?", // selection
                new String[]{DELAY_DUETO_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                value = cursor.getString(0); // DelayDueTo_Desc is in the first column (0)
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    public String getINTR_SUB_TYPE_Desc(String INTERR_SUB_TYPE_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("MASTER_THIRTEEN_INTERR_SUB_TYPE", // table name
                null, // columns
                "INTERR_SUB_TYPE_ID = ?", // selection
                new String[]{INTERR_SUB_TYPE_ID}, // selectionArgs
                null, // groupBy
                null, // having
                null); // orderBy
        String value = null;
        if (cursor.moveToFirst()) {
            do {
                // Index 2 here: the sub type description is the third column, because the table
                // has an extra column before it.
                value = cursor.getString(2); // INTR_SUB_TYPE_Desc is in the third column (2)
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return value;
    }

    /**
     * Deletes rows with the given SAVE_STATUS, but only those whose SENT_FLAG is "1". Unsent
     * entries stay whatever their status. Errors are printed and never reach the caller, so the
     * caller cannot tell whether anything was removed.
     */
    public void deleteInterruptByStatus(String status) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Both conditions must hold together. Dropping the SENT_FLAG check would also delete
            // entries that have not been sent yet.
            String whereClause = "SAVE_STATUS = ? AND SENT_FLAG = ?";
            String[] whereArgs = {status, "1"};
            db.delete("TABLE_INTERRUPT", whereClause, whereArgs);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/*****************For Interruption***********************************************************************/

	public ArrayList<InterruptDataModal> getInterruptClosedDataList() {
		ArrayList<InterruptDataModal> interruptDataList = new ArrayList<InterruptDataModal>();
		interruptDataList.clear();
		SQLiteDatabase db = getReadableDatabase();
		// The query has no ORDER BY, so the order of the returned list comes only from the sort
		// after the database is closed.
		String query = "select * from TABLE_INTERRUPT WHERE SAVE_STATUS = 3";
		Cursor ClosedCursor = db.rawQuery(query, null);
		if (ClosedCursor.moveToFirst()) {
			do {
				InterruptDataModal idModal = new InterruptDataModal();

				// VOLTAGE_LEVEL and GSS_PSS_NAME are read without a guard. If either column is
				// absent, getColumnIndex returns -1, getString throws, and the whole method fails
				// rather than this one field.
				idModal.setVOLTAGE_LEVEL(ClosedCursor.getString(ClosedCursor.getColumnIndex("VOLTAGE_LEVEL")));

				idModal.setGSS_PSS_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("GSS_PSS_NAME")));

				// This is the guarded read pattern. A missing column gives index -1 and getString
				// throws, so the catch stores "". A column that exists but holds NULL does not
				// throw: getString returns null and null is stored.
				try {
					idModal.setEQUIPMENT_TYPE(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_TYPE")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setEQUIPMENT_TYPE("");
				}

				try {
					idModal.setEQUIPMENT_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_NAME")));
				}
				catch (Exception e){
					idModal.setEQUIPMENT_NAME("");
				}

				try {
					idModal.setSRLNO(ClosedCursor.getString(ClosedCursor.getColumnIndex("SRLNO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setSRLNO("");
				}

				try {
					idModal.setTYPE_OF_INTERRUPT(ClosedCursor.getString(ClosedCursor.getColumnIndex("TYPE_OF_INTERRUPT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT("");
				}

				try {
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE(ClosedCursor.getString(ClosedCursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
				}

				try {
					idModal.setINTERRUPT_START_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_START_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_START_TIME("");
				}

				try {
					idModal.setPSR_NO(ClosedCursor.getString(ClosedCursor.getColumnIndex("PSR_NO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setPSR_NO("");
				}

				try {
					idModal.setCSR_NO(ClosedCursor.getString(ClosedCursor.getColumnIndex("CSR_NO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCSR_NO("");
				}

				try {
					idModal.setLOAD_AMP(ClosedCursor.getString(ClosedCursor.getColumnIndex("LOAD_AMP")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setLOAD_AMP("");
				}


				try {
					idModal.setREALY_ACTION(ClosedCursor.getString(ClosedCursor.getColumnIndex("REALY_ACTION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setREALY_ACTION("");
				}


				try {
					idModal.setFAULT_CURRENT(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_CURRENT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_CURRENT("");
				}

				try {
					idModal.setIS_PTW_REQUIRED(ClosedCursor.getString(ClosedCursor.getColumnIndex("IS_PTW_REQUIRED")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setIS_PTW_REQUIRED("");
				}

				try {
					idModal.setISCLOSEINTR(ClosedCursor.getString(ClosedCursor.getColumnIndex("ISCLOSEINTR")));
				} catch (Exception e) {
					e.printStackTrace();
					idModal.setISCLOSEINTR("");
				}

				try {
					idModal.setTRAIL_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("TRAIL_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTRAIL_TIME("");
				}

				try {
					idModal.setINTERRUPT_END_TIME(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_END_TIME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_END_TIME("");
				}


				try {
					idModal.setRESTORATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("RESTORATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORATION("");
				}


				try {
					idModal.setOPERATOR_NAME(ClosedCursor.getString(ClosedCursor.getColumnIndex("OPERATOR_NAME")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setOPERATOR_NAME("");
				}

				try {
					idModal.setWEATHER_ID(ClosedCursor.getString(ClosedCursor.getColumnIndex("WEATHER_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setWEATHER_ID("");
				}

				try {
					idModal.setCONNECTED_GSS_PSS(ClosedCursor.getString(ClosedCursor.getColumnIndex("CONNECTED_GSS_PSS")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_GSS_PSS("");
				}


				try {
					// The column CONNECTED_TRUNCK_FEEDER feeds setCONNECTED_TRUNCK_FEEDE. The
					// column name and the setter name differ, so go by the column string when
					// renaming either one.
					idModal.setCONNECTED_TRUNCK_FEEDE(ClosedCursor.getString(ClosedCursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_TRUNCK_FEEDE("");
				}

				try {
					idModal.setOV_REQUIRED(ClosedCursor.getString(ClosedCursor.getColumnIndex("OV_REQUIRED")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setOV_REQUIRED("");
				}

				try {
					// The column OV_CODE feeds setOV_ODE. On failure no fallback is set, so the
					// field keeps whatever a new InterruptDataModal holds. EQUIPMENT_ID, REMARKS,
					// APP_PSRNO, INSERTED_BY and UPDATED_BY below behave the same way.
					idModal.setOV_ODE(ClosedCursor.getString(ClosedCursor.getColumnIndex("OV_CODE")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setRESTORED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("RESTORED_BY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORED_BY("");
				}

				try {
					idModal.setTRIPPING_RESPONSIBILITY(ClosedCursor.getString(ClosedCursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setTRIPPING_RESPONSIBILITY("");
				}

				try {
					idModal.setDELAY_DUE_TO(ClosedCursor.getString(ClosedCursor.getColumnIndex("DELAY_DUE_TO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_DUE_TO("");
				}

				try {
					idModal.setDELAY_SUB_CATEGORY(ClosedCursor.getString(ClosedCursor.getColumnIndex("DELAY_SUB_CATEGORY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_SUB_CATEGORY("");
				}

				try {
					idModal.setFAULT_INFO(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_INFO")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_INFO("");
				}

				try {
					idModal.setFAULT_LOCATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("FAULT_LOCATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_LOCATION("");
				}

				try {
					idModal.setMETHOD_OF_RESTORATION(ClosedCursor.getString(ClosedCursor.getColumnIndex("METHOD_OF_RESTORATION")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setMETHOD_OF_RESTORATION("");
				}

				try {
					idModal.setAFFECTED_AREA(ClosedCursor.getString(ClosedCursor.getColumnIndex("AFFECTED_AREA")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setAFFECTED_AREA("");
				}

				try {
					idModal.setAFFCT_CONS_CNT(ClosedCursor.getString(ClosedCursor.getColumnIndex("AFFCT_CONS_CNT")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setAFFCT_CONS_CNT("");
				}

				try {
					// READ_FLAG and SENT_FLAG fall back to "0" rather than "" when the column
					// can't be read.
					idModal.setREAD_FLAG(ClosedCursor.getString(ClosedCursor.getColumnIndex("READ_FLAG")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setREAD_FLAG("0");
				}

				try {
					idModal.setSENT_FLAG(ClosedCursor.getString(ClosedCursor.getColumnIndex("SENT_FLAG")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setSENT_FLAG("0");
				}

				try {
					idModal.setINTERRUPT_KEY(ClosedCursor.getString(ClosedCursor.getColumnIndex("INTERRUPT_KEY")));
				}
				catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_KEY("");
				}

				try {
					idModal.setEQUIPMENT_ID(ClosedCursor.getString(ClosedCursor.getColumnIndex("EQUIPMENT_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setREMARKS(ClosedCursor.getString(ClosedCursor.getColumnIndex("REMARKS")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setAPP_PSRNO(ClosedCursor.getString(ClosedCursor.getColumnIndex("APP_PSRNO")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setINSERTED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("INSERTED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setUPDATED_BY(ClosedCursor.getString(ClosedCursor.getColumnIndex("UPDATED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// One model is added per cursor row, in cursor order; sorting happens only after
				// the loop.
				interruptDataList.add(idModal);

			} while (ClosedCursor.moveToNext());
		}
		// This closes the database from getReadableDatabase, and SQLiteOpenHelper opens it again
		// on the next get call. The models are already filled by now, so the sort below needs no
		// database.
		ClosedCursor.close();
		db.close();
		Collections.sort(interruptDataList, new InterruptionDateComparator());
		return interruptDataList;
	}


	/**
	 * Returns the TABLE_INTERRUPT rows whose SRLNO equals the given number, sorted the same way as
	 * getInterruptClosedDataList. There is no SAVE_STATUS filter, so a row of any status matches.
	 * It returns a list because the query can match several rows, and the list is empty when none
	 * match.
	 */
	public  ArrayList<InterruptDataModal> FetchIndividualIntruptionData(int SRLNO) {
		ArrayList<InterruptDataModal> interruptDataList = new ArrayList<InterruptDataModal>();

		interruptDataList.clear();
		// The int is written inside quotes as a text literal, for example 42 becomes SRLNO ='42'.
		// How that compares with stored values follows SQLite's type affinity rules for the SRLNO
		// column.
		String select = "select * from TABLE_INTERRUPT WHERE SRLNO ='"+SRLNO+"'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(select, null);
		if (cursor.moveToFirst()) {
			do {
				InterruptDataModal idModal = new InterruptDataModal();
				// These two reads are unguarded, as in getInterruptClosedDataList. A missing
				// column here throws out of the method instead of blanking the field.
				idModal.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
				idModal.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));

				// As above, the catch only covers a column that can't be read. A NULL value comes
				// back as null, not "".
				try {
					idModal.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setEQUIPMENT_TYPE("");
				}

				try {
					idModal.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));

				}catch (Exception e){
					idModal.setEQUIPMENT_NAME("");
				}
				try {
					idModal.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setSRLNO("");
				}
				try {
					idModal.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT("");
				}
				try {
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTYPE_OF_INTERRUPT_SUB_TYPE("");
				}
				try {
					idModal.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_START_TIME("");
				}
				try {
					idModal.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setPSR_NO("");
				}
				try {
					idModal.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCSR_NO("");
				}
				try {
					idModal.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setLOAD_AMP("");
				}

				try {
					idModal.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setREALY_ACTION("");
				}

				try {
					idModal.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_CURRENT("");
				}
				try {
					idModal.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setIS_PTW_REQUIRED("");
				}


				try {
					idModal.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setISCLOSEINTR("");
				}



				try {
					idModal.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTRAIL_TIME("");
				}

				try {
					idModal.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_END_TIME("");
				}

				try {
					idModal.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORATION("");
				}
				try {
					idModal.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setOPERATOR_NAME("");
				}
				try {
					idModal.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setWEATHER_ID("");
				}
				try {
					idModal.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_GSS_PSS("");
				}

				try {
					// The column CONNECTED_TRUNCK_FEEDER maps to setCONNECTED_TRUNCK_FEEDE, the
					// same mapping as in getInterruptClosedDataList.
					idModal.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setCONNECTED_TRUNCK_FEEDE("");
				}

				try {
					idModal.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setOV_REQUIRED("");
				}
				try {
					// The column OV_CODE maps to setOV_ODE and has no fallback, so on failure the
					// field keeps the model's initial value.
					idModal.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
				}catch (Exception e){
					e.printStackTrace();

				}

				try {
					idModal.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setRESTORED_BY("");
				}
				try {
					idModal.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setTRIPPING_RESPONSIBILITY("");
				}

				try {
					idModal.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_DUE_TO("");
				}

				try {
					idModal.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setDELAY_SUB_CATEGORY("");
				}
				try {
					idModal.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_INFO("");
				}

				try {
					idModal.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setFAULT_LOCATION("");
				}

				try {
					idModal.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setMETHOD_OF_RESTORATION("");
				}
				try {
					idModal.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setAFFECTED_AREA("");
				}

				try {
					idModal.setAFFCT_CONS_CNT(cursor.getString(cursor.getColumnIndex("AFFCT_CONS_CNT")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setAFFCT_CONS_CNT("");
				}

				try {
					// READ_FLAG and SENT_FLAG default to "0" here as well, so both read methods
					// give the same value when the column is missing.
					idModal.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setREAD_FLAG("0");
				}
				try {
					idModal.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setSENT_FLAG("0");
				}
				try {
					idModal.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
				}catch (Exception e){
					e.printStackTrace();
					idModal.setINTERRUPT_KEY("");
				}

				try {
					idModal.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
				}
				catch (Exception e){
					e.printStackTrace();
				}

				try {
					idModal.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					idModal.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
				} catch (Exception e) {
					e.printStackTrace();
				}


				interruptDataList.add(idModal);
			} while (cursor.moveToNext());
		}
		// The database is closed before sorting. The models no longer depend on the cursor, and
		// the next getReadableDatabase call reopens the database.
		cursor.close();
		db.close();
		Collections.sort(interruptDataList, new InterruptionDateComparator());
		return interruptDataList;
	}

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
        cursor.close();
        db.close();

        Collections.sort(list, new InterruptionDateComparator());
        return list;
    }

    // Delete saved interrupts with save status 1 or 2
    public void deletePendingInterrupt() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The parentheses group the two statuses, so rows with SAVE_STATUS 1 or 2 are removed
            // only when SENT_FLAG is 1. The three arguments fill the placeholders in that order.
            db.delete("TABLE_INTERRUPT", "(SAVE_STATUS = ? OR SAVE_STATUS = ?) AND SENT_FLAG = ?",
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
            String name = cursor.getString(0);
            cursor.close();
            db.close();
            return name;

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
    public boolean insertImagedetaildata(String ptwNumber, String srlno, String curdatetime, String latitude, String longitude
            , String file1, String file2, String file3, String file4, String file5, String file6, String file7,
                                         String file8, String date, String mobNumbr, String imgstatus) {
        long recordinserted = 0;
        SQLiteDatabase sqldb = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("PTW_NUMBER", ptwNumber);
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
    public Boolean insert_AllPTW_Data(List<PTWRecordModel> ptwRecords) {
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
            for (int i = 0; i < ptwRecords.size(); i++) {
                Cursor ptwdata = db.rawQuery("Select * from PTW_NUMBER_DATA where PTW_NUMBER= ?",
                        new String[]{String.valueOf(ptwRecords.get(i).getPtw_number())});

                // A PTW number already in the table is skipped, so the incoming list never creates
                // a duplicate row. The existing row keeps its own SRLNO and EQUIPMENT_ID.
                if (ptwdata.getCount() < 1) {
                    values.put("PTW_NUMBER", ptwRecords.get(i).getPtw_number());
                    values.put("SRLNO", ptwRecords.get(i).getSrlno());
                    values.put("VISIBILITY_STATUS", "false");
                    values.put("VISIBILITY_STATUS_IMG", "false");
                    values.put("EQUIPMENT_ID", ptwRecords.get(i).getEquipment_Id());
                    t = db.insert("PTW_NUMBER_DATA", null, values);
                }
                ptwdata.close();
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
                cursor.close();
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
        long rowId = 0;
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
            rowId = db_update.insert("TABLE_Restoration_Details", null, cv);
        }
        db_update.close();
        return rowId;
    }

    //get the test-charge time of the latest trial
    public String getTime() {
        String testChargeTime = "";
        String selectQuery = "SELECT Test_Charge_DateTime FROM TABLE_Restoration_Details ORDER BY Trial_Time_ID DESC LIMIT 1";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, null);

        // At most one row comes back because of LIMIT 1; with an empty table the result stays an
        // empty string.
        while (cursor.moveToNext()) {

            testChargeTime = (cursor.getString(0));
        }
        cursor.close();
        return testChargeTime;
    }

    public int interPop(String Equipment_name, String Voltage_level, String GSS_PSS_name, String Equipment_Type) {
        int srlno = 0;
        String selectQuery = "select SRLNO from TABLE_INTERRUPT WHERE VOLTAGE_LEVEL=? and GSS_PSS_NAME=? and EQUIPMENT_TYPE=? and EQUIPMENT_NAME=? and (SAVE_STATUS='1' OR SAVE_STATUS='2') LIMIT 1";
        SQLiteDatabase dbread = this.getReadableDatabase();
        // The bind order follows the placeholders (voltage, station, type, name), not the
        // parameter order of this method.
        Cursor cursor = dbread.rawQuery(selectQuery, new String[]{String.valueOf(Voltage_level), String.valueOf(GSS_PSS_name), String.valueOf(Equipment_Type), String.valueOf(Equipment_name)});

        // Returns the SRLNO of one matching interruption saved with status 1 or 2, or 0 when none
        // matches.
        while (cursor.moveToNext()) {
            srlno = (cursor.getInt(0));
        }
        cursor.close();
        return srlno;
    }

    public long addTimeStamp(List<TimestampModel> TimeStampList,int equip_id,String crntDt,String Mstatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Every row is removed first, for all equipment and dates, so the table only ever holds
        // the slots from the latest call; an empty list leaves it empty and returns 0.
        db.delete("TBL_TIMEZONE", null, null);
        long rowId = 0;

        for (int i = 0; i < TimeStampList.size(); i++) {
            values.put("TIMESTAMP_ID", TimeStampList.get(i).getTsID());
            values.put("TIMESTAMP_VAL", TimeStampList.get(i).getTsVal());
            values.put("EQUIPMENT_NAME", equip_id);
            values.put("CURRENT_DT", crntDt);
            values.put("Match_Status", Mstatus);

            rowId = db.insert("TBL_TIMEZONE", null, values);
        }
        db.close();
        return rowId;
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
        String timestampVal = null;
        String selectQuery = "SELECT TIMESTAMP_VAL FROM TBL_TIMEZONE  WHERE TIMESTAMP_ID=? AND EQUIPMENT_NAME='"+equipmnt+"' AND CURRENT_DT=?   \n  group by TIMESTAMP_VAL";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, new String[]{String.valueOf(timeStmpid), String.valueOf(Crnt_date)});
        // Grouping gives one row per distinct value; if several remain, the last one read is
        // returned, and null if none match.
        if (cursor.moveToFirst()) {
            do {
                timestampVal = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return timestampVal;
    }

    // Time slots of the equipment on the given date, each with a colour for the state of its reading
    public List<TimestampModel> fetchAllTimeStampVal( int equip_id, String crntDt) {

        List<TimestampModel> timestamps = new ArrayList<TimestampModel>();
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
                timestamps.add(timeStampModell);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return timestamps;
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
        Master3 work3 = new Master3();

        work3.setGSSPSS_CD("0");
        work3.setEQUIP_TYPE("null");
        work3.setVOLTAGE_LEVEL("null");
        work3.setEQUIPMENT_CD(0);
        work3.setEQUIPMENT_NAME("--select--");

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
        String pendingCount = null;
        // COUNT(*) always yields exactly one row, so the result is a number string, "0" when
        // nothing is pending.
        String selectQuery = "SELECT COUNT(*) FROM TBL_VOLT_CURRENT_READ WHERE READ_FLAG=1 AND SENT_FLG=0;";
        SQLiteDatabase dbread = this.getReadableDatabase();
        Cursor cursor = dbread.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                pendingCount = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbread.close();

        return pendingCount;
    }
}
