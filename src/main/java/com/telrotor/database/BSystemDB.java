/*
 * Stores and reads alarm-host records in the SQLite table host_info through a SystemDB helper. The
 * constructor opens one writable database, which every method shares until Close. Reads select the
 * fixed column list from BulidHostArray and copy each column by position into a HostInfo. That
 * array, the cursor indices in the four query methods and the column names written in UpdateHost
 * must stay in step. Most methods catch exceptions, log them and return false or null.
 * QueryHostList does not catch.
 */
package com.telrotor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telrotor.beans.HostInfo;

import java.util.ArrayList;
import java.util.List;

public class BSystemDB {
	SystemDB helper;
	/**
	 * Opened once in the constructor and used by every method. Nothing reopens it after Close.
	 */
	SQLiteDatabase db;
	/**
	 * Every query, update and delete targets this one table.
	 */
	private String table_name = "host_info";
	/**
	 * Tag used for the log lines written when an exception is caught.
	 */
	private String TAG = "S3Alarm";

	public BSystemDB(Context context) {
		helper = new SystemDB(context);
		db = helper.getWritableDatabase();
	}

	/* 增加一个主机 */
	public boolean AddHostInfo(String hostname, String hostnumber,
			String username) {
		// Only host name, number and owning username are set. Every other column starts with
		// whatever the table defines.
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("host_name", hostname);
			values.put("host_number", hostnumber);
			values.put("username", username);
			// insert returns -1 when the row could not be added. An exception also leaves result
			// false.
			if (db.insert(table_name, null, values) == -1) {
				result = false;
			} else
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "AddHostInfo");
		}

		return result;

	}

	// 查询主机列表
	public List<HostInfo> QueryHostList(String account) {
		List<HostInfo> hostlist = new ArrayList<HostInfo>();
		HostInfo hostinfo = null;
		// The order of this array sets the cursor indices 0 to 42 used below.
		String[] mystring = BulidHostArray();
		String[] aguments = { account };
		// Selects every host whose username column equals account. No ordering is requested.
		Cursor cursor = db.query(table_name, mystring, "username=?", aguments,
				null, null, null);
		// On an empty result the cursor is already after the last row, so the loop is skipped and
		// an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			hostinfo = new HostInfo();
			// Only id, at index 0, is read as an int. Every other column is read as a string.
			hostinfo.setId(cursor.getInt(0));
			hostinfo.setHost_name(cursor.getString(1));
			hostinfo.setHost_number(cursor.getString(2));
			hostinfo.setArm(cursor.getString(3));
			hostinfo.setAthome(cursor.getString(4));
			hostinfo.setDisarm(cursor.getString(5));
			hostinfo.setZone1(cursor.getString(6));
			hostinfo.setZone2(cursor.getString(7));
			hostinfo.setZone3(cursor.getString(8));
			hostinfo.setZone4(cursor.getString(9));
			hostinfo.setZone5(cursor.getString(10));
			hostinfo.setZone6(cursor.getString(11));
			hostinfo.setZone7(cursor.getString(12));
			hostinfo.setZone8(cursor.getString(13));
			hostinfo.setZone9(cursor.getString(14));
			hostinfo.setItem1(cursor.getString(15));
			hostinfo.setItem2(cursor.getString(16));
			hostinfo.setItem3(cursor.getString(17));
			hostinfo.setItem4(cursor.getString(18));
			hostinfo.setDelaytime(cursor.getString(19));
			hostinfo.setRingtime(cursor.getString(20));
			hostinfo.setVolunm(cursor.getString(21));
			hostinfo.setPassword(cursor.getString(22));
			hostinfo.setAlonedely(cursor.getString(23));
			hostinfo.setLanguage(cursor.getString(24));
			hostinfo.setNumber1(cursor.getString(25));
			hostinfo.setNumber2(cursor.getString(26));
			hostinfo.setNumber3(cursor.getString(27));
			hostinfo.setNumber4(cursor.getString(28));
			hostinfo.setNumber5(cursor.getString(29));

			hostinfo.setISNUM1(cursor.getString(30));
			hostinfo.setISNUM2(cursor.getString(31));
			hostinfo.setISNUM3(cursor.getString(32));
			hostinfo.setISNUM4(cursor.getString(33));
			hostinfo.setISNUM5(cursor.getString(34));
			hostinfo.setISMES1(cursor.getString(35));
			hostinfo.setISMES2(cursor.getString(36));
			hostinfo.setISMES3(cursor.getString(37));
			hostinfo.setISMES4(cursor.getString(38));
			hostinfo.setISMES5(cursor.getString(39));

			// Index 40 is the rfidnum column, which maps to the Rfid field.
			hostinfo.setRfid(cursor.getString(40));
			hostinfo.setOnecard(cursor.getString(41));
			hostinfo.setExittime(cursor.getString(42));
			hostlist.add(hostinfo);
			cursor.moveToNext();
		}
		// Exceptions from this method are not caught here, so they reach the caller.
		if (cursor != null)
			cursor.close();
		return hostlist;
	}

	// 查询主机
	public HostInfo QueryHostByNumber(String hostnumber) {

		HostInfo hostinfo = null;
		try {
			String[] mystring = BulidHostArray();
			String[] aguments = { hostnumber };
			Cursor cursor = db.query(table_name, mystring, "host_number=?",
					aguments, null, null, null);
			// The cursor starts before the first row, so this reads only the first matching host.
			// Any further rows with the same number are ignored, and no match returns null.
			if (cursor.moveToNext()) {
				hostinfo = new HostInfo();
				hostinfo.setId(cursor.getInt(0));
				hostinfo.setHost_name(cursor.getString(1));
				hostinfo.setHost_number(cursor.getString(2));
				hostinfo.setArm(cursor.getString(3));
				hostinfo.setAthome(cursor.getString(4));
				hostinfo.setDisarm(cursor.getString(5));
				hostinfo.setZone1(cursor.getString(6));
				hostinfo.setZone2(cursor.getString(7));
				hostinfo.setZone3(cursor.getString(8));
				hostinfo.setZone4(cursor.getString(9));
				hostinfo.setZone5(cursor.getString(10));
				hostinfo.setZone6(cursor.getString(11));
				hostinfo.setZone7(cursor.getString(12));
				hostinfo.setZone8(cursor.getString(13));
				hostinfo.setZone9(cursor.getString(14));
				hostinfo.setItem1(cursor.getString(15));
				hostinfo.setItem2(cursor.getString(16));
				hostinfo.setItem3(cursor.getString(17));
				hostinfo.setItem4(cursor.getString(18));
				hostinfo.setDelaytime(cursor.getString(19));
				hostinfo.setRingtime(cursor.getString(20));
				hostinfo.setVolunm(cursor.getString(21));
				hostinfo.setPassword(cursor.getString(22));
				hostinfo.setAlonedely(cursor.getString(23));
				hostinfo.setLanguage(cursor.getString(24));
				hostinfo.setNumber1(cursor.getString(25));
				hostinfo.setNumber2(cursor.getString(26));
				hostinfo.setNumber3(cursor.getString(27));
				hostinfo.setNumber4(cursor.getString(28));
				hostinfo.setNumber5(cursor.getString(29));
				hostinfo.setISNUM1(cursor.getString(30));
				hostinfo.setISNUM2(cursor.getString(31));
				hostinfo.setISNUM3(cursor.getString(32));
				hostinfo.setISNUM4(cursor.getString(33));
				hostinfo.setISNUM5(cursor.getString(34));
				hostinfo.setISMES1(cursor.getString(35));
				hostinfo.setISMES2(cursor.getString(36));
				hostinfo.setISMES3(cursor.getString(37));
				hostinfo.setISMES4(cursor.getString(38));
				hostinfo.setISMES5(cursor.getString(39));

				hostinfo.setRfid(cursor.getString(40));
				hostinfo.setOnecard(cursor.getString(41));
				hostinfo.setExittime(cursor.getString(42));
			}
			if (cursor != null)
				cursor.close();

		} catch (Exception e) {
			// Any exception leaves hostinfo as it was, normally null, and the method returns that.
			e.printStackTrace();
			Log.i(TAG, "QueryHostByNumber -" + e.getMessage());
		}

		return hostinfo;
	}

	// 根据主机名查询主机
	public HostInfo QueryHostByName(String hostname) {

		HostInfo hostinfo = null;
		try {
			String[] mystring = BulidHostArray();
			String[] aguments = { hostname };
			Cursor cursor = db.query(table_name, mystring, "host_name=?",
					aguments, null, null, null);
			// As in QueryHostByNumber, only the first row with this name is read, and no match
			// gives null.
			if (cursor.moveToNext()) {
				hostinfo = new HostInfo();
				hostinfo.setId(cursor.getInt(0));
				hostinfo.setHost_name(cursor.getString(1));
				hostinfo.setHost_number(cursor.getString(2));
				hostinfo.setArm(cursor.getString(3));
				hostinfo.setAthome(cursor.getString(4));
				hostinfo.setDisarm(cursor.getString(5));
				hostinfo.setZone1(cursor.getString(6));
				hostinfo.setZone2(cursor.getString(7));
				hostinfo.setZone3(cursor.getString(8));
				hostinfo.setZone4(cursor.getString(9));
				hostinfo.setZone5(cursor.getString(10));
				hostinfo.setZone6(cursor.getString(11));
				hostinfo.setZone7(cursor.getString(12));
				hostinfo.setZone8(cursor.getString(13));
				hostinfo.setZone9(cursor.getString(14));
				hostinfo.setItem1(cursor.getString(15));
				hostinfo.setItem2(cursor.getString(16));
				hostinfo.setItem3(cursor.getString(17));
				hostinfo.setItem4(cursor.getString(18));
				hostinfo.setDelaytime(cursor.getString(19));
				hostinfo.setRingtime(cursor.getString(20));
				hostinfo.setVolunm(cursor.getString(21));
				hostinfo.setPassword(cursor.getString(22));
				hostinfo.setAlonedely(cursor.getString(23));
				hostinfo.setLanguage(cursor.getString(24));
				hostinfo.setNumber1(cursor.getString(25));
				hostinfo.setNumber2(cursor.getString(26));
				hostinfo.setNumber3(cursor.getString(27));
				hostinfo.setNumber4(cursor.getString(28));
				hostinfo.setNumber5(cursor.getString(29));
				hostinfo.setISNUM1(cursor.getString(30));
				hostinfo.setISNUM2(cursor.getString(31));
				hostinfo.setISNUM3(cursor.getString(32));
				hostinfo.setISNUM4(cursor.getString(33));
				hostinfo.setISNUM5(cursor.getString(34));
				hostinfo.setISMES1(cursor.getString(35));
				hostinfo.setISMES2(cursor.getString(36));
				hostinfo.setISMES3(cursor.getString(37));
				hostinfo.setISMES4(cursor.getString(38));
				hostinfo.setISMES5(cursor.getString(39));

				hostinfo.setRfid(cursor.getString(40));
				hostinfo.setOnecard(cursor.getString(41));
				hostinfo.setExittime(cursor.getString(42));
			}

			if (cursor != null)
				cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "QueryHostByNumber -" + e.getMessage());
		}

		return hostinfo;
	}

	public HostInfo QueryHostById(String hostid) {

		HostInfo hostinfo = null;
		try {
			String[] mystring = BulidHostArray();
			String[] aguments = { hostid };
			// The id is passed as a string bound to the id column.
			Cursor cursor = db.query(table_name, mystring, "id=?", aguments,
					null, null, null);
			// At most one host is read here. A missing id returns null.
			if (cursor.moveToNext()) {
				hostinfo = new HostInfo();
				hostinfo.setId(cursor.getInt(0));
				hostinfo.setHost_name(cursor.getString(1));
				hostinfo.setHost_number(cursor.getString(2));
				hostinfo.setArm(cursor.getString(3));
				hostinfo.setAthome(cursor.getString(4));
				hostinfo.setDisarm(cursor.getString(5));
				hostinfo.setZone1(cursor.getString(6));
				hostinfo.setZone2(cursor.getString(7));
				hostinfo.setZone3(cursor.getString(8));
				hostinfo.setZone4(cursor.getString(9));
				hostinfo.setZone5(cursor.getString(10));
				hostinfo.setZone6(cursor.getString(11));
				hostinfo.setZone7(cursor.getString(12));
				hostinfo.setZone8(cursor.getString(13));
				hostinfo.setZone9(cursor.getString(14));
				hostinfo.setItem1(cursor.getString(15));
				hostinfo.setItem2(cursor.getString(16));
				hostinfo.setItem3(cursor.getString(17));
				hostinfo.setItem4(cursor.getString(18));
				hostinfo.setDelaytime(cursor.getString(19));
				hostinfo.setRingtime(cursor.getString(20));
				hostinfo.setVolunm(cursor.getString(21));
				hostinfo.setPassword(cursor.getString(22));
				hostinfo.setAlonedely(cursor.getString(23));
				hostinfo.setLanguage(cursor.getString(24));
				hostinfo.setNumber1(cursor.getString(25));
				hostinfo.setNumber2(cursor.getString(26));
				hostinfo.setNumber3(cursor.getString(27));
				hostinfo.setNumber4(cursor.getString(28));
				hostinfo.setNumber5(cursor.getString(29));
				hostinfo.setISNUM1(cursor.getString(30));
				hostinfo.setISNUM2(cursor.getString(31));
				hostinfo.setISNUM3(cursor.getString(32));
				hostinfo.setISNUM4(cursor.getString(33));
				hostinfo.setISNUM5(cursor.getString(34));
				hostinfo.setISMES1(cursor.getString(35));
				hostinfo.setISMES2(cursor.getString(36));
				hostinfo.setISMES3(cursor.getString(37));
				hostinfo.setISMES4(cursor.getString(38));
				hostinfo.setISMES5(cursor.getString(39));

				hostinfo.setRfid(cursor.getString(40));
				hostinfo.setOnecard(cursor.getString(41));
				hostinfo.setExittime(cursor.getString(42));
			}
			if (cursor != null)
				cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "QueryHostById -" + e.getMessage());
		}

		return hostinfo;
	}

	/**
	 * Writes the nine zone columns of every row whose host_number matches. The count of updated
	 * rows is not checked, and nothing is returned.
	 */
	public void SetZone(String hostnumber, String tag1, String tag2,
			String tag3, String tag4, String tag5, String tag6, String tag7,
			String tag8, String tag9) {
		ContentValues values = null;
		try {

			values = new ContentValues();
			String whereClause = "host_number=?";
			values.put("zone1", tag1);
			values.put("zone2", tag2);
			values.put("zone3", tag3);
			values.put("zone4", tag4);
			values.put("zone5", tag5);
			values.put("zone6", tag6);
			values.put("zone7", tag7);
			values.put("zone8", tag8);
			values.put("zone9", tag9);
			String[] whereAgrs = { hostnumber };
			db.update(table_name, values, whereClause, whereAgrs);
			// Only this local reference is cleared, so the update has already happened.
			values = null;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "SetZoneError");
		}

	}

	// 更新主机
	public boolean UpdateHost(HostInfo hostinfo) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			// The row is chosen by getId. The host number is written as data, so this update can
			// also change it.
			String[] aguments = { String.valueOf(hostinfo.getId()) };
			values.put("host_name", hostinfo.getHost_name());
			values.put("host_number", hostinfo.getHost_number());
			values.put("ARM", hostinfo.getArm());
			values.put("ATHOME", hostinfo.getAthome());
			values.put("DISARM", hostinfo.getDisarm());
			values.put("zone1", hostinfo.getZone1());
			values.put("zone2", hostinfo.getZone2());
			values.put("zone3", hostinfo.getZone3());
			values.put("zone4", hostinfo.getZone4());
			values.put("zone5", hostinfo.getZone5());
			values.put("zone6", hostinfo.getZone6());
			values.put("zone7", hostinfo.getZone7());
			values.put("zone8", hostinfo.getZone8());
			values.put("zone9", hostinfo.getZone9());
			values.put("ITEM1", hostinfo.getItem1());
			values.put("ITEM2", hostinfo.getItem2());
			values.put("ITEM3", hostinfo.getItem3());
			values.put("ITEM4", hostinfo.getItem4());
			values.put("delaytime", hostinfo.getDelaytime());
			values.put("ringtime", hostinfo.getRingtime());
			values.put("volunm", hostinfo.getVolunm());
			values.put("password", hostinfo.getPassword());
			values.put("alonedely", hostinfo.getAlonedely());
			values.put("language", hostinfo.getLanguage());
			values.put("number1", hostinfo.getNumber1());
			values.put("number2", hostinfo.getNumber2());
			values.put("number3", hostinfo.getNumber3());
			values.put("number4", hostinfo.getNumber4());
			values.put("number5", hostinfo.getNumber5());
			values.put("ISNUM1", hostinfo.getISNUM1());
			values.put("ISNUM2", hostinfo.getISNUM2());
			values.put("ISNUM3", hostinfo.getISNUM3());
			values.put("ISNUM4", hostinfo.getISNUM4());
			values.put("ISNUM5", hostinfo.getISNUM5());
			values.put("ISMES1", hostinfo.getISMES1());
			values.put("ISMES2", hostinfo.getISMES2());
			values.put("ISMES3", hostinfo.getISMES3());
			values.put("ISMES4", hostinfo.getISMES4());
			values.put("ISMES5", hostinfo.getISMES5());
			// The Rfid field is written to the rfidnum column, matching index 40 in
			// BulidHostArray.
			values.put("rfidnum", hostinfo.getRfid());
			values.put("onecard", hostinfo.getOnecard());
			values.put("exittime", hostinfo.getExittime());

			// The number of rows changed is not checked. true means no exception was thrown, even
			// if no row had this id.
			db.update(table_name, values, "id=?", aguments);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "更新主机信息出错");
			result = false;
		}

		return result;
	}

	public boolean ExistHost(String hostnumber) {

		return true;
	}

	// 删除主机
	public boolean DeleteHost(String hostid) {
		boolean result = false;
		try {
			String[] aguments = { hostid };
			// delete returns the number of rows removed. Only exactly one counts as success, so an
			// unknown id gives false.
			int temp = db.delete(table_name, "id=?", aguments);
			if (temp != 1)
				result = false;
			else
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "删除出错-DeleteHost");
		}
		return result;
	}

	// 查询用的列名
	private String[] BulidHostArray() {
		// Holds 43 columns at indices 0 to 42. Inserting a name in the middle shifts every later
		// index used in the query methods.
		String[] mystring = new String[] { "id", "host_name", "host_number",
				"ARM", "ATHOME", "DISARM", "zone1", "zone2", "zone3", "zone4",
				"zone5", "zone6", "zone7", "zone8", "zone9", "ITEM1", "ITEM2",
				"ITEM3", "ITEM4", "delaytime", "ringtime", "volunm",
				"password", "alonedely", "language", "number1", "number2",
				"number3", "number4", "number5", "ISNUM1", "ISNUM2", "ISNUM3",
				"ISNUM4", "ISNUM5", "ISMES1", "ISMES2", "ISMES3", "ISMES4",
				"ISMES5",
				"rfidnum", "onecard",
				"exittime"};
		return mystring;
	}

	/**
	 * The helper is closed first, then the shared database. After this call the instance cannot be
	 * used again, because db is only opened in the constructor.
	 */
	public void Close() {
		helper.close();
		db.close();
	}
}
