/*
 * Reads and writes single strings in private SharedPreferences files. The key argument names the
 * file, and address names the entry. getBoolean turns the stored Const.FLAG entry into a Boolean.
 */
package com.telrotor.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotor.Const.Const;

public class TelroTorPreference {

	public static void save(Context c, String key, String address, String value) {
		SharedPreferences sp = c.getSharedPreferences(key, Context.MODE_PRIVATE);
		// commit writes the change before returning.
		sp.edit().putString(address, value).commit();
	}

	public static String getStr(Context c, String key, String address) {
		SharedPreferences sp = c.getSharedPreferences(key, Context.MODE_PRIVATE);
		// Gives "" when the entry was never saved.
		return sp.getString(address, "");
	}
	
	/**
	 * key一般为帐号或地址
	 * @param c 上下文
	 */
	public static  Boolean getBoolean(Context c, String key,String address){
		SharedPreferences sp = c.getSharedPreferences(key, Context.MODE_PRIVATE);
		// A file with no FLAG entry yields "0", so the result is false.
		String flag =sp.getString(Const.FLAG, Const.ZERO);
		//1为打开，0是默认关，false;
		if (flag.equals(Const.ONE)) {
			return true;
		}
		return false;
	}

}
