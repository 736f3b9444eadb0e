/*
 * Norwegian headers for the nine command keys, in Language's parameter order.
 */
package org.gartezo.language;

/**
 * Norwegian command headers.
 */
public class LanguageNo extends Language {

	public LanguageNo() {
		super("Passord:",
				"Inngangsforsinkelse:",
				"Utgangsforsinkelse:",
				"Sonenavn:",
				"RFID-SMS:",
				"Sirenevolum:",
				"Sirenetid:",
				"Alarmanropsnumre:",
				"Alarm-SMS-numre:");
	}
}
