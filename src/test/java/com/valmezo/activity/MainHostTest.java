/*
 * Drives MainHost through the AppFlow helpers. Each test opens the screen for host "5551", clicks
 * views by id and compares the command text the host is expected to receive, or the stored host
 * record, with the expected value. One test reopens the screen to check that the stored choice is
 * shown by colour. Another moves across the pager's two pages with the arrow buttons, the tab host
 * and the pager itself.
 */
package com.valmezo.activity;

import static com.valmezo.activity.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainHost's commands, its query and its two pages. */
@RunWith(RobolectricTestRunner.class)
public class MainHostTest {

	/**
	 * Checked and unchecked choices differ only in text colour (block_press against block_normal),
	 * so the tests compare colours instead of a checked state.
	 */
	int textColor(MainHost main, int id) {
		return ((TextView) main.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void armAtHomeAndDisarmSendTheirCommands() throws Exception {
		MainHost main = openHost("5551");
		click(main, R.id.id1);
		assertEquals("1", sms("5551"));
		click(main, R.id.id2);
		assertEquals("2", sms("5551"));
		click(main, R.id.id3);
		assertEquals("0", sms("5551"));
		// Only the last of the three clicks is expected in the stored record: id3's "0".
		assertEquals("0", stored("5551").getAthome());
	}

	@Test
	public void theStoredChoiceShowsCheckedWhenThePageOpensAgain() throws Exception {
		MainHost main = openHost("5551");
		click(main, R.id.id2);
		// The intent is built before finish(), so the reopened screen is a new instance and can
		// only get the choice from storage.
		Intent again = new Intent(main, MainHost.class);
		main.finish();
		MainHost reopened = start(again);
		int checked = reopened.getResources().getColor(R.color.block_press);
		assertEquals(checked, textColor(reopened, R.id.tv_athome));
		assertEquals(reopened.getResources().getColor(R.color.block_normal), textColor(reopened, R.id.tv_arm));
	}

	@Test
	public void queryAsksForTheSettings() throws Exception {
		MainHost main = openHost("5551");
		click(main, R.id.btn_query);
		assertEquals("00", sms("5551"));
	}

	@Test
	public void arrowsMoveBetweenThePagesAndLeftOnTheFirstCloses() throws Exception {
		MainHost main = openHost("5551");
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		click(main, R.id.iv_moveright);
		assertEquals(1, pager.getCurrentItem());
		click(main, R.id.iv_moveleft);
		assertEquals(0, pager.getCurrentItem());
		// Switching the tab by its tag "1" is expected to move the pager as well, so tabs and
		// pager stay in step.
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		click(main, R.id.iv_moveright);
		tabs.setCurrentTabByTag("1");
		assertEquals(1, pager.getCurrentItem());
		click(main, R.id.iv_moveleft);
		assertEquals(0, pager.getCurrentItem());
		// After a direct pager move to page 1, a left click is expected to step back and leave the
		// activity running.
		pager.setCurrentItem(1);
		click(main, R.id.iv_moveleft);
		assertEquals(0, pager.getCurrentItem());
		assertFalse(main.isFinishing());
		// The activity finishes only on a left click made while page 0 is showing.
		click(main, R.id.iv_moveleft);
		assertTrue(main.isFinishing());
	}

	@Test
	public void secondPageSendsTalkLeaveMessageAndDeleteRfid() throws Exception {
		MainHost main = openHost("5551");
		// Talk, message and RFID delete are on the second page, so the test moves right first.
		click(main, R.id.iv_moveright);
		click(main, R.id.btn_talk);
		assertEquals("3", sms("5551"));
		click(main, R.id.btn_message);
		assertEquals("4", sms("5551"));
		click(main, R.id.btn_delerfid);
		assertEquals("22", sms("5551"));
	}
}
