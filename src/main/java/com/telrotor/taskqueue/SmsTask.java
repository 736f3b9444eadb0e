/*
 * Wraps one outgoing SMS as a step of a TaskManager queue. Start sends the text through the
 * platform SmsManager and schedules delayRunnable on its own Handler; when that fires it calls the
 * manager's Next, which stops this task and starts the following one. Stop cancels the pending
 * call.
 */
package com.telrotor.taskqueue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;

import com.telrotor.data.TelroTorPreference;
import com.telrotor.utils.UDPSocket;

/**
 * Sends one SMS to the host, then after postDelay hands over to the
 * next task of the TaskManager.
 */
public class SmsTask {
	/**
	 * Milliseconds between sending and asking the manager for the next task.
	 */
	int postDelay = 30000; //30second
	TaskManager m_MainHandler;
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	String host_number;
	String post_msg;
	/**
	 * A no-argument Handler binds to the constructing thread's Looper, so tasks must be built on a
	 * thread that has one.
	 */
	Handler hanlder=new Handler();
	Context context;
	public SmsTask(Context context) {
		this.context = context;
	}

	public void SetHanlder(TaskManager manager) {
		this.m_MainHandler = manager;
	}

	public void setHostNumber(String value) {
		this.host_number = value;
	}

	public void setPostMSG(String value) {
		this.post_msg = value;
	}


	Runnable delayRunnable=new Runnable() {
		
		@Override
		public void run() {
			if(m_MainHandler!=null){
				m_MainHandler.Next();
			    }
			
		}
	};
	public void Start() {
		// Without a manager nothing is sent, so a task not given SetHanlder, as BulidTask does,
		// stays inert.
		if (m_MainHandler != null) {
			sendSMS(host_number, post_msg);
			hanlder.postDelayed(delayRunnable, postDelay);
		   }
	}

	public void Stop() {
		if (m_MainHandler != null) {
			hanlder.removeCallbacks(delayRunnable);
		}
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("SmsTask\r\n");
		builder.append("host_number:" + host_number + "\r\n");
		builder.append("post_msg:" + post_msg + "\r\n");
		return builder.toString();
	}

	private void sendWifiSMS(byte[] command, byte[] data) {
		
		if(!UDPSocket.getInstance().getReceiveIsStart()){
			UDPSocket.getInstance().receive();
		}
		String ip = TelroTorPreference.getStr(context, "address", "ip");
		int port = Integer.valueOf(TelroTorPreference.getStr(context, "address", "port"));
		UDPSocket.getInstance().sendMessage(ip, port, command, data);
	}
	
	/**
	 * Any exception from sending is only printed, and Start still schedules the delay afterwards,
	 * so a failed send does not stall the queue.
	 */
	private void sendSMS(String phoneNumber, String message) {
		try {
			PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
					new Intent(SENT), 0);

			PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
					new Intent(DELIVERED), 0);

			SmsManager sms = SmsManager.getDefault();
			sms.sendTextMessage(phoneNumber, null, message.toString(), null,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
