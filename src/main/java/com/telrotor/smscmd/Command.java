/*
 * Builds the text bodies of SMS commands for an alarm host. Instance methods join a prefix with
 * the caller's values, reading the prefix either from Android string resources through the stored
 * context or from LanguageUtil. Static methods return fixed codes, numbered lists of phone numbers
 * or messages, or a language code from the nested enum. No method sends anything; each only
 * returns a string.
 */
package com.telrotor.smscmd;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valmezo.activity.R;

import org.gartezo.language.LanguageUtil;

@SuppressLint("NewApi")
public class Command {
	
	/**
	 * Used only to look up the cmd_ string resources; the LanguageUtil-based methods take their
	 * own context argument instead.
	 */
	private Context ct;
	public Command(Context context){
		this.ct=context;
		
	}
	
	/**
	 * Result is the zone-1 prefix followed directly by name with no separator, and a null name
	 * appends the text null; CmdZone2 to CmdZone9 repeat this with their own resources.
	 */
	public String CmdZone1(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone1));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone2(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone2));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone3(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone3));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone4(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone4));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone5(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone5));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone6(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone6));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone7(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone7));
		buffer.append(name);
		return buffer.toString();
	}
	public String CmdZone8(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone8));
		buffer.append(name);
		
		return buffer.toString();
	}
	public String CmdZone9(String name){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_zone9));
		buffer.append(name);
		return buffer.toString();
	}
	/**
	 * Puts the prefix on its own line, then four numbered entries joined by CRLF with none after
	 * the last; for A, B, C, D the body ends with 1.A, 2.B, 3.C and 4.D on separate lines.
	 */
	public String CmdChangeRfidSMS(String r1,String r2,String r3,String r4){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_change_rfidsms));
		buffer.append("\r\n");
		buffer.append("1."+r1+"\r\n");
		buffer.append("2."+r2+"\r\n");
		buffer.append("3."+r3+"\r\n");
		buffer.append("4."+r4);

		return buffer.toString();
	}
	public String CmdChangeRFIDSMS1_FR(String r1){
		StringBuffer buffer=new StringBuffer();
		buffer.append("1."+r1+"\n");
		return buffer.toString();
	}
	public String CmdChangeRFIDSMS2_FR(String r2){
		StringBuffer buffer=new StringBuffer();
		buffer.append("2."+r2+"\n");
		return buffer.toString();
	}
	public String CmdChangeRFIDSMS3_FR(String r3){
		StringBuffer buffer=new StringBuffer();
		buffer.append("3."+r3+"\n");
		return buffer.toString();
	}
	public String CmdChangeRFIDSMS4_FR(String r4){
		StringBuffer buffer=new StringBuffer();
		buffer.append("4."+r4+"\n");
		return buffer.toString();
	}
	public String CmdDelaytime(Context context,String delaytime){
		// Its return value is ignored; it is called only for its effect before the LanguageUtil
		// getters are read, and every LanguageUtil-based builder here keeps that order.
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_deleytime());
		buffer.append(delaytime);
		return buffer.toString();
	}
	public String CmdExittime(Context context,String exittime){
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_exittime());
		buffer.append(exittime);
		return buffer.toString();
	}
	
	/**
	 * Yields four CRLF-separated lines: volume prefix, volumn, ring-time prefix, ringtime; the two
	 * _FR builders below instead put each prefix and its value together in separate strings.
	 */
	public String CmdVolumnAndRing(Context context,String volumn,String ringtime){
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_volumn());
		buffer.append("\r\n");
		buffer.append(volumn+"\r\n");
		buffer.append(LanguageUtil.getCmd_ringtime());
		buffer.append("\r\n");
		buffer.append(ringtime);
		return buffer.toString();
	}
	public String CmdVolumn_FR(Context context,String volumn){
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_volumn());
		buffer.append(volumn);
		return buffer.toString();
	}
	public String CmdRingtime_FR(Context context,String ringtime){
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_ringtime());
		buffer.append(ringtime);
		return buffer.toString();
	}
	public String CmdPassword(Context context,String password){
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_password());
		buffer.append(password);
		return buffer.toString();
	}
	
	/**
	 * Like the zone builders, reads its prefix from a string resource through ct rather than from
	 * LanguageUtil.
	 */
	public String CmdAlonetime(String alonetime){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_alonedelay));
		buffer.append(alonetime);
		return buffer.toString();
	}
	
	public String CmdRFIDNotice(String notice){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_rfid_notice));
		buffer.append(notice);
		return buffer.toString();
	}
	
	public String CmdOneKeyPhone(String phoneNumber){
		StringBuffer buffer=new StringBuffer();
		buffer.append(ct.getString(R.string.cmd_onekeyphone));
		buffer.append(phoneNumber);
		return buffer.toString();
	}
	
	
	/**
	 * 
	 * @param cmd 
	 * @return SMS  command 
	 */
	public static String SetLanguage(Language cmd){
		// Returns the four-digit code, so Language.Francais gives 0002, not the constant's name,
		// because Language overrides toString.
		return cmd.toString();
		
	}
	
	/**
	 * 
	 * @param context
	 * @return SMS command 
	 */
	public static String StoreTEL(Context context,String tel1,String tel2,String tel3,String tel4,String tel5){
		// Lines are separated by LF only, unlike the CRLF of CmdChangeRfidSMS; entry 5 has no
		// trailing newline, and a null tel appears as the text null after its number.
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_tel()+"\n");
		buffer.append("1."+tel1+"\n");
		buffer.append("2."+tel2+"\n");
		buffer.append("3."+tel3+"\n");
		buffer.append("4."+tel4+"\n");
		buffer.append("5."+tel5);
	    return buffer.toString();
		
		
	}
	
	/**
	 * 
	 * @param context
	 * @return  SMS command 
	 */
	public static String StoreSMS(Context context,String sms1,String sms2,String sms3,String sms4,String sms5){
		// Same five-entry layout as StoreTEL, with the SMS prefix in place of the telephone one.
		LanguageUtil.getLanguage(context);
		StringBuffer buffer=new StringBuffer();
		buffer.append(LanguageUtil.getCmd_sms()+"\n");
		buffer.append("1."+sms1+"\n");
		buffer.append("2."+sms2+"\n");
		buffer.append("3."+sms3+"\n");
		buffer.append("4."+sms4+"\n");
		buffer.append("5."+sms5);
		return buffer.toString();
	}
	
	
	/* GENERAL COMMAND*/
	public static String Arming(){
		// Fixed codes sent as the whole message body; QuerySettings returns two zeros, distinct
		// from the single zero of Disarming.
		return "1";
	}
	public static String Disarming(){
		return "0";
	}
	public static String Athome(){
		return "2";
	}
	public static String Talk(){
		return "3";
	}
	public static String LeaveMessage(){
		return "4";
	}
	public static String DeleteRFID(){
		return "22";
	}
	public static String QuerySettings(){
		return "00";
	}
	/**
	 * Each constant carries a distinct zero-padded four-digit code, numbered from 0001 in
	 * declaration order.
	 */
	public enum Language{
		English("0001"),
		Francais("0002"),
		Russian("0003"),
		Danish("0004"),
		Nederlands("0005"),
		Italiano("0006"),
		Swedish("0007"),
		German("0008"),
		Spanish("0009"),
		Finnish("0010"),
		Norwegian("0011"),
		Arabic("0012"),
		Farsi("0013"),
		Portuguese("0014"),
		Polish("0015");
		
		private String cmd;
		private Language(String cmd){
			this.cmd=cmd;
			
		}
		@Override
		public String toString(){
			return this.cmd;
		}
	}



}
