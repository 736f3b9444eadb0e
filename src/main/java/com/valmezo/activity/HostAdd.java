/*
 * Activity where the user enters a host name and number and saves them as a host record for the
 * current account. onCreate binds the views and opens BSystemDB, and onDestroy closes it. The OK
 * button runs addHost, which checks the input, rejects a number already stored and inserts the
 * row. It then reports the outcome to HostList with result code RESULT_Add and a boolean "add"
 * extra.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

/**
 * 添加账户
 *
 */
public class HostAdd extends Activity implements View.OnClickListener{



	private Button back;
	EditText edit_Hostname,edit_Hostnumber;
	BSystemDB bdb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host_add);
		
		
		initData();
	}
	
	void initData(){
		System.out.println("添加账户");
		edit_Hostname=(EditText) findViewById(R.id.et_hostname);
		edit_Hostnumber=(EditText) findViewById(R.id.et_hostnum);
		back=(Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		
		bdb=new BSystemDB(getApplicationContext());
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			System.out.println("有调用返回？");
			finish();
			break;
		case R.id.btn_ok:
			addHost();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		System.out.println("==================");
		if(bdb!=null){
			bdb.Close();
		}
		super.onDestroy();
	}
	
	void addHost(){
		try{
		String hostname=edit_Hostname.getText().toString().trim();
		String hostnumber=edit_Hostnumber.getText().toString().trim();
		// Input is trimmed first, so a field of only spaces counts as empty.
		if(hostname.equals("")){
			Toast.makeText(getApplicationContext(), R.string.enterhost, Toast.LENGTH_SHORT).show();
			return;
		}
		if(hostnumber.equals("")){
			Toast.makeText(getApplicationContext(), R.string.enterhostno, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the number is checked for duplicates here; the name is not.
		HostInfo host=bdb.QueryHostByNumber(hostnumber);
		if(host!=null){
			Toast.makeText(getApplicationContext(),R.string.hostnoexists, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The launching intent is reused to carry the result extras back.
		Intent intent=getIntent();
		Bundle data=new Bundle();
		// The host is tied to the account stored under key "account" in "account_number", the same
		// value HostList queries by.
		String account=TelroTorPreference.getStr(this, "account_number", "account");
		if(bdb.AddHostInfo(hostname, hostnumber,account)){
			data.putBoolean("add", true);
			intent.putExtras(data);
			System.out.println("有进来add吗？true");
			// RESULT_Add is set on both branches; HostList refreshes only when "add" is true.
			setResult(HostList.RESULT_Add, intent);
			finish();
		}
		else{
			data.putBoolean("add", false);
			intent.putExtras(data);
			System.out.println("有进来add吗？false");
			setResult(HostList.RESULT_Add, intent);
			finish();
		}
		}
		catch(Exception e){
			e.printStackTrace();
			// An exception closes the screen before any result is set, so HostList gets no
			// RESULT_Add and does not refresh from it.
			finish();
		}
	}
	
}
