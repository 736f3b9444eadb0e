/*
 * Login screen that prefills credentials from stored preferences and checks the typed name and
 * password against values stored under "account_number". onStart fills the user name from that
 * group. When the boolean read from "flags"/"flag" is true, it also ticks the remember box and
 * fills the password from "persion_account". login either saves name, password and flag "1" under
 * those groups, or saves flag "0" and clears the default shared preferences. On a match it opens
 * HostList and finishes; Back finishes and ends the process.
 */
package com.valmezo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.data.TelroTorPreference;

public class LoginActivity extends Activity {

	private Button btn_login, btn_reglist;
	private EditText UserName;
	private EditText Password;
	private CheckBox CBisSave;

	private String name;
	private String passWord;

	SharedPreferences sharedPre=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		init();
		listener();
	}

	/**
	 * @detail 初始化
	 */
	private void init() {
		sharedPre = PreferenceManager.getDefaultSharedPreferences(this);
		UserName = (EditText) findViewById(R.id.username);
		Password = (EditText) findViewById(R.id.password);
		CBisSave = (CheckBox) findViewById(R.id.register_bt_treaty);
		btn_login = (Button) findViewById(R.id.login);
		btn_reglist = (Button) findViewById(R.id.reglist);
		
	}

	/**
	 * @detail 设置Account
	 */
	private void setAccount() {
		// The remembered password comes from group "persion_account", key "password", which login
		// writes when the box is ticked.
		passWord=TelroTorPreference.getStr(this, "persion_account", "password");
		Password.setText(passWord);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		boolean flag = TelroTorPreference.getBoolean(this, "flags", "flag");
		name=TelroTorPreference.getStr(this, "account_number", "account");
		UserName.setText(name);
		// 判断记住密码多选框的状态
		if (flag) {
			// 设置默认是记录密码状态
			CBisSave.setChecked(true);
			setAccount();
		} 
	}
	
	/**
	 * @detail 清除Account
	 */
	private void clearAccount(){
		SharedPreferences.Editor editor = sharedPre.edit();
		// clear removes every key in the default SharedPreferences from init, not only the
		// password, and commit writes it synchronously.
		editor.clear();
		editor.commit();
	}
	/**
	 * @detail 监听细节设置
	 */
	private void listener() {

		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				login();
			}
		});
		btn_reglist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(),
						ReglistActivity.class);
				startActivity(i);
			}
		});

	}

	/**
	 * @detail 登录
	 */
	private void login() {		
		name = UserName.getText().toString().trim();
		passWord = Password.getText().toString().trim();
		// Either field empty after trimming shows a toast and stops before any preference is
		// touched.
		if (name.length() == 0 || passWord.length() == 0) {
			Toast.makeText(this, R.string.account_password_no, Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// The remember choice is saved before the credentials are checked, so it is stored
			// even when login fails.
			if (CBisSave.isChecked()) {		
				TelroTorPreference.save(this, "flags", "flag", "1");
				TelroTorPreference.save(this, "persion_account", "account", name);				
				TelroTorPreference.save(this, "persion_account", "password", passWord);
				
			} else {
				TelroTorPreference.save(this, "flags", "flag", "0");
				CBisSave.setChecked(false);
				clearAccount();
			}
			
			// The check uses the "account_number" group, not the "persion_account" values saved
			// just above.
			if ((name.equals(TelroTorPreference.getStr(this,"account_number", "account")))
	                &&
	                (passWord.equals(TelroTorPreference.getStr(this,"account_number", "password")))
					) {
				startActivity(new Intent(this, HostList.class));	
				// Finishing removes the login screen, so Back from HostList does not return to it.
				finish();
			} else {
				Toast.makeText(this, R.string.AccountPadError, Toast.LENGTH_SHORT).show();
			}
		}

	}


	@SuppressWarnings("unused")
	private void exit() {
		finish();
		System.gc();
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			// exit calls System.exit(0), ending the process, so the super call below is not
			// reached for Back.
			exit();
		}
		return super.onKeyDown(keyCode, event);
	}
}
