/*
 * Holds the program's shared constants: preference file and entry names, the flag strings "0" and
 * "1", the integer language codes that LanguageFactory switches on, and string keys named after
 * commands.
 */
package com.telrotor.Const;

public class Const {

	public static final String ACCOUNT = "account";
	public static final String PASSWORD = "password";
	public static final String LANGUAGE = "Language_Lable";
	public static final String IP = "ip";
	public static final String PORT = "port";
	public static final String ADDRESS = "address";
	public static final String PERSION_ACCOUNT = "persion_account";
	/**
	 * TelroTorPreference.getBoolean always reads this entry name inside the preference file it
	 * opens.
	 */
	public static final String FLAG = "flag";
	public static final String ACCOUNT_NUMBERS = "account_number";
	public static final String FLAGS = "flags";
	/**
	 * ZERO and ONE are the stored string forms of a flag. TelroTorPreference.getBoolean treats
	 * only "1" as true.
	 */
	public static final String ZERO = "0";
	public static final String ONE = "1";
	/**
	 * LANGUAGE_TYPE is a name string, separate from the integer codes below.
	 */
	public static final String LANGUAGE_TYPE = "languagetype";
	/**
	 * Codes run from 0 to 12, and LanguageFactory.createLanguage uses 0 to 10 as case labels. Each
	 * value must stay unique, or the switch there will not compile. Changing a number also changes
	 * which Language a stored code maps to.
	 */
	public static final int US_LANGUAGE = 0;
	public static final int FR_LANGUAGE = 1;
	public static final int RU_LANGUAGE = 2;
	public static final int DK_LANGUAGE = 3;
	public static final int NL_LANGUAGE = 4;
	public static final int IT_LANGUAGE = 5;
	public static final int SE_LANGUAGE = 6;
	public static final int DE_LANGUAGE = 7;
	public static final int ES_LANGUAGE = 8;
	public static final int FI_LANGUAGE = 9;
	public static final int NO_LANGUAGE = 10;
	public static final int PU_LANGUAGE = 11;
	public static final int BO_LANGUAGE = 12;

	/**
	 * These are plain key strings. Their spelling is their value, so renaming one changes any key
	 * built from it.
	 */
	public static final String cmd_tel = "cmd_tel";
	public static final String cmd_sms = "cmd_sms";
	public static final String cmd_password = "cmd_password";
	public static final String cmd_deleytime = "cmd_deleytime";
	public static final String cmd_ringtime = "cmd_ringtime";
	public static final String cmd_volumn = "cmd_volumn";
	public static final String cmd_exittime = "cmd_exittime";
	public static final String cmd_change_zones = "cmd_change_zones";
	public static final String cmd_change_rfidsms = "cmd_change_rfidsms";

}
