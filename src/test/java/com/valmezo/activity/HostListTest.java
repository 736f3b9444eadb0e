/*
 * Every test registers and logs in as alice through AppFlow, adds hosts through HostAdd, then
 * checks the rows the list draws, the rows in BSystemDB and the latest toast. Editing and deleting
 * go through the dialog that a long press opens, driven by edit and save here.
 */
package com.valmezo.activity;

import static com.valmezo.activity.AppFlow.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.telrotor.database.BSystemDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The host list, adding, editing and deleting hosts. */
@RunWith(RobolectricTestRunner.class)
public class HostListTest {

	AlertDialog edit(HostList list, int position) {
		ListView hosts = (ListView) list.findViewById(R.id.lv_host);
		// Calls the long-click listener directly, with a null view, for the row at position.
		hosts.getOnItemLongClickListener().onItemLongClick(hosts, null, position, 0);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	void save(AlertDialog dialog, String name, String number) {
		((EditText) dialog.findViewById(R.id.et_hostname)).setText(name);
		((EditText) dialog.findViewById(R.id.et_hostnum)).setText(number);
		// Clears the last toast so that a toast from an earlier step is not read as this save's.
		ShadowToast.reset();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the button posted to the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tappingAHostSelectsAndOpensIt() throws Exception {
		HostList list = login();
		addHost(list, "Home", "5551");
		addHost(list, "Shop", "5552");
		assertArrayEquals(new String[] { "Home", "Shop" }, hostNames(list));
		((ListView) list.findViewById(R.id.lv_host)).performItemClick(null, 1, 0);
		// Position 1 is Shop, so m_HostId must be the decimal text of the row id stored for 5552.
		assertEquals(String.valueOf(stored("5552").getId()), ((MyApp) list.getApplication()).m_HostId);
		assertEquals(MainHost.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void hostsAreListedWhetherRememberIsTickedOrNot() throws Exception {
		register(launch(), "alice", "secret");
		// A host added after a login without remember is still listed after a login with it, and
		// again after one without.
		addHost(login(false), "Home", "5551");
		HostList list = login(true);
		assertArrayEquals(new String[] { "Home" }, hostNames(list));
		addHost(list, "Shop", "5552");
		assertArrayEquals(new String[] { "Home", "Shop" }, hostNames(list));
		assertArrayEquals(new String[] { "Home", "Shop" }, hostNames(login(false)));
	}

	@Test
	public void addHostChecksItsFields() throws Exception {
		HostList list = login();
		assertEquals(string(R.string.enterhost), addHost(list, "", "5551"));
		assertEquals(string(R.string.enterhostno), addHost(list, "Home", ""));
		// A null toast means HostAdd accepted the host without a message.
		assertNull(addHost(list, "Home", "5551"));
		// The host is stored under the account name, alice.
		assertEquals("Home", new BSystemDB(list).QueryHostList("alice").get(0).getHost_name());
		// A second host with an existing number is refused with hostnoexists, and the list keeps
		// one row.
		assertEquals(string(R.string.hostnoexists), addHost(list, "Shop", "5551"));
		assertArrayEquals(new String[] { "Home" }, hostNames(list));
	}

	@Test
	public void editSavesANewNameAndNumber() throws Exception {
		HostList list = login();
		addHost(list, "Home", "5551");
		save(edit(list, 0), "Flat", "5559");
		assertArrayEquals(new String[] { "Flat" }, hostNames(list));
		assertEquals("Flat", stored("5559").getHost_name());
	}

	@Test
	public void editRefusesAnotherHostsNameOrNumber() throws Exception {
		HostList list = login();
		addHost(list, "Home", "5551");
		addHost(list, "Shop", "5552");
		// Renaming Shop to Home, another host's name, is refused with hostnameexists.
		save(edit(list, 1), "Home", "5553");
		assertEquals(string(R.string.hostnameexists), toast());
		// Giving Shop the number 5551, which belongs to Home, is refused with hostnoexists.
		save(edit(list, 1), "Shop2", "5551");
		assertEquals(string(R.string.hostnoexists), toast());
		// After both refusals, Shop keeps its name under 5552.
		assertEquals("Shop", stored("5552").getHost_name());
		assertArrayEquals(new String[] { "Home", "Shop" }, hostNames(list));
	}

	@Test
	public void deleteRemovesTheHost() throws Exception {
		HostList list = login();
		addHost(list, "Home", "5551");
		addHost(list, "Shop", "5552");
		// The neutral button deletes the host on that row.
		edit(list, 0).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new String[] { "Shop" }, hostNames(list));
		assertNull(stored("5551"));
	}
}
