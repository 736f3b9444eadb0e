/*
 * Danish headers for the nine command keys, passed in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Danish command headers.
 */
public class LanguageDK extends Language {

	public LanguageDK() {
		super("Adgangskode:",
				"Indgangsforsinkelse:",
				"Udgangsforsinkelse:",
				"Zonenavne:",
				"RFID-SMS:",
				"Sirenelydstyrke:",
				"Sirenetid:",
				"Alarmopkaldsnumre:",
				"Alarm-SMS-numre:");
	}
}
