/*
 * Covers each settings screen opened from MainHost. A test opens the screen from a main-screen
 * button, types text or turns wheels, presses OK, and then checks the toast, the command text
 * expected for HOST and the stored HostInfo. A refusal is recognised by its toast and by no
 * following activity being started. LanguageUtil's language type is static and outlives a test, so
 * the @After hook puts it back after every test.
 */
package com.valmezo.activity;

import static com.valmezo.activity.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.telrotor.beans.HostInfo;
import com.telrotor.wheel.widget.WheelView;

import org.gartezo.language.LanguageUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The host's settings screens, opened from MainHost. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Every test uses the same number, so the sms and stored lookups all address one host.
	 */
	static final String HOST = "5551";

	@After
	public void backToEnglish() {
		// Type 0 selects the headers the other tests expect, such as "Zone names:" and
		// "Password:".
		LanguageUtil.setLanguage_type(0);
	}

	String ok(Activity screen) {
		// Clearing earlier toasts first means a null result shows that this OK raised no toast at
		// all.
		ShadowToast.reset();
		click(screen, R.id.btn_ok);
		return toast();
	}

	@Test
	public void zoneNamesAreStoredAndSent() throws Exception {
		SubSetting1 zones = openSetting(openHost(HOST), R.id.btn_zones);
		type(zones, R.id.et_zone1, "Hall");
		type(zones, R.id.et_zone3, "Kitchen");
		ok(zones);
		// Only filled zones are listed: Zone1 and Zone3 appear and Zone2 does not.
		assertEquals("Zone names:\nZone1:Hall\nZone3:Kitchen", sms(HOST));
		assertEquals("Kitchen", stored(HOST).getZone3());
		type(zones, R.id.et_zone1, "");
		type(zones, R.id.et_zone3, "");
		ok(zones);
		// With every name emptied, the expected text is "9" instead of a list.
		assertEquals("9", sms(HOST));
	}

	@Test
	public void aZoneNameOver25CharactersIsRefused() throws Exception {
		SubSetting1 zones = openSetting(openHost(HOST), R.id.btn_zones);
		// Twenty-five characters is the longest name accepted, so no toast appears.
		type(zones, R.id.et_zone9, "abcdefghijklmnopqrstuvwxy");
		assertNull(ok(zones));
		sms(HOST);
		type(zones, R.id.et_zone9, "abcdefghijklmnopqrstuvwxyz");
		assertEquals(string(R.string.zonenotice), ok(zones));
		assertNull(nextStarted());
		// The refused 26-character name leaves the stored value at the 25-character name saved
		// before it.
		assertEquals("abcdefghijklmnopqrstuvwxy", stored(HOST).getZone9());
	}

	@Test
	public void rfidSmsTextsAreStoredAndSent() throws Exception {
		SubSetting2 texts = openSetting(openHost(HOST), R.id.btn_rfidsms);
		type(texts, R.id.et_item1, "Dad home");
		type(texts, R.id.et_item4, "Mum home");
		ok(texts);
		// Unlike the zones, all four items are listed, with empty ones as "2." and "3.". The
		// header line ends in "\r\n" and the items end in "\n".
		assertEquals("RFID SMS:\r\n1.Dad home\n2.\n3.\n4.Mum home\n", sms(HOST));
		assertEquals("Mum home", stored(HOST).getItem4());
		type(texts, R.id.et_item2, "123456789012345678901");
		assertEquals(string(R.string.comment), ok(texts));
		assertNull(nextStarted());
		// The refused 21-character text leaves item 2 at the empty value stored by the first save.
		assertEquals("", stored(HOST).getItem2());
	}

	@Test
	public void entryAndExitDelayFollowTheWheels() throws Exception {
		SubSetting3 delay = openSetting(openHost(HOST), R.id.btn_delaytime);
		WheelView entry = (WheelView) delay.findViewById(R.id.wv_delaytime);
		assertEquals(300, entry.getMaxValue());
		// Index 300 shows "300", so the wheel index equals the seconds sent.
		assertEquals("300", entry.getDisplayedValues()[300]);
		entry.setCurrentItem(45);
		// The label is plural for 45 ("45 Seconds") and singular for 1 ("1 Second").
		assertEquals("45 Seconds", text(delay, R.id.tv_delaytime));
		((WheelView) delay.findViewById(R.id.wv_exit)).setCurrentItem(1);
		assertEquals("1 Second", text(delay, R.id.tv_exit));
		ok(delay);
		assertEquals("Entry delay:45\nExit delay:1", sms(HOST));
		assertEquals("45", stored(HOST).getDelaytime());
		assertEquals("1", stored(HOST).getExittime());
	}

	@Test
	public void sirenVolumeAndTimeAreStoredAndSent() throws Exception {
		SubSetting4 siren = openSetting(openHost(HOST), R.id.btn_siren);
		WheelView volume = (WheelView) siren.findViewById(R.id.wv_vlounm);
		WheelView time = (WheelView) siren.findViewById(R.id.wv_ringtime);
		// Volume starts on "High", and its index 0 shows "Mute" and sends 0.
		assertEquals("High", text(siren, R.id.tv_ringlevel));
		assertEquals("Mute", volume.getDisplayedValues()[0]);
		assertEquals("9", time.getDisplayedValues()[time.getMaxValue()]);
		volume.setCurrentItem(0);
		time.setCurrentItem(0);
		// Time index 0 shows "1 Minute" and sends 1, so the minutes are one more than the index,
		// up to the last value "9".
		assertEquals("1 Minute", text(siren, R.id.tv_ringtime));
		ok(siren);
		assertEquals("Siren volume:0\nSiren time:1", sms(HOST));
		assertEquals("0", stored(HOST).getVolunm());
		assertEquals("1", stored(HOST).getRingtime());
	}

	@Test
	public void hostPasswordTakesFourToSixCharacters() throws Exception {
		SubSetting5 password = openSetting(openHost(HOST), R.id.btn_password);
		// The screen opens with "1234". Three and seven characters are refused with the rate
		// toast, and six are accepted.
		assertEquals("1234", text(password, R.id.et_pwd));
		type(password, R.id.et_pwd, "123");
		assertEquals(string(R.string.rate), ok(password));
		type(password, R.id.et_pwd, "1234567");
		assertEquals(string(R.string.rate), ok(password));
		assertNull(nextStarted());
		type(password, R.id.et_pwd, "654321");
		ok(password);
		assertEquals("Password:654321", sms(HOST));
		assertEquals("654321", stored(HOST).getPassword());
	}

	@Test
	public void aloneDelayIsStoredAndSent() throws Exception {
		SubSetting6 alone = openSetting(openHost(HOST), R.id.btn_alone);
		((WheelView) alone.findViewById(R.id.wv_alonydelay)).setCurrentItem(30);
		// The alone-delay label is a button, btn_alonedelay, not a text view.
		assertEquals("30 Seconds", text(alone, R.id.btn_alonedelay));
		ok(alone);
		// The header comes from a string resource, not from LanguageUtil.
		assertEquals(string(R.string.cmd_alonedelay) + "30", sms(HOST));
		assertEquals("30", stored(HOST).getAlonedely());
	}

	@Test
	public void hostLanguageIsSentAndChangesLaterHeaders() throws Exception {
		MainHost main = openHost(HOST);
		SubSetting7 language = openSetting(main, R.id.btn_language);
		click(language, R.id.rdb8);
		ok(language);
		assertEquals("0008", sms(HOST));
		assertEquals("0008", stored(HOST).getLanguage());
		// rdb8 is sent and stored as "0008", while the language preference gets "7".
		assertEquals("7", language.getSharedPreferences("Language_Lable", 0).getString("languagetype", null));
		// Even with the static type reset to 0, the next password text has the German header
		// "Passwort:". The screen therefore takes its language from the stored preference "7".
		LanguageUtil.setLanguage_type(0);
		click(main, R.id.btn_password);
		SubSetting5 password = startNext();
		ok(password);
		assertEquals("Passwort:1234", sms(HOST));
	}

	@Test
	public void alarmNumbersSendTheListThatTheRadioGroupShows() throws Exception {
		MainHost main = openHost(HOST);
		// The alarm numbers open from id4 on the main page, not from a settings button.
		click(main, R.id.id4);
		SubSetting8 numbers = startNext();
		type(numbers, R.id.et_num1, "111");
		type(numbers, R.id.et_num3, "333");
		click(numbers, R.id.cb_tel1);
		click(numbers, R.id.cb_tel3);
		click(numbers, R.id.cb_sms3);
		ok(numbers);
		// With the call list chosen, numbers 1 and 3 are listed because both have their call box
		// checked.
		assertEquals("Alarm call numbers:\n1.111\n2.\n3.333\n4.\n5.", sms(HOST));
		click(numbers, R.id.sms1);
		ok(numbers);
		// After switching the radio group to SMS, only number 3 is listed, the only one with its
		// SMS box checked. Number 1 stays stored but shows as empty.
		assertEquals("Alarm SMS numbers:\n1.\n2.\n3.333\n4.\n5.", sms(HOST));
		HostInfo host = stored(HOST);
		assertEquals("333", host.getNumber3());
		// Flags are stored as the strings "1" and "0".
		assertEquals("1", host.getISNUM1());
		assertEquals("0", host.getISMES1());
		assertEquals("1", host.getISMES3());
	}

	@Test
	public void anEmptyAlarmNumberClearsItsFlags() throws Exception {
		MainHost main = openHost(HOST);
		click(main, R.id.id4);
		SubSetting8 numbers = startNext();
		type(numbers, R.id.et_num2, "222");
		click(numbers, R.id.cb_tel2);
		// Clearing a number is expected to uncheck its call box, store ISNUM2 as "0" and keep the
		// field empty when the screen opens again.
		type(numbers, R.id.et_num2, "");
		assertEquals(false, ((CheckBox) numbers.findViewById(R.id.cb_tel2)).isChecked());
		ok(numbers);
		assertNull(nextStarted());
		assertEquals("0", stored(HOST).getISNUM2());
		numbers.finish();
		SubSetting8 again = start(new Intent(main, SubSetting8.class));
		assertEquals("", text(again, R.id.et_num2));
	}

	@Test
	public void rfidNumberIsSentAndStoredEvenWhenTooLong() throws Exception {
		SubSetting9 rfid = openSetting(openHost(HOST), R.id.btn_rfid);
		type(rfid, R.id.et_rfidnum, "A1B2C3D4");
		assertNull(ok(rfid));
		assertEquals(string(R.string.cmd_rfid_notice) + "A1B2C3D4", sms(HOST));
		assertEquals("A1B2C3D4", stored(HOST).getRfid());
		type(rfid, R.id.et_rfidnum, "123456789012345678901");
		// A 21-character RFID gets the comment toast and no next screen, yet unlike the RFID SMS
		// texts it is still stored.
		assertEquals(string(R.string.comment), ok(rfid));
		assertNull(nextStarted());
		assertEquals("123456789012345678901", stored(HOST).getRfid());
	}

	@Test
	public void oneKeyPhoneIsStoredAndSentUnlessEmpty() throws Exception {
		SubSetting10 phone = openSetting(openHost(HOST), R.id.btn_onekey);
		type(phone, R.id.et_phonenum, "5559876");
		ok(phone);
		assertEquals(string(R.string.cmd_onekeyphone) + "5559876", sms(HOST));
		assertEquals("5559876", stored(HOST).getOnecard());
		type(phone, R.id.et_phonenum, "");
		ok(phone);
		assertNull(nextStarted());
		// An empty phone number starts no next screen and is stored as "".
		assertEquals("", stored(HOST).getOnecard());
	}
}
