package com.valmezo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Walks the app as a user does: each screen is started from the Intent that the app itself sent.
 */
final class AppFlow {

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T startNext() throws Exception {
		return start(nextStarted());
	}

	/** The body of the next SMS that the app handed to the phone's SMS app, checked to go to number. */
	static String sms(String number) {
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:" + number, intent.getDataString());
		return intent.getStringExtra("sms_body");
	}

	/** The host stored under number, read as the screens read it. */
	static HostInfo stored(String number) {
		return new BSystemDB(RuntimeEnvironment.getApplication()).QueryHostByNumber(number);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static LoginActivity launch() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	static void register(LoginActivity login, String name, String password) throws Exception {
		click(login, R.id.reglist);
		ReglistActivity reglist = startNext();
		type(reglist, R.id.username, name);
		type(reglist, R.id.password, password);
		click(reglist, R.id.register);
	}

	/** Registers, logs in with "remember" ticked and returns the host list that login opens. */
	static HostList login() throws Exception {
		register(launch(), "alice", "secret");
		return login(true);
	}

	/** Starts the app again and logs in as the registered alice, with "remember" ticked or not. */
	static HostList login(boolean remember) throws Exception {
		LoginActivity login = launch();
		type(login, R.id.username, "alice");
		type(login, R.id.password, "secret");
		((CheckBox) login.findViewById(R.id.register_bt_treaty)).setChecked(remember);
		click(login, R.id.login);
		return startNext();
	}

	/** Adds a host through HostAdd and hands its result back to the list; returns HostAdd's toast or null. */
	static String addHost(HostList list, String name, String number) throws Exception {
		ShadowToast.reset();
		click(list, R.id.btn_adduser);
		Intent request = nextStarted();
		HostAdd add = start(request);
		type(add, R.id.et_hostname, name);
		type(add, R.id.et_hostnum, number);
		click(add, R.id.btn_ok);
		if (add.isFinishing())
			shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		return toast();
	}

	static String[] hostNames(HostList list) {
		ListView hosts = (ListView) list.findViewById(R.id.lv_host);
		String[] names = new String[hosts.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			View row = hosts.getAdapter().getView(i, null, hosts);
			names[i] = ((TextView) row.findViewById(R.id.tv_hostname)).getText().toString();
		}
		return names;
	}

	/** Logs in, adds a host and opens it from the list. */
	static MainHost openHost(String number) throws Exception {
		HostList list = login();
		addHost(list, "Home", number);
		ListView hosts = (ListView) list.findViewById(R.id.lv_host);
		hosts.performItemClick(null, 0, 0);
		return startNext();
	}

	/** Opens a settings screen from its button on MainHost's second page. */
	static <T extends Activity> T openSetting(MainHost main, int button) throws Exception {
		click(main, R.id.iv_moveright);
		click(main, button);
		return startNext();
	}
}
