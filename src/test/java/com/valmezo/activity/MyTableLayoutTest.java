/*
 * Starts MyTableLayout through its full lifecycle. It checks that the content view's first child
 * is a TableLayout and that the options menu gets the settings item with its string title.
 */
package com.valmezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The table screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTableLayoutTest {

	@Test
	public void opensWithItsLayoutAndMenu() {
		MyTableLayout table = Robolectric.buildActivity(MyTableLayout.class).setup().get();
		ViewGroup content = (ViewGroup) table.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof TableLayout);
		// RoboMenu is an empty in-memory menu. onCreateOptionsMenu fills it, and a true return
		// means the menu is shown.
		RoboMenu menu = new RoboMenu(table);
		assertTrue(table.onCreateOptionsMenu(menu));
		assertEquals(table.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle());
	}
}
