/*
 * Russian headers for the nine command keys, in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Russian command headers.
 */
public class LanguageRu extends Language {

	public LanguageRu() {
		super("Пароль:",
				"Задержка входа:",
				"Задержка выхода:",
				"Названия зон:",
				"SMS RFID:",
				"Громкость сирены:",
				"Время сирены:",
				"Номера вызова тревоги:",
				"Номера SMS тревоги:");
	}
}
