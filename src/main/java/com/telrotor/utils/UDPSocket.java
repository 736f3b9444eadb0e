/*
 * Process-wide singleton that sends UDP datagrams built by CmdData and can run one background
 * receiver on local port 2000. sendMessage opens a fresh socket per call and closes it in finally.
 * receive starts the receiver thread, kept in a static field. disconnect sets flag and closes the
 * receiver socket, which makes a blocked receive throw.
 */
package com.telrotor.utils;

import com.telrotor.data.CmdData;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPSocket {
	
	DatagramSocket socket;
	private static final UDPSocket instance = new UDPSocket();
	private static Thread t = null;
	private boolean flag = false;
	private boolean isStart = false;//接收服务是否开启
	public static UDPSocket getInstance() {  
		   return instance;  
    }
	
	private UDPSocket() {}
	
	/**
	 * 接收服务器发来的udp消息 
	 */
	public void receive(){
		// t is static and only set here, so the receiver starts at most once per process and
		// receive after disconnect does not restart it.
		if(t == null){
			t = new Thread(new ReceiveMessage());
			t.start();
			// isStart is set on the caller's thread as soon as the thread starts, before port 2000
			// is bound.
			this.setReceiveIsStart(true);
		}
	}
	
	/**
	 * 设置接收服务是否开启
	 * @param isStart
	 */
	public void setReceiveIsStart(boolean isStart){
		this.isStart = isStart;
	}
	
	/**
	 * 获取接收服务是否开启
	 * @return
	 */
	public boolean getReceiveIsStart(){
		return isStart;
	}
	
	public void disconnect(){
		flag = true;
		socket.disconnect();
		socket.close();
	}
	
	/**
	 * 向服务器发送udp消息
	 * @param host
	 * @param port
	 * @param proId
	 * @param comData
	 */
	public void sendMessage(String host, int port,byte[] proId,byte[] comData){
		DatagramSocket s  = null;
		try {
			 s = new DatagramSocket();
			CmdData msg = new CmdData(proId, comData);
			// The whole CmdData result is sent to the host name resolved by InetAddress.getByName.
			DatagramPacket outPacket = new DatagramPacket(msg.getResult(),msg.getResult().length, InetAddress.getByName(host), port);
			s.send(outPacket);
			System.out.println("发送的消息是---"+msg.getResult());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (s != null)
				s.close();
		}
	}
	
	class ReceiveMessage implements Runnable{

		public void run() {
			byte[] result=new byte[1024];
			//构建接收实例  
			try {
				// If port 2000 is already bound, the IOException goes to the catch below, which
				// marks flag and leaves socket null.
				socket=new DatagramSocket(2000);
				// One 1024-byte buffer is reused; longer datagrams are cut to 1024 bytes.
				DatagramPacket inPacket=new DatagramPacket(result, result.length);  
				while (true) {
					socket.receive(inPacket);  				
	                String recvedMsg = new String(inPacket.getData(), 0, inPacket.getLength());  
					// flag is checked only after a datagram arrives, so setting it alone does not
					// end a waiting receive.
					if(flag)  
	                {  
	                    break;  
	                }  
				}
			} catch (IOException e) {
				flag = true;
				if (socket != null) {
					socket.disconnect();
					socket.close();
				}
				socket = null;
				e.printStackTrace();
			}
		
		}
	}
	
	

}
