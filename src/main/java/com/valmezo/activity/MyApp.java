/*
 * Application object that holds state shared by the activities: the selected host id, a static
 * network flag, and at most one handler that dissMissDialog notifies.
 */
package com.valmezo.activity;

import android.app.Application;
import android.os.Handler;

public class MyApp extends Application {

	public String m_HostId = "";
	public static String ip = "192.168.1.151";// 系统的IP地址
	public static int port = 2000;// 端口
	private Handler dissHander;

	public static final int DISSMISS_DIALOG = 1;
	private static boolean isNetWork;

	@Override
	public void onCreate() {

		super.onCreate();
	}

	public void setDissMissHandler(Handler handler) {
		this.dissHander = handler;
	}

	/**
	 * Sends DISSMISS_DIALOG only while a handler is registered; after setDissMissHandler(null) it
	 * does nothing.
	 */
	public void dissMissDialog() {
		if (dissHander != null) {
			dissHander.sendEmptyMessage(DISSMISS_DIALOG);
		}
	}

	public static void setNetWorkState(boolean state) {
    	isNetWork = state;
    }
    public static boolean getNetWorkState(){
    	return isNetWork;
    }
}
