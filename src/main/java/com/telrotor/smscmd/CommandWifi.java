/*
 * Single-byte payloads for the disarm, arm and home mode changes.
 */
package com.telrotor.smscmd;

public class CommandWifi {
	
	
	public static final byte[] DISARM={0x30};
	public static final byte[] ARM={0x31};
	public static final byte[] HOME_MODE={0x32};

}
