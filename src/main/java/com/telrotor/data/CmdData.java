/*
 * Builds one framed command as bytes. The frame is a fixed 0xAA 0xAA head, two random sync bytes,
 * protocol type 0x0001, a two-byte id, two zero bytes, the payload length, the payload and a
 * CRC-16. The two-argument constructor builds the whole frame at once, and getResult returns it.
 * With the no-argument constructor the frame stays null. The CRC works from the high bit down,
 * uses polynomial 0x8005 and starts at 0xFFFF. It covers every byte from offset 4 through the end
 * of the payload.
 */
package com.telrotor.data;

import java.util.Random;

public class CmdData {
	byte dataHead[] = { (byte) 0xAA, (byte) 0xAA };
	byte syncData[] = new byte[2];
	byte proType[] = { 0x00, 0x01 };
	byte proId[] = new byte[2];// short
	byte mixInfo[] = { 0x00, 0x00 };
	byte dataLen[] = new byte[2];
	byte comData[] = null;
	byte verify[] = new byte[2];

	byte[] cmd_socket = null;
	/**
	 * As a short, -1 has all sixteen bits set, which is the register's start value of 0xFFFF.
	 */
	private static final short CRC_INIT = -1;
	/**
	 * As a short, -32763 has the bit pattern 0x8005.
	 */
	private static final short CRC16_POLY = -32763;
	/**
	 * These two fields are static, so all instances share them, and each getCRC_16 call overwrites
	 * them.
	 */
	private static short checksum; // 计算出来的校验码
	private static short index; // 下标
	private Random random = new Random();
	byte[] CRC_16 = null;

	public CmdData() {
	}

	/**
	 * btproId must be exactly two bytes long. Its length feeds totalCMDlen, yet only its first two
	 * bytes are written, and the payload always starts at offset 12. cmddata must not be null.
	 */
	public CmdData(byte[] btproId, byte[] cmddata) {
		proId = btproId;
		// New sync bytes are drawn for every frame, so two frames with the same payload still
		// differ.
		random.nextBytes(syncData);
		comData = cmddata;
		// The length is stored in 16 bits, high byte first. A 3-byte payload gives {0x00, 0x03}.
		dataLen = shortToByteArray((short) comData.length);

		// The header and CRC fields take fourteen bytes, plus the payload. A 3-byte payload gives
		// 17.
		int totalCMDlen = dataHead.length + syncData.length + proType.length
				+ proId.length + mixInfo.length + dataLen.length
				+ comData.length + verify.length;

		cmd_socket = new byte[totalCMDlen];

		// ---CRC16
		CRC_16 = new byte[totalCMDlen - 6];

		cmd_socket[0] = dataHead[0];
		cmd_socket[1] = dataHead[1];
		cmd_socket[2] = syncData[0];
		cmd_socket[3] = syncData[1];
		cmd_socket[4] = proType[0];
		cmd_socket[5] = proType[1];
		cmd_socket[6] = proId[0];
		cmd_socket[7] = proId[1];
		cmd_socket[8] = mixInfo[0];
		cmd_socket[9] = mixInfo[1];
		cmd_socket[10] = dataLen[0];
		cmd_socket[11] = dataLen[1];
		for (int i = 0; i < comData.length; i++) {
			cmd_socket[12 + i] = comData[i];
		}

		// With 17 bytes, this copies the 11 bytes at offsets 4 to 14. That leaves out the head,
		// the sync bytes and the two CRC slots.
		System.arraycopy(cmd_socket, 4, CRC_16, 0, totalCMDlen - 6);

		verify = shortToByteArray(getCRC_16(CRC_16));

		// The CRC goes in the last two bytes, high byte first.
		cmd_socket[totalCMDlen - 2] = verify[0];
		cmd_socket[totalCMDlen - 1] = verify[1];
	}

	/**
	 * Returns null if the no-argument constructor was used.
	 */
	public byte[] getResult() {
		return cmd_socket;
	}

	/**
	 * 
	 * 计算并校验数据 ， 算出 短整型的 crc 校验值
	 */
	private short getCRC_16(byte[] dataArr) {
		checksum = CRC_INIT;
		int dataLen = dataArr.length;

		// index is a short, which is enough for arrays under 32768 bytes.
		for (index = 0; index < dataLen; index++) {
			checksum = culCalcCRC(dataArr[index], checksum);
		}

		return checksum;
	}

	/**
	 * Splits a short high byte first. i=0 shifts by 8 and i=1 by 0, so 0x0105 becomes {0x01,
	 * 0x05}.
	 */
	private byte[] shortToByteArray(short s) {
		byte[] shortBuf = new byte[2];
		for (int i = 0; i < 2; i++) {
			int offset = (shortBuf.length - 1 - i) * 8;
			shortBuf[i] = (byte) ((s >> offset) & 0xff);
		}
		return shortBuf;
	}

	private short culCalcCRC(byte crcData, short crcReg) {
		short i;
		short highest;
		short flag;

		for (i = 0; i < 8; i++) {
			// The & promotes crcReg to an int, so the result is 0x8000 or 0. Shifting right by 8
			// lines that bit up with the data's 0x80 bit.
			highest = (short) ((crcReg & 0x8000) >> 8);
			// flag is non-zero when the register's top bit and the data's top bit differ. That is
			// the case where the polynomial is XORed in.
			flag = (short) ((crcData & 0x80) ^ highest);
			if (flag != 0)
				crcReg = (short) ((crcReg << 1) ^ CRC16_POLY); // crcReg 与 0x8005 异或
			else
				crcReg = (short) (crcReg << 1);
			// Moves the next data bit into the 0x80 position for the next of the eight rounds.
			crcData <<= 1; // 左移一位
		}

		return crcReg;
	}

}
