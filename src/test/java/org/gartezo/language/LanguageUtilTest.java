/*
 * Checks that the command headers follow the stored language type. LanguageUtil.getLanguage stores
 * type "0" when none is saved and, on each call, sets the headers its static getters return from
 * the stored type. LanguageFactory gives each type from US_LANGUAGE to NO_LANGUAGE its own
 * Language class with nine headers, and returns null for PU_LANGUAGE and BO_LANGUAGE.
 */
package org.gartezo.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.gartezo.language.factory.LanguageFactory;
import com.telrotor.Const.Const;
import com.telrotor.data.TelroTorPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The command headers follow the stored language type. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

	/**
	 * Robolectric gives each test a fresh application, so the preferences start empty.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@After
	public void backToEnglish() {
		LanguageUtil.setLanguage_type(0);
	}

	@Test
	public void firstRunStoresEnglishAndTheStoredTypePicksTheHeaders() {
		// With nothing stored yet, this call saves "0" and loads the matching headers.
		LanguageUtil.getLanguage(context);
		assertEquals("0", TelroTorPreference.getStr(context, Const.LANGUAGE, Const.LANGUAGE_TYPE));
		assertEquals("Siren volume:", LanguageUtil.getCmd_volumn());
		// The getters change only after the next getLanguage call, which reads the newly stored
		// French type.
		TelroTorPreference.save(context, Const.LANGUAGE, Const.LANGUAGE_TYPE, String.valueOf(Const.FR_LANGUAGE));
		LanguageUtil.getLanguage(context);
		assertEquals("Mot de passe:", LanguageUtil.getCmd_password());
	}

	@Test
	public void everyCodeUpToNorwegianHasItsOwnHeadersAndTheRestNone() {
		Class<?>[] languages = { LanguageUs.class, LanguageFr.class, LanguageRu.class, LanguageDK.class,
				LanguageNl.class, LanguageIt.class, LanguageSe.class, LanguageDe.class, LanguageEs.class,
				LanguageFi.class, LanguageNo.class };
		// The type is used as the array index, so the array order must match the constants,
		// starting with US_LANGUAGE at 0 and counting up by one.
		for (int type = Const.US_LANGUAGE; type <= Const.NO_LANGUAGE; type++) {
			Language language = LanguageFactory.createLanguage(type);
			assertEquals(languages[type], language.getClass());
			assertEquals(9, language.getLanguage().size());
		}
		assertNull(LanguageFactory.createLanguage(Const.PU_LANGUAGE));
		assertNull(LanguageFactory.createLanguage(Const.BO_LANGUAGE));
	}
}
