package com.database;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PtwentryDB extends SQLiteOpenHelper {
    /**
     * Absolute path, so SQLiteOpenHelper opens this exact file rather than a name inside the app's
     * private database directory.
     */
    static String dbname = "/storage/emulated/0/Android/data/com.jalberio.surakshya/files/JALBERIO_Surakshya/Surakshya_v2.db";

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
        super(context, dbname, null, 20);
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
}
