/*
 * Runs a queue of SmsTask objects one at a time on a dedicated background Looper thread. The
 * constructor starts MainThread and blocks on a latch until m_Handler exists, so BulidTask can
 * give that handler to each task. Start, Stop and Next post START_TASK, STOP_TASK and NEXT_TASK to
 * it. Each running task later posts NEXT_TASK itself, which chains through the queue until it is
 * empty. Start and end events go to OnListenerHanlder, bound to the constructing thread's Looper,
 * which calls the begin and end listeners there.
 */
package com.telrotor.taskqueueasync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telrotor.taskqueue.OnBeginListener;
import com.telrotor.taskqueue.OnEndListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @detail 短信任务管理
 */
public class TaskManager {
	
	//开始
	public final static int START_TASK=0;
	//执行
	public final static int EXECUTE_TASK=1;
	//继续-NEXT
	public final static int NEXT_TASK=2;
	//停止
	public final static int STOP_TASK=3;
	//结束-暂未用
	public final static int FINISH_TASK=4;
	
	//开始队列
	public final static int ON_START=10;
	//结束队列
	public final static int ON_END=11;
	
	//外部上下文
	Context context;
	//任务队列
	LinkedBlockingQueue<SmsTask> lst=null;
	//当前任务
	private SmsTask currentTask;
	
	//handler
	public Handler m_Handler;
	//后台Handler就绪后,构造才返回
	CountDownLatch handlerReady=new CountDownLatch(1);
	
	//for debug
	String TAG="LOOPER";
	//索引与总量
	int currentIndex=-1,totalSize=0;
	
	
	/**
	 * Must run on a thread that has a Looper, because OnListenerHanlder is created during
	 * construction. If the wait is interrupted, m_Handler may still be null, and then Start, Stop
	 * and Next do nothing.
	 */
	public TaskManager(Context context_){
		context=context_;
		lst=new LinkedBlockingQueue<SmsTask>();	
		new MainThread().start();
		try {
			handlerReady.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	OnBeginListener onBeginListener;
	public void SetOnBeginListener(OnBeginListener onbegin){
		onBeginListener=onbegin;
	}
	
	OnEndListener onEndListener;
	public void SetOnEndListener(OnEndListener onend){
		onEndListener=onend;
	}
	
	/**
	 * @detail 开始任务
	 */
	public void Start(){
		if(m_Handler !=null)
			m_Handler.sendEmptyMessage(START_TASK);
	}
	
	/**
	 * @detail 停止任务
	 */
	public void Stop(){
		if(m_Handler !=null)
			m_Handler.sendEmptyMessage(STOP_TASK);
	}
	
	public void Next(){
		if(m_Handler !=null)
			m_Handler.sendEmptyMessage(NEXT_TASK);
	}
	
	/**
	 * With 3 queued tasks, currentIndex becomes 3 after the third DoTastk, so this turns true once
	 * the last task has started.
	 */
	public Boolean DoLastTask(){
		return (currentIndex==totalSize);
	}
	
	/**
	 * True from a StartTask on a non-empty queue until the next StopTask resets totalSize to 0.
	 */
	public Boolean DoInBackground(){
		return totalSize>0;
	}
	
	/**
	 * @detail 结束后台消息循环
	 */
	public void onDestory(){
		// Quitting ends Looper.loop, so MainThread finishes and later messages to m_Handler are
		// not delivered.
		if(m_Handler!=null){			
			m_Handler.getLooper().quit();
		}
	}
	
	//替换任务队列
	public void AddTaskQueue(LinkedBlockingQueue<SmsTask> mList){
		// totalSize is only recomputed in StartTask, so a queue swapped in mid-run is counted
		// against the old total.
		lst=mList;
	}
	
	public SmsTask BulidTask(String number,String msg){
		SmsTask tmpTask=new SmsTask(context);
		tmpTask.setHostNumber(number);
		tmpTask.setPostMSG(msg);	
		// Because each task gets m_Handler, its NEXT_TASK comes back to this manager's background
		// thread.
		tmpTask.SetHanlder(m_Handler);
		return tmpTask;
	}

	void StartTask(){
		try{
		//1、为空返回
		if(lst==null)	return;
		//2、没有数据返回
		if(lst.size()<1)	return;
		
		//3、有数据获取第一条
		currentIndex=0;
		// The count is taken before the first take, so 3 queued tasks give totalSize 3 and
		// currentIndex ends at 3.
		totalSize=lst.size();
		// take waits only if the queue emptied after the size check.
		DoTastk(lst.take());
		
		OnListenerHanlder.sendEmptyMessage(ON_START);
		}
		catch(InterruptedException e){
			e.printStackTrace();
		}
	}
	
	void StopTask(){
		try{
			if(currentTask!=null){
				// Cancelling the task's timer breaks the chain; a NEXT_TASK already queued still
				// runs NextTask, which finds the cleared queue and posts ON_END.
				currentTask.Stop();
				currentTask=null;
			}
			if(lst!=null){
				lst.clear();
			}
			
			currentIndex=-1;
			totalSize=0;
			OnListenerHanlder.sendEmptyMessage(ON_END);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	void NextTask(){
		try{
			//如果有,先停止上个任务
			if(currentTask!=null){
				// Removes the old timer when Next is called by hand before the delay ends, so that
				// timer cannot skip a task.
				currentTask.Stop();
			}
			//没有队列,返回
			if(lst==null) {				
				OnListenerHanlder.sendEmptyMessage(ON_END);
				return;
			}
			
			// currentIndex and totalSize keep their values here, so DoLastTask stays true after a
			// natural end.
			if(lst.size()<1) {			
				OnListenerHanlder.sendEmptyMessage(ON_END);
				return;
			}
			
			//有队列,获取下一条
			DoTastk(lst.take());
		}
		catch(InterruptedException e){
			e.printStackTrace();
		}
	}
	
	void DoTastk(SmsTask smstask){
		//获取任务
		currentTask=smstask;
		//执行Task
		currentTask.Start();
		// Incremented after Start, so it counts tasks already started.
		currentIndex++;
		Log.i(TAG, "执行一次发送-currentIndex:"+currentIndex+",totalSize:"+totalSize);
	}
	
	@SuppressLint("HandlerLeak")
	class MainThread extends Thread{
		@Override
		public void run() {
			setName(TAG);
			//初始化本线程消息循环
			Looper.prepare();
			//绑定Handler至当前线程
			m_Handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Only START_TASK, STOP_TASK and NEXT_TASK are acted on; other codes are
					// ignored.
					switch (msg.what) {			
					case START_TASK:	
						StartTask();
						break;
					case STOP_TASK:
						StopTask();
						break;
					case NEXT_TASK:
						NextTask();
						break;
					}
				}
			};		
			// Counting down only after m_Handler is assigned releases the constructor safely; loop
			// then blocks this thread until onDestory quits it.
			handlerReady.countDown();
			//  开始消息循环
			Looper.loop();
		};
		
	}
	
	
	//for listener
	@SuppressLint("HandlerLeak")
	Handler OnListenerHanlder=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {			
			case ON_START:	
				if(onBeginListener!=null)	onBeginListener.OnStart();				
				break;
			case ON_END:
				if(onEndListener!=null)	onEndListener.OnEnd();
				break;			
			}
		}
	};
	
	 

}
