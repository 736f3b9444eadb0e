/*
 * Runs a queue of SmsTask objects one after another. Start takes the first task and posts
 * ON_START; each task, after its delay, calls Next, which stops it and takes the following one,
 * posting ON_END once the queue is empty. Stop and onDestory cancel the current task, clear the
 * queue and post ON_END.
 */
package com.telrotor.taskqueue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * SMS 群发
 */
public class TaskManager {
	SmsTask m_task;
	LinkedBlockingQueue<SmsTask> m_list = null;
	OnBeginListener onBeginListener;
	OnEndListener onEndListener;
	/**
	 * index counts tasks started since Start and total is the queue size at Start; onDestory
	 * resets both to -1 and 0.
	 */
	int index = -1;
	int total = 0;
	String TAG = "LOOPER";
	public TaskManager(Context context) {
		this.context = context;
	}

	public void AddTaskQueue(LinkedBlockingQueue<SmsTask> list) {
		this.m_list = list;
	}

	public void SetOnBeginListener(OnBeginListener listener) {
		this.onBeginListener = listener;
	}

	public void SetOnEndListener(OnEndListener listener) {
		this.onEndListener = listener;
	}

	public void Start() {
		synchronized (this) {
			try {
				if (m_list == null || m_list.size() < 1)
					return;
				index = 0;
				total = m_list.size();
				// take removes the head, so the queue then holds only tasks not yet started; the
				// size check above keeps take from blocking.
				DoTastk(m_list.take());
				OnListenerHanlder.sendEmptyMessage(ON_START);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void Stop() {
		synchronized (this) {
			try {
				if(m_task!=null)
				{
					m_task.Stop();
					m_task=null;
				}
				if (m_list != null)
					m_list.clear();

				OnListenerHanlder.sendEmptyMessage(ON_END);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void Next() {
		synchronized (this) {
			try {
				if(m_task!=null)
				    m_task.Stop();
				if (m_list == null) {
					OnListenerHanlder.sendEmptyMessage(ON_END);
					return;
				}

				if (m_list.size() < 1) {
					OnListenerHanlder.sendEmptyMessage(ON_END);
					return;
				}

				DoTastk(m_list.take());

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With three tasks, index is 1 after Start, 2 after the first Next and 3 after the second, so
	 * this is true while the third task runs.
	 */
	public Boolean DoLastTask() {
		return index == total ? true : false;
	}

	/**
	 * Stop does not reset total, so this stays true after Stop until onDestory.
	 */
	public Boolean DoInBackground() {
		return total > 0 ? true : false;
	}

	public void onDestory() {
		try {
			synchronized (this) {
				if (m_task != null){
				    m_task.Stop();
				    m_task=null;
				    }
		
				if (m_list != null)
				  m_list.clear();

				index = -1;
				total = 0;
				OnListenerHanlder.sendEmptyMessage(ON_END);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
}

	public SmsTask BulidTask(String host_number,String post_msg) {

		SmsTask item = new SmsTask(context);
		item.setHostNumber(host_number);
		item.setPostMSG(post_msg);
		item.SetHanlder(this);
		return item;
	}

	void DoTastk(SmsTask task) {
		m_task = task;
		m_task.Start();
		// index is raised after Start, so it counts tasks begun, not finished.
		index++;
	}

	public static final int START_TASK = 0;
	public static final int EXECUTE_TASK = 1;
	public static final int FINISH_TASK = 4;
	public static final int STOP_TASK = 3;
	public static final int NEXT_TASK = 2;

	public static final int ON_START = 10;
	public static final int ON_END = 11;
	Context context;
	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so the listener
	 * callbacks run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler OnListenerHanlder = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ON_START:
				if (onBeginListener != null)
					onBeginListener.OnStart();
				break;
			case ON_END:
				if (onEndListener != null)
					onEndListener.OnEnd();
				break;
			default:
				break;
			}

		}
	};

}
