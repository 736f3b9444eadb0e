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
 * Screen for two times, each picked on a 0..300 wheel, stored on the host record and sent as one
 * two-line message to the host number.
 */
public class SubSetting3 extends Activity implements View.OnClickListener
{

	Command postCmd;
	BSystemDB bdb;
	TextView tv_delaytime;
	WheelView wv_delaytime, wv_exittime;
	TextView tv_exittime;
	private Button back;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting3);
		initData();
	}

	void initData()
	{
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		tv_delaytime = (TextView) findViewById(R.id.tv_delaytime);
		tv_exittime = (TextView) findViewById(R.id.tv_exit);
		wv_delaytime = (WheelView) findViewById(R.id.wv_delaytime);
		// The adapter starts at 0, so the wheel index is the seconds value itself: index 45 means
		// 45 seconds.
		wv_delaytime.setViewAdapter(new NumericWheelAdapter(this, 0, 300));
		OnWheelChangedListener listener = new OnWheelChangedListener()
		{

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				tv_delaytime.setText(getDelaytimeStr(wv_delaytime
						.getCurrentItem()));

			}

		};

		wv_delaytime.addChangingListener(listener);

		wv_exittime = (WheelView) findViewById(R.id.wv_exit);
		wv_exittime.setViewAdapter(new NumericWheelAdapter(SubSetting3.this, 0, 300));
		OnWheelChangedListener listener2 = new OnWheelChangedListener()
		{

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				tv_exittime.setText(getExittimeStr(wv_exittime.getCurrentItem()));

			}

		};
		wv_exittime.addChangingListener(listener2);
		postCmd = new Command(SubSetting3.this);
		// Must be created before getMHost, which queries through bdb.
		bdb = new BSystemDB(SubSetting3.this);
		HostInfo host = getMHost();
		SetDelaytime(host);
	}

	/**
	 * The delay command goes on the first line and the exit command on the second; the stored
	 * values are the same index strings used to build them.
	 */
	void PostDelaytime(HostInfo host)
	{
		String delaytime = String.valueOf(wv_delaytime.getCurrentItem());
		String exittime = String.valueOf(wv_exittime.getCurrentItem());
		if (delaytime.equals("") || exittime.equals(""))
		{
			return;
		}
		StringBuffer buffer = new StringBuffer();
		String delay = postCmd.CmdDelaytime(SubSetting3.this,delaytime);
		String exit = postCmd.CmdExittime(SubSetting3.this,exittime);
		buffer.append(delay + "\n");
		buffer.append(exit);
		host.setDelaytime(delaytime);
		host.setExittime(exittime);
		bdb.UpdateHost(host);
		System.out.println("延时和退出:" + buffer.toString());
		ContentUtil.sendSmsWithBody(this.getApplicationContext(), host.getHost_number(),
				buffer.toString());
	}

	void SetDelaytime(HostInfo host)
	{

		// A null stored value shows 0; a stored value that isn't an integer makes parseInt throw
		// NumberFormatException.
		if (host.getDelaytime() != null)
		{
			int d = Integer.parseInt(host.getDelaytime());
			tv_delaytime.setText(getDelaytimeStr(d));
			wv_delaytime.setCurrentItem(d);
		} else
		{
			tv_delaytime.setText(getDelaytimeStr(0));
			wv_delaytime.setCurrentItem(0);
		}

		if (host.getExittime() != null)
		{
			int d = Integer.parseInt(host.getExittime());
			tv_exittime.setText(getExittimeStr(d));
			wv_exittime.setCurrentItem(d);
		} else
		{
			tv_exittime.setText(getExittimeStr(0));
			wv_exittime.setCurrentItem(0);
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

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostDelaytime(host);
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
		

	}

	/**
	 * Only values above 1 take the plural unit, so 0 and 1 both read as singular.
	 */
	String getDelaytimeStr(int time)
	{
		String s ="";
		if (time <= 1)
		{
			s = time + " "+ getString(R.string.Second);//"秒";
		}
		else
		{
			s = time + " "+ getString(R.string.Seconds);//"秒";
		}
		return s;
	}

	String getExittimeStr(int time)
	{
		String s ="";
		if (time <= 1)
		{
			s = time + " "+ getString(R.string.Second);//"秒";
		}
		else
		{
			s = time + " "+ getString(R.string.Seconds);//"秒";
		}
		return s;
	}

	/**
	 * Looked up again on every call by the application's current host id, so OK works on the row
	 * as stored at that moment.
	 */
	HostInfo getMHost()
	{
		MyApp app = (MyApp) getApplication();
		return bdb.QueryHostById(app.m_HostId);
	}
}
