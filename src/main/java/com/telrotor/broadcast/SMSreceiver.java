/*
 * Reacts to incoming SMS broadcasts. When the action is SMS_RECEIVED, it decodes every PDU in the
 * intent extras and joins the message bodies in order. It then closes the progress dialog held by
 * MyApp and shows the text in an alert built from the dialog_message layout. The context handed to
 * onReceive is stored in a field, and both helpers depend on it, so onReceive has to set it first.
 */
package com.telrotor.broadcast;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmezo.activity.MyApp;
import com.valmezo.activity.R;

public class SMSreceiver extends BroadcastReceiver {
	
	public static final String BroadcastReceiver = "com.ssg.broadcast.SMSreceiver";
	/**
	 * Compared with the intent action, so broadcasts with any other action are ignored.
	 */
	private static final String mACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * Set at the start of each handled onReceive. showDialog and dissMissProgressDialog read it
	 * from here.
	 */
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(mACTION)) {

			this.context = context;
			StringBuilder sb = new StringBuilder();
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// One entry per message part. A long text split into three parts arrives as three
				// PDUs.
				Object[] pdus = (Object[]) bundle.get("pdus");
				SmsMessage msg[] = new SmsMessage[pdus.length];
				for (int i = 0; i < pdus.length; i++) {

					msg[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				}
				// Appending the parts in array order rebuilds a multi-part message as a single
				// string.
				for (SmsMessage currentMsg : msg) {
					sb.append(currentMsg.getDisplayMessageBody());
				}

				// The progress dialog is closed before the reply is shown, so the two dialogs do
				// not overlap.
				dissMissProgressDialog();

				showDialog(sb.toString());

			}
		}

	}

	/**
	 * The inflated view's tv_message TextView carries the text. The title and button come from
	 * string resources.
	 */
	void showDialog(String str) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_message, null);
		TextView tv = (TextView) dialogView.findViewById(R.id.tv_message);
		tv.setText(str);
		new AlertDialog.Builder(context).setTitle(R.string.dialognotice)
				.setView(dialogView)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					// The listener is empty, so pressing OK only does the builder's default
					// dismissal.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	/**
	 * The dialog lives on the application object, so any component with a context can close it.
	 */
	void dissMissProgressDialog() {
		((MyApp) context.getApplicationContext()).dissMissDialog();
	}

}
