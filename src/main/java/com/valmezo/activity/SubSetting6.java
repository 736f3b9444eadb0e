package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;
import com.telrotor.wheel.widget.OnWheelChangedListener;
import com.telrotor.wheel.widget.WheelView;
import com.telrotor.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Screen for a single 0..300 second delay, shown on a button label, stored on the host record and
 * then sent to the host number.
 */
public class SubSetting6 extends Activity implements View.OnClickListener
{
	Command postCmd;
	BSystemDB bdb;
	Button btn_alonedelay;
	WheelView wv_alonedelay;
	TextView tv_title;
	private Button back;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting6);
		initData();
	}

	void initData()
	{
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_alonedelay = (Button) findViewById(R.id.btn_alonedelay);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		wv_alonedelay = (WheelView) findViewById(R.id.wv_alonydelay);
		// The adapter starts at 0, so the index equals seconds: index 30 means 30 seconds.
		wv_alonedelay.setViewAdapter(new NumericWheelAdapter(this, 0, 300));
		OnWheelChangedListener listener = new OnWheelChangedListener()
		{

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				btn_alonedelay.setText(getAloneDelayStr(wv_alonedelay
						.getCurrentItem()));

			}

		};

		wv_alonedelay.addChangingListener(listener);
		postCmd = new Command(SubSetting6.this);
		bdb = new BSystemDB(SubSetting6.this);
		HostInfo host = getMHost();
		SetAlonedelay(host);

	}

	void PostAlonedelay(HostInfo host)
	{
		String aloneTime = String.valueOf(wv_alonedelay.getCurrentItem());
		if (aloneTime.equals(""))
		{
			return;
		}
		// The record is updated before the command is built and passed on for sending.
		host.setAlonedely(aloneTime);
		bdb.UpdateHost(host);
		ContentUtil.sendSmsWithBody(this.getApplicationContext(),host.getHost_number(),postCmd.CmdAlonetime(aloneTime));

	}

	void SetAlonedelay(HostInfo host)
	{

		// With nothing stored, only the label is set to 0 and the wheel position is left as it is;
		// a non-integer stored value makes parseInt throw NumberFormatException.
		if (host.getAlonedely() != null)
		{
			int d = Integer.parseInt(host.getAlonedely());
			btn_alonedelay.setText(getAloneDelayStr(d));
			wv_alonedelay.setCurrentItem(d);
		} else
		{
			btn_alonedelay.setText(getAloneDelayStr(0));
		}
	}

	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostAlonedelay(host);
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
		if (bdb != null)
		{
			bdb.Close();
		}
		super.onDestroy();

	}

	String getAloneDelayStr(int time)
	{
		String s = "";
		// 0 and 1 use the singular unit, larger values the plural.
		if (time <= 1)
		{
			s = time + " "+ getString(R.string.Second);//"秒";
		} else
		{
			s = time + " "+ getString(R.string.Seconds);//"秒";
		}
		return s;

	}

	/**
	 * Reads the row for the application's current host id on each call; bdb must already exist.
	 */
	HostInfo getMHost()
	{
		MyApp app = (MyApp) getApplication();
		return bdb.QueryHostById(app.m_HostId);
	}

}
