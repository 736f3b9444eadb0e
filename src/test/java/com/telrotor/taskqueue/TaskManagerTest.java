/*
 * Drives both queue managers with a two-SMS queue and reads what was sent from the shadow
 * SmsManager. The main-looper manager spaces sends 30 seconds apart, and the taskqueueasync
 * manager spaces them 10 seconds apart on its own handler's looper. Each manager reports start
 * once, and reports end one interval after the last send.
 */
package com.telrotor.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/** The SMS queues, on the main looper and on their own thread. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Both listeners append to this one list, so the order of start and end is checked too.
	 */
	List<String> events = new ArrayList<String>();
	OnBeginListener begin = new OnBeginListener() {
		@Override
		public void OnStart() {
			events.add("start");
		}
	};
	OnEndListener end = new OnEndListener() {
		@Override
		public void OnEnd() {
			events.add("end");
		}
	};

	/**
	 * Gives "address text" for the last sent SMS, such as "5551 first".
	 */
	String lastSms() {
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		return sent.getDestinationAddress() + " " + sent.getText();
	}

	@Test
	public void queuedSmsGoOutThirtySecondsApart() {
		TaskManager manager = new TaskManager(context);
		LinkedBlockingQueue<SmsTask> queue = new LinkedBlockingQueue<SmsTask>();
		queue.add(manager.BulidTask("5551", "first"));
		queue.add(manager.BulidTask("5551", "second"));
		// The queue and listeners are set before Start, so the first send is seen and the start
		// event is caught.
		manager.AddTaskQueue(queue);
		manager.SetOnBeginListener(begin);
		manager.SetOnEndListener(end);
		manager.Start();
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Runs only what is due now: the first SMS goes out at once.
		main.idle();
		assertEquals("5551 first", lastSms());
		assertEquals(List.of("start"), events);
		// At 29 seconds the second SMS is still pending; one more second (30 in total) releases
		// it.
		main.idleFor(Duration.ofSeconds(29));
		assertEquals("5551 first", lastSms());
		main.idleFor(Duration.ofSeconds(1));
		assertEquals("5551 second", lastSms());
		// A further 30 seconds with nothing queued brings the end event.
		main.idleFor(Duration.ofSeconds(30));
		assertEquals(List.of("start", "end"), events);
	}

	@Test
	public void asyncQueueSendsTenSecondsApartOnItsOwnLooper() throws Exception {
		com.telrotor.taskqueueasync.TaskManager manager = new com.telrotor.taskqueueasync.TaskManager(context);
		LinkedBlockingQueue<com.telrotor.taskqueueasync.SmsTask> queue = new LinkedBlockingQueue<com.telrotor.taskqueueasync.SmsTask>();
		queue.add(manager.BulidTask("5552", "first"));
		queue.add(manager.BulidTask("5552", "second"));
		// The worker looper is taken from the manager's handler so its time can be moved on
		// separately from the main looper.
		ShadowLooper worker = shadowOf(manager.m_Handler.getLooper());
		manager.AddTaskQueue(queue);
		manager.SetOnBeginListener(begin);
		manager.SetOnEndListener(end);
		manager.Start();
		worker.idle();
		assertEquals("5552 first", lastSms());
		worker.idleFor(Duration.ofSeconds(9));
		assertEquals("5552 first", lastSms());
		worker.idleFor(Duration.ofSeconds(1));
		assertEquals("5552 second", lastSms());
		worker.idleFor(Duration.ofSeconds(10));
		// The end event is checked only after the main looper has run as well.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("start", "end"), events);
		manager.onDestory();
	}
}
