/*
 * Edits one phone number stored on the current host. The field is prefilled from the record; OK
 * saves the trimmed number and sends it to the host by SMS.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

public class SubSetting10 extends Activity implements View.OnClickListener {
	Command postCmd;
	BSystemDB bdb;

	Button btn_OK;
	Button btn_Back;
	EditText et_PhoneNum;

	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting10);
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_PhoneNum = (EditText) findViewById(R.id.et_phonenum);
		btn_OK = (Button) findViewById(R.id.btn_ok);
		btn_Back = (Button) findViewById(R.id.btn_back);

		btn_OK.setOnClickListener(this);
		btn_Back.setOnClickListener(this);
		postCmd = new Command(this);
		bdb = new BSystemDB(this);
		HostInfo host = getMHost();
		SetOnecard(host);
	}

	/**
	 * The trimmed number is saved even when empty, which clears the stored value; only a non-empty
	 * number is sent to the host.
	 */
	void PostOnecard(HostInfo host) {
		String PhomeNum = et_PhoneNum.getText().toString().trim();
		host.setOnecard(PhomeNum);
		bdb.UpdateHost(host);
		if (!PhomeNum.equals("")) {
			// The SMS goes to the host's own number, and its body is the Command text built from
			// the entered phone number.
			ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), postCmd.CmdOneKeyPhone(PhomeNum));
		}
	}

	void SetOnecard(HostInfo host) {
		// A null stored number leaves the field as the layout set it.
		if (host.getOnecard() != null)
			et_PhoneNum.setText(host.getOnecard());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostOnecard(host);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (bdb != null)
			bdb.Close();
		super.onDestroy();
	}

	HostInfo getMHost() {
		MyApp app = ((MyApp) getApplication());
		// The host is looked up again on each call by MyApp's current id, so OK always acts on a
		// fresh record.
		return bdb.QueryHostById(app.m_HostId);
	}
}
