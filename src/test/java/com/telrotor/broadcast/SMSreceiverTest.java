/*
 * Builds a two-part SMS_RECEIVED broadcast and sends it through the app. Checks that the receiver
 * joins the parts into one dialog titled dialognotice and sends DISSMISS_DIALOG to the handler set
 * on MyApp.
 */
package com.telrotor.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.valmezo.activity.MyApp;
import com.valmezo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A reply SMS from the host is shown whole. */
@RunWith(RobolectricTestRunner.class)
public class SMSreceiverTest {

	/** An SMS-DELIVER PDU from +15551 with a UCS-2 body. */
	public static byte[] pdu(String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-16BE gives two bytes per character, so "System armed, " (14 characters) becomes 28
		// bytes.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		// The last header byte is the body length in bytes, narrowed by the (byte) cast, so it
		// only fits bodies of up to 127 characters.
		out.write(new byte[] { 0x00, 0x04, 0x05, (byte) 0x91, 0x51, 0x55, (byte) 0xF1, 0x00, 0x08,
				0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00, (byte) text.length }, 0, 17);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	@Test
	public void aReplyIsShownWholeInADialog() {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		List<Integer> told = new ArrayList<Integer>();
		// A handler on the main looper records the what of every message it is sent.
		app.setDissMissHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				told.add(msg.what);
			}
		});
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu("System armed, "), pdu("zone 3 open") });
		app.sendBroadcast(sms);
		// Runs the broadcast delivery and anything it posted before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.dialognotice), shadowOf(dialog).getTitle());
		assertEquals("System armed, zone 3 open", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		// Exactly one message is expected, not one per part.
		assertEquals(List.of(MyApp.DISSMISS_DIALOG), told);
	}
}
