/*
 * Sends one text message per task and, after a fixed wait, asks a shared Handler to move on to the
 * next task. Start sends at once through SmsManager, then schedules delayRunnable after postDelay
 * milliseconds. When that runnable fires, it posts NEXT_TASK to the handler, and Stop cancels that
 * pending callback. The handler must be set with SetHanlder before Start, or Start does nothing.
 */
package com.telrotor.taskqueueasync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;

/**
 * @detail 短信简单队列任务&循环定时发送
 */

public class SmsTask {
	
	Context context;
	Handler m_MainHandler;
	String host_number,post_msg;
	//无回馈,默认10秒
	int postDelay=10*1000;
	
	/**
	 * These are the intent actions for the sent and delivery-report broadcasts; sendSMS wraps each
	 * in a PendingIntent with request code 0.
	 */
	String SENT="SMS_SENT";
	String DELIVERED="SMS_DELIVERED";
	
	public SmsTask(Context context){
		this.context=context;
	}

	public void SetHanlder(Handler nHandler){
		m_MainHandler=nHandler;
	}
	
	public void setHostNumber(String strNumber){
		host_number=strNumber;
	}
	
	public void setPostMSG(String strMSG){
		post_msg=strMSG;
	}
	
	public void Start(){
		if(m_MainHandler !=null){
			sendSMS(host_number, post_msg);
			// Only this timer advances the queue, not the sent or delivered broadcasts, so each
			// task takes 10*1000 = 10000 ms whatever the send outcome.
			m_MainHandler.postDelayed(delayRunnable, postDelay);
		}
	}
	
	public void Stop(){
		if(m_MainHandler !=null){
			m_MainHandler.removeCallbacks(delayRunnable);
		}
	}
	
	public  String toString() {
		String stringbuffer = "";
		stringbuffer= "host_number:"+host_number+ "\r\n";
		stringbuffer+="post_msg:"+post_msg+"\r\n";
		return "SmsTask\r\n"+stringbuffer;
	}
	
	/**发送短信
	 * @param phoneNumber
	 * @param message
	 */
	private void sendSMS(String phoneNumber,String message){
		System.out.println("----------------->"+message);
		
		try{
		
			PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);  
			PendingIntent dpi = PendingIntent.getBroadcast(context, 0, new Intent(DELIVERED), 0);  		  		
			SmsManager sms = SmsManager.getDefault();  
			sms.sendTextMessage(phoneNumber, null, message, pi, dpi);
		}
		catch(Exception e){
			// A failed send is only printed; Start still schedules the timer, so the queue keeps
			// going.
			e.printStackTrace();
		}
		
	}
	
	//无回馈,默认10秒
	Runnable delayRunnable=new Runnable()
	{
		@Override
		public void run() {
			// NEXT_TASK is handled by TaskManager's background handler, which stops this task and
			// starts the next queued one.
			if(m_MainHandler !=null)
				m_MainHandler.sendEmptyMessage(TaskManager.NEXT_TASK);
		}
		
	};
}
