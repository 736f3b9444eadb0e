/*
 * Files the nine header strings that each subclass passes, in a fixed parameter order, under the
 * Const command keys, one map per language object.
 */
package org.gartezo.language;

import com.telrotor.Const.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * The command headers of one language, by the keys in Const that LanguageUtil reads.
 */
public abstract class Language {

	private Map<String, String> language = new HashMap<String, String>();

	protected Language(String password, String deleytime, String exittime, String zones,
			String rfidsms, String volumn, String ringtime, String tel, String sms) {
		// The parameter order decides the key; for example, the second argument always lands under
		// Const.cmd_deleytime.
		language.put(Const.cmd_password, password);
		language.put(Const.cmd_deleytime, deleytime);
		language.put(Const.cmd_exittime, exittime);
		language.put(Const.cmd_change_zones, zones);
		language.put(Const.cmd_change_rfidsms, rfidsms);
		language.put(Const.cmd_volumn, volumn);
		language.put(Const.cmd_ringtime, ringtime);
		language.put(Const.cmd_tel, tel);
		language.put(Const.cmd_sms, sms);
	}

	/**
	 * Returns the live map, so a change made by a caller shows in every later read.
	 */
	public Map<String, String> getLanguage() {
		return language;
	}
}
