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
import com.telrotor.wheel.widget.adapters.ArrayWheelAdapter;
import com.telrotor.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Screen for ring volume, picked on a two-entry wheel, and ring time, picked on a 1..9 wheel; both
 * values are stored on the host record before the message is sent.
 */
public class SubSetting4 extends Activity implements View.OnClickListener
{
	Command postCmd;
	BSystemDB bdb;
	TextView tv_ringtime;
	WheelView wv_volumn, wv_ringtime;
	TextView tv_volunm, title,volume,time;
	private Button back;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting4);
		initData();

	}

	void initData()
	{
		title = (TextView)findViewById(R.id.tv_title);
		volume = (TextView)findViewById(R.id.volume);
		time = (TextView)findViewById(R.id.time);
		
		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		tv_volunm = (TextView) findViewById(R.id.tv_ringlevel);
		tv_ringtime = (TextView) findViewById(R.id.tv_ringtime);
		wv_volumn = (WheelView) findViewById(R.id.wv_vlounm);
		wv_ringtime = (WheelView) findViewById(R.id.wv_ringtime);
		// Order matters: index 0 is Mute and 1 is High, and that index is what gets stored and
		// sent.
		String [] ST = {getString(R.string.Mute),getString(R.string.High)};//"静音","高音"
		wv_volumn.setViewAdapter(new ArrayWheelAdapter<String>(this, ST));
		OnWheelChangedListener listener = new OnWheelChangedListener()
		{

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				tv_volunm.setText(getVolumnStr(wv_volumn.getCurrentItem()));

			}

		};

		wv_volumn.addChangingListener(listener);
		// The adapter starts at 1, so the wheel index is minutes minus one: index 4 shows 5.
		wv_ringtime.setViewAdapter(new NumericWheelAdapter(SubSetting4.this, 1, 9));
		OnWheelChangedListener listener2 = new OnWheelChangedListener()
		{

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				tv_ringtime.setText(getRingtimeStr(wv_ringtime
						.getCurrentItem()));

			}

		};
		wv_ringtime.addChangingListener(listener2);
		postCmd = new Command(SubSetting4.this);
		bdb = new BSystemDB(SubSetting4.this);
		HostInfo host = getMHost();
		SetRing(host);

	}

	void PostRing(HostInfo host)
	{
		String volunm = String.valueOf(wv_volumn.getCurrentItem());
		// Adds 1 back to turn the index into minutes: index 0 is stored and sent as "1".
		String ringtime = String.valueOf(wv_ringtime.getCurrentItem() + 1);
		if (ringtime.equals(""))
		{
			return;
		}
		
		host.setVolunm(volunm);
		host.setRingtime(ringtime);
		bdb.UpdateHost(host);
		
		StringBuffer buffer = new StringBuffer();
		// The volume command goes on the first line and the ring-time command on the second.
		String volunmstr = postCmd.CmdVolumn_FR(SubSetting4.this,volunm);
		String ringstr = postCmd.CmdRingtime_FR(SubSetting4.this,ringtime);
		buffer.append(volunmstr + "\n");
		buffer.append(ringstr);
		System.out.println("volumn:" + buffer.toString());
		ContentUtil.sendSmsWithBody(this.getApplicationContext(),host.getHost_number(),
				buffer.toString());
	}

	void SetRing(HostInfo host)
	{

		if (host.getVolunm() != null)
		{
			int d = Integer.parseInt(host.getVolunm());
			tv_volunm.setText(getVolumnStr(d));
			wv_volumn.setCurrentItem(d);
		} else
		{
			// With nothing stored, volume defaults to High (index 1) and ring time to 5 minutes
			// (index 4).
			tv_volunm.setText(getVolumnStr(1));
			wv_volumn.setCurrentItem(1);
		}

		if (host.getRingtime() != null)
		{
			// The stored value is in minutes, so 1 is subtracted to get the index; a non-integer
			// makes parseInt throw NumberFormatException.
			int d = Integer.parseInt(host.getRingtime());
			tv_ringtime.setText(getRingtimeStr(d - 1));
			wv_ringtime.setCurrentItem(d - 1);
		} else
		{
			tv_ringtime.setText(getRingtimeStr(4));
			wv_ringtime.setCurrentItem(4);
		}

	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostRing(host);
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

	String getVolumnStr(int volumn)
	{
		String s = "";
		// Any value other than 0 or 1 yields an empty label.
		switch (volumn)
		{
		case 0:
			s = getString(R.string.Mute);//"静音";
			break;
		case 1:
			s = getString(R.string.High);//"高音";
			break;
		default:
			s = "";
			break;
		}
		return s;
	}

	/**
	 * Takes a wheel index, not minutes: index 0 gives "1" with the singular unit, higher indexes
	 * the plural.
	 */
	String getRingtimeStr(int ring)
	{
		String s = "";
		if (ring < 1)
		{
			s = ring + 1 +" "+ getString(R.string.Minute);//"分";
		} else
		{
			s = ring + 1 +" "+ getString(R.string.Minutes);//"分";
		}

		return s;
	}

	String getLoacl()
	{
		return getResources().getConfiguration().locale.getLanguage();
	}

	HostInfo getMHost()
	{
		MyApp app = (MyApp) getApplication();
		return bdb.QueryHostById(app.m_HostId);
	}

}
