/*
 * Drives LoginActivity and ReglistActivity through AppFlow, checking the account_number
 * preferences, the latest toast and which activity was started.
 */
package com.valmezo.activity;

import static com.valmezo.activity.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering an account and logging in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	SharedPreferences accounts() {
		// Mode 0 is MODE_PRIVATE, the same file the screens write.
		return RuntimeEnvironment.getApplication().getSharedPreferences("account_number", 0);
	}

	@Test
	public void registerSavesTheAccount() throws Exception {
		register(launch(), "alice", "secret");
		assertEquals("alice", accounts().getString("account", null));
		assertEquals("secret", accounts().getString("password", null));
		assertEquals(string(R.string.account_success), toast());
	}

	@Test
	public void registerWithAnEmptyFieldSavesNothing() throws Exception {
		// A password of spaces only is refused like an empty one, and nothing is stored.
		register(launch(), "alice", "  ");
		assertEquals(string(R.string.account_password_no), toast());
		assertNull(accounts().getString("account", null));
	}

	@Test
	public void loginOpensHostListOnlyForTheRegisteredPair() throws Exception {
		LoginActivity login = launch();
		register(login, "alice", "secret");
		type(login, R.id.username, "alice");
		type(login, R.id.password, "");
		click(login, R.id.login);
		assertEquals(string(R.string.account_password_no), toast());
		type(login, R.id.password, "wrong");
		click(login, R.id.login);
		assertEquals(string(R.string.AccountPadError), toast());
		// register already took the ReglistActivity intent through startNext, so null here means
		// that the wrong password started nothing.
		assertNull(nextStarted());
		type(login, R.id.password, "secret");
		click(login, R.id.login);
		assertEquals(HostList.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void rememberFillsTheFieldsOnTheNextStart() throws Exception {
		// login() ticks remember, so a fresh LoginActivity starts with both fields filled.
		login();
		LoginActivity again = launch();
		assertEquals("alice", text(again, R.id.username));
		assertEquals("secret", text(again, R.id.password));
	}
}
