/*
 * Lets the user choose the language of the host whose id the application object holds. On
 * creation, initData binds the views, opens a BSystemDB, loads the host row through getMHost and
 * checks the radio button that matches the language name stored in that row. Pressing OK loads the
 * host again. For each checked button, PostLanguage writes the language name into the row, sets
 * the app-wide LanguageUtil type and texts a set-language command to the host's number, and the
 * type is then saved to preferences. The one database handle is shared by every method and closed
 * in onDestroy.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrotor.Const.Const;
import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

import org.gartezo.language.LanguageUtil;

public class SubSetting7 extends Activity implements View.OnClickListener
{

	/**
	 * One button per language, each bound by id in initData; the ids run rdb1 for English through
	 * rdb13 for Polish, which is not the order of these fields.
	 */
	RadioButton rdb_French;
	RadioButton rdb_Russian;
	RadioButton rdb_Enligsh;
	RadioButton rdb_Polish;
	RadioButton rdb_Danish;
	RadioButton rdb_Nederlands;
	RadioButton rdb_Italiano;
	RadioButton rdb_Swedish;
	RadioButton rdb_German;
	RadioButton rdb_Spanish;
	RadioButton rdb_Finnish;
	RadioButton rdb_Norwegian;
	RadioButton rdb_Portuguese;
	RadioGroup rGroup;
	TextView tv_title;
	Button btn_back;

	/**
	 * Opened in initData and used by getMHost and PostLanguage; it is closed in onDestroy, so
	 * nothing may use it after the activity is destroyed.
	 */
	BSystemDB bdb;

	private static final int update = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting7);
		initData();
	}

	/**
	 * Must run after setContentView so that findViewById finds the views of activity_sub_setting7;
	 * the OK button is not kept in a field because only its click listener is needed.
	 */
	void initData()
	{
		tv_title = (TextView) findViewById(R.id.tv_title);
		rGroup = (RadioGroup) findViewById(R.id.grouplanguage);
		rdb_Enligsh = (RadioButton) findViewById(R.id.rdb1);
		rdb_French = (RadioButton) findViewById(R.id.rdb2);
		rdb_Russian = (RadioButton) findViewById(R.id.rdb3);
		rdb_Danish = (RadioButton) findViewById(R.id.rdb4);
		rdb_Nederlands = (RadioButton) findViewById(R.id.rdb5);
		rdb_Italiano = (RadioButton) findViewById(R.id.rdb6);
		rdb_Swedish = (RadioButton) findViewById(R.id.rdb7);
		rdb_German = (RadioButton) findViewById(R.id.rdb8);
		rdb_Spanish = (RadioButton) findViewById(R.id.rdb9);
		rdb_Finnish = (RadioButton) findViewById(R.id.rdb10);
		rdb_Norwegian = (RadioButton) findViewById(R.id.rdb11);
		rdb_Portuguese = (RadioButton) findViewById(R.id.rdb12);
		rdb_Polish = (RadioButton) findViewById(R.id.rdb13);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		// The database is opened before SetLanguage runs because getMHost reads through bdb;
		// putting these two steps the other way round would use a null field.
		bdb = new BSystemDB(SubSetting7.this);

		SetLanguage(getMHost());
	}

	/**
	 * Each language is tested with its own if rather than else-if, so every checked button runs
	 * its branch. Each branch updates the host row through bdb, sets the LanguageUtil type and
	 * sends the SMS built by Command.SetLanguage. If no button is checked, no branch runs, no SMS
	 * is sent, and the preference step at the end still stores whatever type LanguageUtil already
	 * held.
	 */
	void PostLanguage(HostInfo host)
	{
		if (rdb_Enligsh.isChecked())
		{
			host.setLanguage(Command.Language.English.toString());
			bdb.UpdateHost(host);
			LanguageUtil.setLanguage_type(Const.US_LANGUAGE);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.English));
		}
		if (rdb_French.isChecked())
		{
			LanguageUtil.setLanguage_type(Const.FR_LANGUAGE);
			host.setLanguage(Command.Language.Francais.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Francais));

		}
		if (rdb_Russian.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.RU_LANGUAGE);
			host.setLanguage(Command.Language.Russian.toString());
			bdb.UpdateHost(host);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Russian));
		}

		if (rdb_Danish.isChecked())
		{
			LanguageUtil.setLanguage_type(Const.DK_LANGUAGE);
			host.setLanguage(Command.Language.Danish.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Danish));

		}
		if (rdb_Nederlands.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.NL_LANGUAGE);
			host.setLanguage(Command.Language.Nederlands.toString());
			bdb.UpdateHost(host);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Nederlands));
		}

		if (rdb_Italiano.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.IT_LANGUAGE);
			host.setLanguage(Command.Language.Italiano.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Italiano));

		}

		if (rdb_Spanish.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.ES_LANGUAGE);
			host.setLanguage(Command.Language.Spanish.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Spanish));

		}

		if (rdb_German.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.DE_LANGUAGE);
			host.setLanguage(Command.Language.German.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.German));

		}
		if (rdb_Swedish.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.SE_LANGUAGE);
			host.setLanguage(Command.Language.Swedish.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Swedish));

		}

		if (rdb_Finnish.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.FI_LANGUAGE);
			host.setLanguage(Command.Language.Finnish.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Finnish));

		}

		if (rdb_Norwegian.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.NO_LANGUAGE);
			host.setLanguage(Command.Language.Norwegian.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Norwegian));

		}

		if (rdb_Portuguese.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.US_LANGUAGE);
			host.setLanguage(Command.Language.Portuguese.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), Command.SetLanguage(Command.Language.Portuguese));
		}

		if (rdb_Polish.isChecked())
		{

			LanguageUtil.setLanguage_type(Const.US_LANGUAGE);
			host.setLanguage(Command.Language.Polish.toString());
			bdb.UpdateHost(host);

			ContentUtil.sendSmsWithBody(getApplicationContext(),
					host.getHost_number(), Command.SetLanguage(Command.Language.Polish));

		}

		// Concatenation turns the current LanguageUtil type into a string, which is stored in the
		// Language_Lable preference under languagetype; LanguageUtil.getLanguage is called only
		// after this write.
		TelroTorPreference.save(this, "Language_Lable", "languagetype",LanguageUtil.getLanguage_type()+"");
		LanguageUtil.getLanguage(this);
	}

	/**
	 * Compares the stored language name with the toString of each Command.Language constant and
	 * checks the button of the first match. For example, a host whose language equals
	 * Command.Language.German.toString() gets rdb_German checked. A null name, or one that matches
	 * no constant, leaves the buttons as the layout set them.
	 */
	void SetLanguage(HostInfo host)
	{

		if (host.getLanguage() != null)
		{
			String lang = host.getLanguage();

			if (lang.equals(Command.Language.English.toString()))
			{
				rdb_Enligsh.setChecked(true);
			} else if (lang.equals(Command.Language.Francais.toString()))
			{
				rdb_French.setChecked(true);
			} else if (lang.equals(Command.Language.Russian.toString()))
			{
				rdb_Russian.setChecked(true);
			} else if (lang.equals(Command.Language.Danish.toString()))
			{
				rdb_Danish.setChecked(true);
			} else if (lang.equals(Command.Language.Nederlands.toString()))
			{
				rdb_Nederlands.setChecked(true);
			} else if (lang.equals(Command.Language.Italiano.toString()))
			{
				rdb_Italiano.setChecked(true);
			} else if (lang.equals(Command.Language.Swedish.toString()))
			{
				rdb_Swedish.setChecked(true);
			} else if (lang.equals(Command.Language.German.toString()))
			{
				rdb_German.setChecked(true);
			} else if (lang.equals(Command.Language.Spanish.toString()))
			{
				rdb_Spanish.setChecked(true);
			} else if (lang.equals(Command.Language.Finnish.toString()))
			{
				rdb_Finnish.setChecked(true);
			} else if (lang.equals(Command.Language.Norwegian.toString()))
			{
				rdb_Norwegian.setChecked(true);
			} else if (lang.equals(Command.Language.Portuguese.toString()))
			{
				rdb_Portuguese.setChecked(true);
			} else if (lang.equals(Command.Language.Polish.toString()))
			{
				rdb_Polish.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Back closes the screen without saving anything. OK fetches the host again so the update
		// works on the current database row, and the activity stays open afterwards.
		switch (v.getId())
		{
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:

			PostLanguage(getMHost());

			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		// bdb is null only if initData never reached the line that opens it; this guard keeps
		// onDestroy from throwing in that case.
		if (bdb != null)
		{
			bdb.Close();
		}
		super.onDestroy();
	}

	/**
	 * Looks up the host by the id stored on the MyApp application object on every call, so each
	 * caller gets a freshly read row. The call needs bdb to be open, and the cast throws
	 * ClassCastException if the application is not a MyApp.
	 */
	HostInfo getMHost()
	{
		MyApp myApp = (MyApp) getApplication();
		return bdb.QueryHostById(myApp.m_HostId);
	}

}
