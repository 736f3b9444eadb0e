package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

/**
 * Screen that edits the host password, stores it and sends it in one message to the host number.
 */
public class SubSetting5 extends Activity implements View.OnClickListener
{
	Command postCmd;
	BSystemDB bdb;
	EditText et_password;
	TextView tv_title;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting5);
		initData();
	}

	void initData()
	{
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_password = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		postCmd = new Command(SubSetting5.this);
		bdb = new BSystemDB(SubSetting5.this);
		HostInfo host = getMHost();
		SetPassword(host);

	}

	void PostPassword(HostInfo host)
	{
		String password = et_password.getText().toString().trim();
		// Length is checked after trimming and only 4 to 6 characters pass; otherwise a short
		// toast is shown and nothing is stored or sent.
		if (password.length() < 4 | password.length() > 6)
		{
			Toast.makeText(getApplicationContext(), R.string.rate, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		host.setPassword(password);
		bdb.UpdateHost(host);
		String pass = postCmd.CmdPassword(SubSetting5.this,password);
		ContentUtil.sendSmsWithBody(this.getApplicationContext(),host.getHost_number(),
				pass);

	}

	void SetPassword(HostInfo host)
	{
		// With no stored password the field is prefilled with "1234".
		if (host.getPassword() != null)
		{
			et_password.setText(host.getPassword());
		} else
		{
			et_password.setText("1234");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostPassword(host);
			break;
		case R.id.btn_back:
			finish();
			break;
					
		default:
			break;
		}

	}

	@Override
	protected void onDestroy()
	{
		// bdb is still null if onCreate stopped before assigning it.
		if (bdb != null)
		{
			bdb.Close();
		}
		super.onDestroy();

	}

	HostInfo getMHost()
	{
		MyApp app = (MyApp) getApplication();
		return bdb.QueryHostById(app.m_HostId);
	}

}
