/*
 * Builds the second MainHost page from activity_tab2. Each of the nine settings buttons carries
 * its screen class as a tag, and a click on one starts that activity. The talk, message and
 * delete-RFID buttons instead hand a MainHost.MainHostCmd to the host activity, but only when that
 * activity implements SendCmdListener.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrotor.utils.SendCmdListener;

/**
 * Second page of MainHost: the host's settings screens, and the talk, leave-message and
 * delete-RFID commands.
 */
public class TabActivity2 extends Fragment implements View.OnClickListener {

	/**
	 * Each settings button opens the screen at the same index.
	 */
	private static final int[] settingButtons = { R.id.btn_zones, R.id.btn_rfidsms,
			R.id.btn_delaytime, R.id.btn_siren, R.id.btn_password, R.id.btn_alone,
			R.id.btn_language, R.id.btn_rfid, R.id.btn_onekey };
	/**
	 * Must match settingButtons in length and order; a shorter array makes onCreateView throw
	 * ArrayIndexOutOfBoundsException. Index 7 opens SubSetting9 and index 8 opens SubSetting10.
	 */
	private static final Class<?>[] settingScreens = { SubSetting1.class, SubSetting2.class,
			SubSetting3.class, SubSetting4.class, SubSetting5.class, SubSetting6.class,
			SubSetting7.class, SubSetting9.class, SubSetting10.class };

	/**
	 * Set in onAttach; stays null when the activity is not a SendCmdListener.
	 */
	SendCmdListener onclick;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_tab2, container, false);
		for (int i = 0; i < settingButtons.length; i++) {
			View button = view.findViewById(settingButtons[i]);
			// Storing the class as the tag lets onClick's default branch open the screen without a
			// second lookup by id.
			button.setTag(settingScreens[i]);
			button.setOnClickListener(this);
		}
		view.findViewById(R.id.btn_talk).setOnClickListener(this);
		view.findViewById(R.id.btn_message).setOnClickListener(this);
		view.findViewById(R.id.btn_delerfid).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_talk:
			// With no listener, the command buttons do nothing.
			if (onclick != null)
				onclick.onSendCmdListener(MainHost.MainHostCmd.Monitor);
			break;
		case R.id.btn_message:
			if (onclick != null)
				onclick.onSendCmdListener(MainHost.MainHostCmd.LeveMessage);
			break;
		case R.id.btn_delerfid:
			if (onclick != null)
				onclick.onSendCmdListener(MainHost.MainHostCmd.DeleRfid);
			break;
		default:
			// This relies on every other clicked view carrying a Class tag; only the nine settings
			// buttons are wired this way.
			startActivity(new Intent(getActivity(), (Class<?>) v.getTag()));
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// A host activity without SendCmdListener throws ClassCastException here, which is
			// caught so that onclick is left null.
			onclick = (SendCmdListener) activity;
		} catch (Exception e) {
			onclick = null;
		}
		super.onAttach(activity);
	}
}
