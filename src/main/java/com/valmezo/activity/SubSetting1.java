/*
 * Edits the names of nine zones for the current host. It prefills the fields from the stored
 * record, checks the lengths, saves all nine, then sends one SMS to the host number. If every zone
 * is empty, the SMS is the fixed body "9"; otherwise it is a language-dependent header followed by
 * one command line per non-empty zone.
 */
package com.valmezo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

import org.gartezo.language.LanguageUtil;

public class SubSetting1 extends Activity implements View.OnClickListener {

	private Button back;
	private TextView tv_title;

	BSystemDB bdb;
	EditText et_zone1;
	EditText et_zone2;
	EditText et_zone3;
	EditText et_zone4;
	EditText et_zone5;
	EditText et_zone6;
	EditText et_zone7;
	EditText et_zone8;
	EditText et_zone9;

	Command postCmd;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting1);
		initData();
	}

	void initData() {
		et_zone1 = (EditText) findViewById(R.id.et_zone1);
		et_zone2 = (EditText) findViewById(R.id.et_zone2);
		et_zone3 = (EditText) findViewById(R.id.et_zone3);
		et_zone4 = (EditText) findViewById(R.id.et_zone4);
		et_zone5 = (EditText) findViewById(R.id.et_zone5);
		et_zone6 = (EditText) findViewById(R.id.et_zone6);
		et_zone7 = (EditText) findViewById(R.id.et_zone7);
		et_zone8 = (EditText) findViewById(R.id.et_zone8);
		et_zone9 = (EditText) findViewById(R.id.et_zone9);
		tv_title = (TextView) findViewById(R.id.tv_title);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		// Command builds the per-zone text; BSystemDB supplies and stores the host record, both
		// using the application context.
		postCmd = new Command(getApplicationContext());
		bdb = new BSystemDB(getApplicationContext());
		HostInfo host = getMHost();
		// Fills the nine fields from the stored record before any user edit.
		SetZone(host);
		// 屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void start() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostZone(host);
			break;
		default:
			break;

		}
	}

	@SuppressLint("NewApi")
	void PostZone(HostInfo host) {
		String zone1 = et_zone1.getText().toString().trim();
		String zone2 = et_zone2.getText().toString().trim();
		String zone3 = et_zone3.getText().toString().trim();
		String zone4 = et_zone4.getText().toString().trim();
		String zone5 = et_zone5.getText().toString().trim();
		String zone6 = et_zone6.getText().toString().trim();
		String zone7 = et_zone7.getText().toString().trim();
		String zone8 = et_zone8.getText().toString().trim();
		String zone9 = et_zone9.getText().toString().trim();

		int count;

		// The flags are OR-ed, so count is 1 if any zone is longer than 25 characters, and 0
		// otherwise. For example, one 26-character name makes count 1 and blocks the save.
		count = (zone1.length() > 25 ? 1 : 0) | (zone2.length() > 25 ? 1 : 0) | (zone3.length() > 25 ? 1 : 0)
				| (zone4.length() > 25 ? 1 : 0) | (zone5.length() > 25 ? 1 : 0) | (zone6.length() > 25 ? 1 : 0)
				| (zone7.length() > 25 ? 1 : 0) | (zone8.length() > 25 ? 1 : 0) | (zone9.length() > 25 ? 1 : 0);

		if (count != 0) {
			Toast.makeText(getApplicationContext(), R.string.zonenotice, Toast.LENGTH_SHORT).show();
			return;
		}

		// All nine trimmed values are stored, including empty ones, so clearing a field clears
		// that stored zone name.
		host.setZone1(zone1);
		host.setZone2(zone2);
		host.setZone3(zone3);
		host.setZone4(zone4);
		host.setZone5(zone5);
		host.setZone6(zone6);
		host.setZone7(zone7);
		host.setZone8(zone8);
		host.setZone9(zone9);
		bdb.UpdateHost(host);

		// 防区名字全部为空的时候就清空防区名字
		if ((zone1.trim().isEmpty()) && (zone2.trim().isEmpty()) && (zone3.trim().isEmpty()) && (zone4.trim().isEmpty())
				&& (zone5.trim().isEmpty()) && (zone6.trim().isEmpty()) && (zone7.trim().isEmpty())
				&& (zone8.trim().isEmpty()) && (zone9.trim().isEmpty())) {
			// With all nine zones empty, the fixed body "9" is sent instead of a header and
			// command lines.
			ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), "9");
		} else {
			LanguageUtil.getLanguage(this);

			StringBuffer cmdStr = new StringBuffer();
			// The body starts with the header from LanguageUtil, read after getLanguage runs.
			cmdStr.append(LanguageUtil.getCmd_change_zones());
			if (!zone1.trim().isEmpty()) {
				// Each non-empty zone adds "\n" plus its own command. If only zones 2 and 5 are
				// filled, the body is the header and two lines.
				cmdStr.append("\n").append(postCmd.CmdZone1(zone1));
			}
			if (!zone2.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone2(zone2));
			}
			if (!zone3.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone3(zone3));
			}
			if (!zone4.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone4(zone4));
			}
			if (!zone5.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone5(zone5));
			}
			if (!zone6.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone6(zone6));
			}
			if (!zone7.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone7(zone7));
			}
			if (!zone8.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone8(zone8));
			}
			if (!zone9.trim().isEmpty()) {
				cmdStr.append("\n").append(postCmd.CmdZone9(zone9));
			}
			ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), cmdStr.toString());
		}
	}

	/**
	 * A null stored name leaves that field as the layout set it.
	 */
	void SetZone(HostInfo host) {
		/* zone */
		if (host.getZone1() != null)
			et_zone1.setText(host.getZone1());
		if (host.getZone2() != null)
			et_zone2.setText(host.getZone2());
		if (host.getZone3() != null)
			et_zone3.setText(host.getZone3());
		if (host.getZone4() != null)
			et_zone4.setText(host.getZone4());
		if (host.getZone5() != null)
			et_zone5.setText(host.getZone5());
		if (host.getZone6() != null)
			et_zone6.setText(host.getZone6());
		if (host.getZone7() != null)
			et_zone7.setText(host.getZone7());
		if (host.getZone8() != null)
			et_zone8.setText(host.getZone8());
		if (host.getZone9() != null)
			et_zone9.setText(host.getZone9());
	}

	@Override
	protected void onDestroy() {
		if (bdb != null)
			bdb.Close();
		super.onDestroy();
	}

	HostInfo getMHost() {
		MyApp app = ((MyApp) getApplication());
		// The record is looked up by the id held in MyApp; both SetZone and PostZone work on what
		// this returns.
		return bdb.QueryHostById(app.m_HostId);
	}
}
