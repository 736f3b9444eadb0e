/*
 * Creates and opens a local SQLite database with one wide host_info table, whose rows keep a
 * host's name and number, mode and zone labels, timing, volume and password settings, stored
 * numbers and flags, every column as text. The Android helper calls onCreate once, when the
 * database file does not yet exist, and onUpgrade when the stored version is lower than the one
 * passed in.
 */
package com.telrotor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SystemDB extends SQLiteOpenHelper {
	
	public SystemDB(Context context){
		// Passes no cursor factory, so the platform default cursor is used; version is the schema
		// number compared against the one stored in the file.
		super(context,DB_NAME,null,version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each fragment ends with a comma except the last, which closes the column list, so a new
		// column goes before exittime or must add its own comma.
		StringBuffer buffer=new StringBuffer();
		buffer.append("CREATE TABLE host_info (");
		buffer.append("id INTEGER PRIMARY KEY,");
		buffer.append("host_name TEXT,");
		buffer.append("host_number TEXT,");
		buffer.append("ARM TEXT,");
		buffer.append("ATHOME TEXT,");
		buffer.append("DISARM TEXT,");
		buffer.append("zone1 TEXT,");
		buffer.append("zone2 TEXT,");
		buffer.append("zone3 TEXT,");
		buffer.append("zone4 TEXT,");
		buffer.append("zone5 TEXT,");
		buffer.append("zone6 TEXT,");
		buffer.append("zone7 TEXT,");
		buffer.append("zone8 TEXT,");
		buffer.append("zone9 TEXT,");
		buffer.append("ITEM1 TEXT,");
		buffer.append("ITEM2 TEXT,");
		buffer.append("ITEM3 TEXT,");
		buffer.append("ITEM4 TEXT,");
		buffer.append("delaytime TEXT,");
		buffer.append("ringtime TEXT,");
		buffer.append("volunm TEXT,");
		buffer.append("password TEXT,");
		buffer.append("alonedely TEXT,");
		buffer.append("language TEXT,");
		buffer.append("number1 TEXT,");
		buffer.append("number2 TEXT,");
		buffer.append("number3 TEXT,");
		buffer.append("number4 TEXT,");
		buffer.append("number5 TEXT,");
		buffer.append("ISNUM1 TEXT,");
		buffer.append("ISNUM2 TEXT,");
		buffer.append("ISNUM3 TEXT,");
		buffer.append("ISNUM4 TEXT,");
		buffer.append("ISNUM5 TEXT,");
		buffer.append("ISMES1 TEXT,");
		buffer.append("ISMES2 TEXT,");
		buffer.append("ISMES3 TEXT,");
		buffer.append("ISMES4 TEXT,");
		buffer.append("ISMES5 TEXT,");
		buffer.append("rfidnum TEXT,");
		buffer.append("onecard TEXT,");
		buffer.append("username TEXT,");
		buffer.append("exittime TEXT )");
		
		String sql=buffer.toString();
		db.execSQL(sql);
	}

	/**
	 * The body is empty, so raising version leaves the existing table and its rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	private static final String DB_NAME="S3System.db";
	private static final int version=1;
}
