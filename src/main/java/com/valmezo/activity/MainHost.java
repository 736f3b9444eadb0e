/*
 * Shows two fragment pages in a ViewPager kept in step with a FragmentTabHost, and sends SMS
 * commands to the alarm host whose id is held in MyApp.m_HostId. TabsAdapter owns both directions
 * of the sync: a tab change moves the pager, and a page change selects the tab. The host record is
 * read from BSystemDB on each command. Arm, stay and disarm also write the sent command string
 * back as the host's status. The activity registers its handler with MyApp while it is alive and
 * removes it in onDestroy.
 */
package com.valmezo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;
import com.telrotor.utils.SendCmdListener;
import com.telrotor.utils.UDPSocket;

import java.util.ArrayList;

public class MainHost extends FragmentActivity implements View.OnClickListener,
		SendCmdListener {
	String TAG = "S3Alarm";

	FragmentTabHost mTabHost;
	ViewPager mViewPage;
	TabsAdapter mTabsAdapter;
	TextView tv_title;

	Handler handler = new Handler();

	/**
	 * Values passed in through onSendCmdListener; each one maps to exactly one Command string in
	 * the switch there.
	 */
	public enum MainHostCmd {
		Arm, Stay, Disarm, LeveMessage, Monitor, DeleRfid
	}

	BSystemDB bdb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_host);
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);

		findViewById(R.id.btn_query).setOnClickListener(this);
		findViewById(R.id.iv_moveleft).setOnClickListener(this);
		findViewById(R.id.iv_moveright).setOnClickListener(this);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any tab is added; the loop below adds tabs through the adapter.
		mTabHost.setup(this, getSupportFragmentManager());
		mViewPage = (ViewPager) findViewById(R.id.pager);
		// The constructor sets the pager's adapter and both listeners, so the adapter has to exist
		// before the loop adds tabs to it.
		mTabsAdapter = new TabsAdapter(this, mTabHost, mViewPage);

		/**
		 * 通过viewpager显示tab。
		 */

		{
			// Each class is added once, through the adapter, which also adds its tab to the tab host,
			// with its index as tag ("0", "1"). Tab index and pager position must stay equal.
			int i = 0;
			// With the two classes in fragments, this yields tabs tagged "0" and "1" at pager
			// positions 0 and 1.
			for (Class cla : fragments) {
				mTabsAdapter.addTab(mTabHost.newTabSpec(i + "").setIndicator(i + ""), cla, null);
				i++;
			}
			mTabHost.setCurrentTab(0);
		}
		// Created after the tabs but before any click can reach onClick or onSendCmdListener, both
		// of which use it; it is closed in onDestroy.
		bdb = new BSystemDB(this);
		((MyApp) getApplication()).setDissMissHandler(dissMissDialogHandler);
	}

	/**
	 * Fragment切换的匹配数组
	 */
	private final Class[] fragments = { TabActivity1.class, TabActivity2.class };

	/**
	 * Keeps the TabHost and the ViewPager in sync.
	 */
	public static class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener,
			ViewPager.OnPageChangeListener {

		/**
		 * Per-page record of the fragment class and its arguments. The tag is accepted but not
		 * stored, because a page is found by its index in mTabs.
		 */
		static final class TabInfo {
			private final Class clss;
			private final Bundle args;

			TabInfo(String _tag, Class _class, Bundle _args) {
				clss = _class;
				args = _args;
			}
		}

		/**
		 * Gives each tab an empty view of zero minimum size, so the tab host shows nothing itself
		 * and the ViewPager shows the real page.
		 */
		static class DummyTabFactory implements TabHost.TabContentFactory {
			private final Context mContext;

			/**
			 * Instantiates a new Dummy tab factory.
			 * 
			 * @param context
			 *            the context
			 */
			public DummyTabFactory(Context context) {
				mContext = context;
			}

			@Override
			public View createTabContent(String tag) {
				View v = new View(mContext);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		}

		private final Context mContext;
		private final TabHost mTabHost;
		private final ViewPager mViewPager;
		/**
		 * List order defines pager positions, and these match tab indices because addTab appends
		 * here and to the tab host together.
		 */
		private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

		/**
		 * Instantiates a new Tabs adapter.
		 * 
		 * @param activity
		 *            the activity
		 * @param tabHost
		 *            the tab host
		 * @param pager
		 *            the pager
		 */
		public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
			// The pager's fragments are managed by the hosting activity's support FragmentManager.
			super(activity.getSupportFragmentManager());
			mContext = activity;
			mTabHost = tabHost;
			mViewPager = pager;

			// タブがクリックされた時に呼び出されるリスナのコールバック登録
			mTabHost.setOnTabChangedListener(this);

			// ViewPageにadap登録
			mViewPager.setAdapter(this);

			// ViewPageに変化リスナ登録
			mViewPager.setOnPageChangeListener(this);
		}

		/**
		 * Add tab.
		 * 
		 * @param tabSpec
		 *            the tab spec
		 * @param clss
		 *            the clss
		 * @param args
		 *            the args
		 */
		public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
			tabSpec.setContent(new DummyTabFactory(mContext));
			String tag = tabSpec.getTag();

			TabInfo info = new TabInfo(tag, clss, args);
			mTabs.add(info);
			mTabHost.addTab(tabSpec);

			// Tells the pager that getCount has grown, so the new page becomes reachable.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mTabs.size();
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo info = mTabs.get(position);
			// Builds a new fragment from the stored class name and args. FragmentPagerAdapter
			// calls this only for a position that has no fragment yet.
			return Fragment.instantiate(mContext, info.clss.getName(), info.args);
		}

		/**
		 * The Tab host(タブの切り替え決定される時に呼び出す)コールバック
		 */
		@Override
		public void onTabChanged(String tag) {
			// The tab index is used directly as the pager position. If the user taps tab 1, the
			// pager moves to page 1.
			int position = mTabHost.getCurrentTab();
			mViewPager.setCurrentItem(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// When TabHost changes current tab, it also takes care about
			// putting focus on it when not in touch mode.
			// This tries to prevent this from pulling focus out of our
			// ViewPager.
			TabWidget widget = mTabHost.getTabWidget();
			int oldFocusability = widget.getDescendantFocusability();
			widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// This triggers onTabChanged, which calls setCurrentItem with the same position, so
			// the two listeners settle on one value.
			mTabHost.setCurrentTab(position);
			// Restores the earlier focus setting, so blocking focus only lasts for the tab switch.
			widget.setDescendantFocusability(oldFocusability);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			MyApp app = ((MyApp) getApplication());
			// Takes the SMS number from the host record for the current id and sends it the
			// query-settings command.
			String num_query = bdb.QueryHostById(app.m_HostId).getHost_number();
			String Query = Command.QuerySettings();
			sendSMS(num_query, Query);
			break;
		case R.id.iv_moveleft:
			int curItem = mTabHost.getCurrentTab();
			// On the first tab, the left arrow closes the activity; on tab 1 it moves to tab 0.
			if (curItem > 0) {
				mTabHost.setCurrentTab(--curItem);
			} else {
				finish();
			}
			break;
		case R.id.iv_moveright:
			int curItem_ = mTabHost.getCurrentTab();
			// Moves right only from tab 0 to tab 1, the last of the two tabs; on tab 1 it does
			// nothing.
			if (curItem_ < 1) {
				mTabHost.setCurrentTab(++curItem_);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Starts the UDP receiver once, then sends to the ip and port saved under the "address"
	 * preferences. Integer.valueOf throws NumberFormatException if the stored port is not numeric.
	 */
	private void sendWifiSMS(byte[] serviceAddr, byte[] Body) {
		UDPSocket udp = UDPSocket.getInstance();

		if (!udp.getReceiveIsStart()) {
			udp.receive();
		}
		String ip = TelroTorPreference.getStr(this, "address", "ip");
		String portStr = TelroTorPreference.getStr(this, "address", "port");
		int port = Integer.valueOf(portStr);
		udp.sendMessage(ip, port, serviceAddr, Body);
	}

	private void sendSMS(String Address, String Body) {
		// Every command from this screen goes out as an SMS through ContentUtil, using the
		// application context.
		ContentUtil.sendSmsWithBody(getApplicationContext(), Address, Body);
	}

	@Override
	protected void onDestroy() {
		if (bdb != null)
			bdb.Close();
		((MyApp) getApplication()).setDissMissHandler(null);
		super.onDestroy();
	}

	/**
	 * Receives the messages that MyApp.dissMissDialog sends; every message falls through to
	 * default and is passed to super.
	 */
	@SuppressLint("HandlerLeak")
	Handler dissMissDialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onSendCmdListener(MainHostCmd cmd) {
		// The host record is read once per command, and its number is used as the SMS address in
		// each case.
		HostInfo host = getMHost();
		switch (cmd) {
		case Arm:
			sendSMS(host.getHost_number(), Command.Arming());
			// After sending, the same command string is stored as the host's status, so arm, stay
			// and disarm each leave their command in the database.
			setArmStatues(Command.Arming());
			break;
		case Stay:
			sendSMS(host.getHost_number(), Command.Athome());
			setArmStatues(Command.Athome());
			break;
		case Disarm:
			sendSMS(host.getHost_number(), Command.Disarming());
			setArmStatues(Command.Disarming());
			break;
		// Leave-message, monitor and delete-RFID only send their SMS and change no stored state.
		case LeveMessage:
			sendSMS(host.getHost_number(), Command.LeaveMessage());
			break;
		case Monitor:
			sendSMS(host.getHost_number(), Command.Talk());
			break;
		case DeleRfid:
			sendSMS(host.getHost_number(), Command.DeleteRFID());
			break;
		}
	}

	/**
	 * Reloads the host rather than reusing the caller's copy, sets the status field, and writes
	 * the whole record back.
	 */
	void setArmStatues(String cmd) {
		HostInfo host = getMHost();
		host.setAthome(cmd);
		bdb.UpdateHost(host);
	}

	HostInfo getMHost() {
		MyApp app = ((MyApp) getApplication());
		// Each call runs a new query for the id currently held in MyApp, so a changed id takes
		// effect at once.
		return (bdb.QueryHostById(app.m_HostId));
	}

}
