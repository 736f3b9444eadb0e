/*
 * Dutch headers for the nine command keys, in Language's parameter order.
 */
package org.gartezo.language;

/**
 * Dutch command headers.
 */
public class LanguageNl extends Language {

	public LanguageNl() {
		super("Wachtwoord:",
				"Inloopvertraging:",
				"Uitloopvertraging:",
				"Zonenamen:",
				"RFID-sms:",
				"Sirenevolume:",
				"Sirenetijd:",
				"Alarmbelnummers:",
				"Alarm-sms-nummers:");
	}
}
