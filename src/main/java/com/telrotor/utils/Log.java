/*
 * Wraps android.util.Log so that every message uses one fixed tag, and each call is gated by the
 * DEBUG constant.
 */
package com.telrotor.utils;

public class Log {
	private static final String TAG = "TelroTor";
	private static final boolean DEBUG = true;
	
	public static void i(String msg) {
		if(DEBUG)
			android.util.Log.i(TAG, msg);
	}
	public static void e(String msg) {
		if(DEBUG)
			android.util.Log.e(TAG, msg);
	}
	public static void d(String msg) {
		if(DEBUG)
			android.util.Log.d(TAG, msg);
	}
	public static void v(String msg) {
		if(DEBUG)
			android.util.Log.v(TAG, msg);
	}
	public static void w(String msg) {
		if(DEBUG)
			android.util.Log.w(TAG, msg);
	}
}
