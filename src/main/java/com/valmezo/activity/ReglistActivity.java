/*
 * Registration screen that saves a trimmed account name and password into preferences, then
 * closes. An empty field shows a notice and saves nothing.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.data.TelroTorPreference;

/**
 * 注册账号界面
 */
public class ReglistActivity extends Activity {
	private Button register;
	private EditText UserName;

	private EditText Password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reglist);
		init();
		listener();
	}
	 private void init() {
	        UserName = (EditText) findViewById(R.id.username);
	        Password = (EditText) findViewById(R.id.password);
	        register = (Button) findViewById(R.id.register);
	   
	 
	    }
	 private void listener() {
		 register.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
				saveUser();
			}
			 });

	 }
	 private void saveUser() {
	        String username = UserName.getText().toString().trim();
	        String password = Password.getText().toString().trim();

	        // Both values are trimmed first, so input made only of spaces counts as empty and is
	        // rejected.
	        if (username.length() == 0 || password.length() == 0) {
	            Toast.makeText(this, R.string.account_password_no,
	                    Toast.LENGTH_SHORT).show();
	            return;
	        } else{
	        	//将账号密码以键值对的形式保存下来
	        	TelroTorPreference.save(this, "account_number", "account", username);
	        	// Both values go into the "account_number" preference group, under the keys
	        	// "account" and "password".
	        	TelroTorPreference.save(this, "account_number", "password", password);
	            Toast.makeText(this, R.string.account_success,
	                    Toast.LENGTH_SHORT).show();
	            // Waits 500 ms after showing the success toast before closing the screen.
	            SystemClock.sleep(500);
	            exit();
	        }
	    }

//获取键盘信息 
 @Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	switch(keyCode){
	case KeyEvent.KEYCODE_BACK:
		// Back calls finish here and then still passes the key on to super below.
		exit();
		break;
	default:
		break;
	}
	return super.onKeyDown(keyCode, event);
}
// 退出当前界面
 private void exit() {
	    finish(); 
 }

}
