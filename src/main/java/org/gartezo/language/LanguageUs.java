/*
 * English headers for the nine command keys, in Language's parameter order.
 */
package org.gartezo.language;

/**
 * English command headers.
 */
public class LanguageUs extends Language {

	public LanguageUs() {
		super("Password:",
				"Entry delay:",
				"Exit delay:",
				"Zone names:",
				"RFID SMS:",
				"Siren volume:",
				"Siren time:",
				"Alarm call numbers:",
				"Alarm SMS numbers:");
	}
}
