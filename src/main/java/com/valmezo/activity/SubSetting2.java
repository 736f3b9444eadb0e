/*
 * Edits four item texts for the current host. The fields are prefilled from the stored record; OK
 * rejects any text over 20 characters, saves all four, and sends them in one SMS.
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

public class SubSetting2 extends Activity implements View.OnClickListener {

	private Button back;
	private TextView tv_title;
	private static final int DIALOG_MSG = 1;

	BSystemDB bdb;
	EditText et_item1;
	EditText et_item2;
	EditText et_item3;
	EditText et_item4;

	Command postCmd;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting2);
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_item1 = (EditText) findViewById(R.id.et_item1);
		et_item2 = (EditText) findViewById(R.id.et_item2);
		et_item3 = (EditText) findViewById(R.id.et_item3);
		et_item4 = (EditText) findViewById(R.id.et_item4);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		postCmd = new Command(this);
		bdb = new BSystemDB(this);
		HostInfo host = getMHost();
		SetITEMS(host);
		// 屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@SuppressLint("NewApi")
	void PostITEMS(HostInfo host) {
		String item1 = et_item1.getText().toString().trim();
		String item2 = et_item2.getText().toString().trim();
		String item3 = et_item3.getText().toString().trim();
		String item4 = et_item4.getText().toString().trim();
		int count;
		// Any item longer than 20 characters sets count to 1. A 21-character item, for example,
		// shows the notice and stops before the save.
		count  = (item1.length() > 20 ? 1 : 0) | (item2.length() > 20 ? 1 : 0) | (item3.length() > 20 ? 1 : 0)
				| (item4.length() > 20 ? 1 : 0);

		if (count != 0) {
			Toast.makeText(getApplicationContext(), R.string.comment, Toast.LENGTH_SHORT).show();
			return;
		}

		// Empty items are stored too, so clearing a field clears that stored value.
		host.setItem1(item1);
		host.setItem2(item2);
		host.setItem3(item3);
		host.setItem4(item4);
		bdb.UpdateHost(host);

		LanguageUtil.getLanguage(this);

		StringBuffer cmdStr = new StringBuffer();
		// The header ends with "\r\n", and the four item commands follow with no separator between
		// them. All four are appended even when an item is empty, unlike the zone screen.
		cmdStr.append(LanguageUtil.getCmd_change_rfidsms() + "\r\n").append(postCmd.CmdChangeRFIDSMS1_FR(item1))
				.append(postCmd.CmdChangeRFIDSMS2_FR(item2)).append(postCmd.CmdChangeRFIDSMS3_FR(item3))
				.append(postCmd.CmdChangeRFIDSMS4_FR(item4));
		// The SMS goes to the number of the host record passed in.
		ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), cmdStr.toString());
	}

	void SetITEMS(HostInfo host) {

		// Only non-null stored items are written into the fields.
		if (host.getItem1() != null)
			et_item1.setText(host.getItem1());
		if (host.getItem2() != null)
			et_item2.setText(host.getItem2());
		if (host.getItem3() != null)
			et_item3.setText(host.getItem3());
		if (host.getItem4() != null)
			et_item4.setText(host.getItem4());
	}

	@Override
	protected void onDestroy() {
		if (bdb != null)
			bdb.Close();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostITEMS(host);
			break;
		default:
			break;
		}
	}

	String getLoacl() {
		// Returns the language code of the current resource configuration's locale.
		return getResources().getConfiguration().locale.getLanguage();
	}

	HostInfo getMHost() {
		MyApp app = ((MyApp) getApplication());
		// Queries by the id held in MyApp on each call.
		return bdb.QueryHostById(app.m_HostId);
	}

}
