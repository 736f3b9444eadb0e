/*
 * Edits the RFID value stored for the current host, saves it to the database and, when it is short
 * enough, sends it to the host's number as a text command. The stored value is loaded on creation
 * and posted when OK is pressed.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

public class SubSetting9 extends Activity implements View.OnClickListener{
	
	EditText et_rfidnum;
	Button btn_OK;
	Button btn_Back;
	Command postCmd;
	BSystemDB bdb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting9);
    	initData();
    }
	
	void initData(){
		et_rfidnum = (EditText)findViewById(R.id.et_rfidnum);
		btn_OK = (Button)findViewById(R.id.btn_ok);
		btn_Back = (Button)findViewById(R.id.btn_back);
		btn_OK.setOnClickListener(this);
		btn_Back.setOnClickListener(this);

		// Both helpers are created before SetRfid runs, since getMHost reads through bdb.
		postCmd = new Command(this);
		bdb = new BSystemDB(this);
		
		SetRfid(getMHost());
	}
		
	/**
	 * The trimmed value is stored before any check, so an empty or over-long entry is still saved;
	 * only a non-empty value can lead to a send.
	 */
	void PostRfid(HostInfo host){
		String strrfid = et_rfidnum.getText().toString().trim();
		host.setRfid(strrfid);
		bdb.UpdateHost(host);
		if(!strrfid.equals("")){
			 // The 20-character limit decides between the toast and the send. For example, a
			 // 21-character entry is saved, the toast appears and nothing is sent.
			 if(strrfid.length() > 20){
			  	  Toast.makeText(getApplicationContext(), R.string.comment, Toast.LENGTH_SHORT).show();
		  	  }else{
		  		  ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), postCmd.CmdRFIDNotice(strrfid));
		  	  }
		}

	}
	void SetRfid(HostInfo host){
		// A null stored value leaves the field as the layout defines it.
		if(host.getRfid() !=null){
    		et_rfidnum.setText(host.getRfid());
    	}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			PostRfid(getMHost());
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		if(bdb != null)
			bdb.Close();
		super.onDestroy();
	}
	   HostInfo getMHost(){
		   	MyApp app = (MyApp)getApplication();
		   	return bdb.QueryHostById(app.m_HostId);
	   }
	   
}
