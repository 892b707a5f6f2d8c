package com.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.model.ApproveModel;
import com.model.Master12;
import com.model.Master13;
import com.model.Master7;
import com.model.Master8;
import com.model.Master9;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local SQLite store for the master lists used by the app's dropdowns. Each fetch method reads one
 * table into a list, and each insert method replaces one table's contents with rows from a JSON
 * array.
 */
public class PtwentryDB extends SQLiteOpenHelper
{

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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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
		}
		return true;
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

}
