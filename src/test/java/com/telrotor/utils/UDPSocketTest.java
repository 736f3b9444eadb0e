/*
 * Uses real loopback sockets. The first test sends an ARM frame and checks its bytes and that no
 * file descriptor is left open; the second starts receive twice and counts the threads running
 * ReceiveMessage.
 */
package com.telrotor.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrotor.smscmd.CommandWifi;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/** A command frame over UDP, and the listener. */
public class UDPSocketTest {

	@Test
	public void sendMessageDeliversTheWholeFrame() throws Exception {
		// Port 0 lets the system pick a free port, read back with getLocalPort.
		try (DatagramSocket host = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			// A lost packet fails the test after 5 seconds instead of hanging it.
			host.setSoTimeout(5000);
			UDPSocket.getInstance().sendMessage("127.0.0.1", host.getLocalPort(), new byte[] { 0x00, 0x05 }, CommandWifi.ARM);
			DatagramPacket packet = new DatagramPacket(new byte[64], 64);
			host.receive(packet);
			byte[] frame = Arrays.copyOf(packet.getData(), packet.getLength());
			// Fifteen bytes are expected; bytes 2 and 3 are not compared.
			assertEquals(15, frame.length);
			assertArrayEquals(new byte[] { (byte) 0xAA, (byte) 0xAA }, Arrays.copyOfRange(frame, 0, 2));
			// Type, id, mix, length and payload; then CRC-16 (poly 0x8005, init 0xFFFF) of those nine bytes.
			assertArrayEquals(new byte[] { 0x00, 0x01, 0x00, 0x05, 0x00, 0x00, 0x00, 0x01, 0x31, (byte) 0x5E, (byte) 0xAA },
					Arrays.copyOfRange(frame, 4, 15));
			// Counts the open descriptors in /proc/self/fd, which only exists on Linux, before a
			// second send, so any leftover socket would raise the count.
			int openFiles = new File("/proc/self/fd").list().length;
			UDPSocket.getInstance().sendMessage("127.0.0.1", host.getLocalPort(), new byte[] { 0x00, 0x05 }, CommandWifi.ARM);
			assertEquals("the sending socket is closed", openFiles, new File("/proc/self/fd").list().length);
		}
	}

	/**
	 * Counts the live threads whose stack holds a ReceiveMessage frame.
	 */
	long listeners() {
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().equals(UDPSocket.class.getName() + "$ReceiveMessage"))).count();
	}

	@Test
	public void receiveStartsOneListener() throws Exception {
		UDPSocket.getInstance().receive();
		UDPSocket.getInstance().receive();
		assertTrue(UDPSocket.getInstance().getReceiveIsStart());
		// Polls up to 500 times 10 ms, about 5 seconds, for the listener to appear.
		for (int i = 0; i < 500 && listeners() == 0; i++)
			Thread.sleep(10);
		// Waits a little longer, so a second listener started by the repeated receive would also
		// be counted.
		Thread.sleep(200);
		assertEquals(1, listeners());
		// A second listener finds port 2000 taken: it ends quietly and the first one stays.
		Constructor<UDPSocket> fresh = UDPSocket.class.getDeclaredConstructor();
		fresh.setAccessible(true);
		fresh.newInstance().new ReceiveMessage().run();
		assertEquals(1, listeners());
	}
}
