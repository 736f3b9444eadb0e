/*
 * German headers for the nine command keys, in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * German command headers.
 */
public class LanguageDe extends Language {

	public LanguageDe() {
		super("Passwort:",
				"Eingangsverzögerung:",
				"Ausgangsverzögerung:",
				"Zonennamen:",
				"RFID-SMS:",
				"Sirenenlautstärke:",
				"Sirenendauer:",
				"Alarmrufnummern:",
				"Alarm-SMS-Nummern:");
	}
}
