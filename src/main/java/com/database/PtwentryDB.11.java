package com.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.util.ArrayList;

/**
 * Gives read and delete access to the interrupt table, plus lookups that turn stored codes into
 * display text from the master tables. Each method opens the database itself and closes it before
 * returning, so calls never share an open handle.
 */
public class PtwentryDB extends SQLiteOpenHelper {

    /**
     * Returns every TABLE_INTERRUPT row whose SENT_FLAG equals the given value, one model per row,
     * in cursor order. When no row matches, the result is an empty list, never null.
     */
    public ArrayList<InterruptDataModal> getInterruptDataBY_SentFlag(String SentFlag) {
        InterruptDataModal contactDetails;
        ArrayList<InterruptDataModal> contactsList = new ArrayList<>();
        contactsList.clear();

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
                contactDetails = new InterruptDataModal();
                // These two reads are outside any try. If either column is absent, the exception
                // leaves the method and no list is returned.
                contactDetails.setVOLTAGE_LEVEL(cursor.getString(cursor.getColumnIndex("VOLTAGE_LEVEL")));
                contactDetails.setGSS_PSS_NAME(cursor.getString(cursor.getColumnIndex("GSS_PSS_NAME")));

                // getColumnIndex returns -1 for a column not in the result, and getString(-1)
                // throws. Each try turns that into a default value, so one missing column does not
                // lose the whole row. A SQL NULL value does not throw; it is stored as null.
                try {
                    contactDetails.setEQUIPMENT_TYPE(cursor.getString(cursor.getColumnIndex("EQUIPMENT_TYPE")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setEQUIPMENT_TYPE("");
                }
                try {
                    contactDetails.setEQUIPMENT_NAME(cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")));
                } catch (Exception ex) {
                    contactDetails.setEQUIPMENT_NAME("");
                }
                try {
                    contactDetails.setTYPE_OF_INTERRUPT(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setTYPE_OF_INTERRUPT("");
                }

                try {
                    contactDetails.setTYPE_OF_INTERRUPT_SUB_TYPE(cursor.getString(cursor.getColumnIndex("TYPE_OF_INTERRUPT_SUB_TYPE")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setTYPE_OF_INTERRUPT_SUB_TYPE("");
                }

                try {
                    contactDetails.setSRLNO(cursor.getString(cursor.getColumnIndex("SRLNO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setSRLNO("");
                }

                try {
                    contactDetails.setINTERRUPT_START_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_START_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setINTERRUPT_START_TIME("");
                }
                try {
                    contactDetails.setPSR_NO(cursor.getString(cursor.getColumnIndex("PSR_NO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setPSR_NO("");
                }

                try {
                    contactDetails.setCSR_NO(cursor.getString(cursor.getColumnIndex("CSR_NO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setCSR_NO("");
                }

                try {
                    contactDetails.setLOAD_AMP(cursor.getString(cursor.getColumnIndex("LOAD_AMP")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setLOAD_AMP("");
                }

                try {
                    contactDetails.setREALY_ACTION(cursor.getString(cursor.getColumnIndex("REALY_ACTION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setREALY_ACTION("");
                }

                try {
                    contactDetails.setFAULT_CURRENT(cursor.getString(cursor.getColumnIndex("FAULT_CURRENT")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setFAULT_CURRENT("");
                }

                try {
                    contactDetails.setIS_PTW_REQUIRED(cursor.getString(cursor.getColumnIndex("IS_PTW_REQUIRED")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setIS_PTW_REQUIRED("");
                }

                try {
                    contactDetails.setISCLOSEINTR(cursor.getString(cursor.getColumnIndex("ISCLOSEINTR")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setISCLOSEINTR("");
                }
                try {
                    contactDetails.setTRAIL_TIME(cursor.getString(cursor.getColumnIndex("TRAIL_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setTRAIL_TIME("");
                }

                try {
                    contactDetails.setINTERRUPT_END_TIME(cursor.getString(cursor.getColumnIndex("INTERRUPT_END_TIME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setINTERRUPT_END_TIME("");
                }

                try {
                    contactDetails.setRESTORATION(cursor.getString(cursor.getColumnIndex("RESTORATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setRESTORATION("");
                }

                try {
                    contactDetails.setOPERATOR_NAME(cursor.getString(cursor.getColumnIndex("OPERATOR_NAME")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setOPERATOR_NAME("");
                }

                try {
                    contactDetails.setWEATHER_ID(cursor.getString(cursor.getColumnIndex("WEATHER_ID")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setWEATHER_ID("");
                }

                try {
                    contactDetails.setCONNECTED_GSS_PSS(cursor.getString(cursor.getColumnIndex("CONNECTED_GSS_PSS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setCONNECTED_GSS_PSS("");
                }

                try {
                    // The column name CONNECTED_TRUNCK_FEEDER does not match the setter name.
                    // Renaming either side means checking the other.
                    contactDetails.setCONNECTED_TRUNCK_FEEDE(cursor.getString(cursor.getColumnIndex("CONNECTED_TRUNCK_FEEDER")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setCONNECTED_TRUNCK_FEEDE("");
                }

                try {
                    contactDetails.setOV_REQUIRED(cursor.getString(cursor.getColumnIndex("OV_REQUIRED")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setOV_REQUIRED("");
                }

                try {
                    contactDetails.setOV_ODE(cursor.getString(cursor.getColumnIndex("OV_CODE")));
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                try {
                    contactDetails.setRESTORED_BY(cursor.getString(cursor.getColumnIndex("RESTORED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setRESTORED_BY("");
                }

                try {
                    contactDetails.setTRIPPING_RESPONSIBILITY(cursor.getString(cursor.getColumnIndex("TRIPPING_RESPONSIBILITY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setTRIPPING_RESPONSIBILITY("");
                }
                try {
                    contactDetails.setDELAY_DUE_TO(cursor.getString(cursor.getColumnIndex("DELAY_DUE_TO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setDELAY_DUE_TO("");
                }
                try {
                    contactDetails.setDELAY_SUB_CATEGORY(cursor.getString(cursor.getColumnIndex("DELAY_SUB_CATEGORY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setDELAY_SUB_CATEGORY("");
                }

                try {
                    contactDetails.setFAULT_INFO(cursor.getString(cursor.getColumnIndex("FAULT_INFO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setFAULT_INFO("");
                }

                try {
                    contactDetails.setFAULT_LOCATION(cursor.getString(cursor.getColumnIndex("FAULT_LOCATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setFAULT_LOCATION("");
                }

                try {
                    contactDetails.setMETHOD_OF_RESTORATION(cursor.getString(cursor.getColumnIndex("METHOD_OF_RESTORATION")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setMETHOD_OF_RESTORATION("");
                }

                try {
                    contactDetails.setAFFECTED_AREA(cursor.getString(cursor.getColumnIndex("AFFECTED_AREA")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setAFFECTED_AREA("");
                }

                // READ_FLAG, SENT_FLAG, REMARKS and APP_PSRNO fall back to "0" when their column
                // is missing, where the other fields fall back to "".
                try {
                    contactDetails.setREAD_FLAG(cursor.getString(cursor.getColumnIndex("READ_FLAG")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setREAD_FLAG("0");
                }

                try {
                    contactDetails.setSENT_FLAG(cursor.getString(cursor.getColumnIndex("SENT_FLAG")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setSENT_FLAG("0");
                }

                try {
                    contactDetails.setINTERRUPT_KEY(cursor.getString(cursor.getColumnIndex("INTERRUPT_KEY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setINTERRUPT_KEY("");
                }

                try {
                    contactDetails.setEQUIPMENT_ID(cursor.getString(cursor.getColumnIndex("EQUIPMENT_ID")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    contactDetails.setREMARKS(cursor.getString(cursor.getColumnIndex("REMARKS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setREMARKS("0");
                }

                try {
                    contactDetails.setAPP_PSRNO(cursor.getString(cursor.getColumnIndex("APP_PSRNO")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setAPP_PSRNO("0");
                }

                try {
                    contactDetails.setSAVE_STATUS(cursor.getString(cursor.getColumnIndex("SAVE_STATUS")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setSAVE_STATUS("");
                }
                try {
                    contactDetails.setINSERTED_BY(cursor.getString(cursor.getColumnIndex("INSERTED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setINSERTED_BY("");
                }
                try {
                    contactDetails.setUPDATED_BY(cursor.getString(cursor.getColumnIndex("UPDATED_BY")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    contactDetails.setUPDATED_BY("");
                }

                // The row is added only after every field read has been attempted, so each list
                // entry has been through all the setters once.
                contactsList.add(contactDetails);
            } while (cursor.moveToNext());
        }
        // Closing here ends this helper's connection. The next call reopens it through
        // getReadableDatabase.
        db.close();
        return contactsList;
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
}
