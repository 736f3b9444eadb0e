/*
 * Single-method callback that receives a MainHost.MainHostCmd value.
 */
package com.telrotor.utils;

import com.valmezo.activity.MainHost;

public interface SendCmdListener {
	public void onSendCmdListener(MainHost.MainHostCmd cmd);
}
