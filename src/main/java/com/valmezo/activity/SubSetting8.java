/*
 * Edits up to five stored phone numbers for the current host, each with a call flag and a message
 * flag, and sends the chosen list to the host as a text message. On creation it binds the widgets,
 * wires the mode switch and the text watchers, then loads the host record from the database into
 * the fields. The OK button re-reads the host, copies the fields back as trimmed numbers with
 * "1"/"0" flags, and saves it. It then builds a call-list command and a message-list command, and
 * sends only the one that matches the checked radio button, to the host's own number.
 */
package com.valmezo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

public class SubSetting8 extends Activity implements View.OnClickListener{
	RadioGroup Top;
	RadioButton SMS,PHONE;
	Button btn_OK,btn_Back;
	TextView tv_title;
	EditText et_num1,et_num2,et_num3,et_num4,et_num5;
	
	/**
	 * The two checkbox sets are parallel by index: box n in each set belongs to number field n.
	 */
	CheckBox cb_sms1,cb_sms2,cb_sms3,cb_sms4,cb_sms5;
	CheckBox cb_tel1,cb_tel2,cb_tel3,cb_tel4,cb_tel5;
    /**
     * Created in initData and closed in onDestroy; getMHost reads through it, so it must exist
     * before any host lookup.
     */
    BSystemDB bdb;

	private int delay=10000;
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
    {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                event.getAction();
            }
            return false;
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting8);
    	initData();
    }

    /**
     * Shows one checkbox set and hides the other; for example, true shows the five call boxes and
     * hides the five message boxes. Hiding only changes visibility, so the hidden boxes keep their
     * checked state and PostNumber still reads them.
     */
    private void isPhone(boolean ispt){
    	if(ispt){
    		cb_tel1.setVisibility(View.VISIBLE);
    		cb_tel2.setVisibility(View.VISIBLE);
    		cb_tel3.setVisibility(View.VISIBLE);
    		cb_tel4.setVisibility(View.VISIBLE);
    		cb_tel5.setVisibility(View.VISIBLE);
    		
    		cb_sms1.setVisibility(View.GONE);
    		cb_sms2.setVisibility(View.GONE);
    		cb_sms3.setVisibility(View.GONE);
    		cb_sms4.setVisibility(View.GONE);
    		cb_sms5.setVisibility(View.GONE);
    		
    	}else{
    		cb_sms1.setVisibility(View.VISIBLE);
    		cb_sms2.setVisibility(View.VISIBLE);
    		cb_sms3.setVisibility(View.VISIBLE);
    		cb_sms4.setVisibility(View.VISIBLE);
    		cb_sms5.setVisibility(View.VISIBLE);
    	
    		cb_tel1.setVisibility(View.GONE);
    		cb_tel2.setVisibility(View.GONE);
    		cb_tel3.setVisibility(View.GONE);
    		cb_tel4.setVisibility(View.GONE);
    		cb_tel5.setVisibility(View.GONE);
    	}
    }
    
    void initData(){

      	Top = (RadioGroup)findViewById(R.id.top);
    	RadioGroup.OnCheckedChangeListener chg=new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the two mode buttons change which set is visible; any other id leaves the
				// visibility as it is.
				switch (checkedId) {
				case R.id.sms1:
					isPhone(false);
					break;	
				case R.id.tel1:
					isPhone(true);
					break;
				default:
					break;
				}
			}


		};

    	Top.setOnCheckedChangeListener(chg);
    	SMS = (RadioButton)findViewById(R.id.sms1);
    	PHONE = (RadioButton)findViewById(R.id.tel1);
    	
    	tv_title = (TextView)findViewById(R.id.tv_title);

    	
    	et_num1 = (EditText)findViewById(R.id.et_num1);
    	et_num2 = (EditText)findViewById(R.id.et_num2);
    	et_num3 = (EditText)findViewById(R.id.et_num3);
    	et_num4 = (EditText)findViewById(R.id.et_num4);
    	et_num5 = (EditText)findViewById(R.id.et_num5);
    	cb_tel1 = (CheckBox)findViewById(R.id.cb_tel1);
    	cb_tel2 = (CheckBox)findViewById(R.id.cb_tel2);
    	cb_tel3 = (CheckBox)findViewById(R.id.cb_tel3);
    	cb_tel4 = (CheckBox)findViewById(R.id.cb_tel4);
    	cb_tel5= (CheckBox)findViewById(R.id.cb_tel5);
    	
    	cb_sms1 = (CheckBox)findViewById(R.id.cb_sms1);
    	cb_sms2 = (CheckBox)findViewById(R.id.cb_sms2);
    	cb_sms3 = (CheckBox)findViewById(R.id.cb_sms3);
    	cb_sms4 = (CheckBox)findViewById(R.id.cb_sms4);
    	cb_sms5= (CheckBox)findViewById(R.id.cb_sms5);
    	
    	btn_OK = (Button)findViewById(R.id.btn_ok);
    	btn_Back = (Button)findViewById(R.id.btn_back);
    	btn_OK.setOnClickListener(this);
    	btn_Back.setOnClickListener(this);
    	
    	// Starts in call mode, so the call boxes show until the radio selection changes.
    	isPhone(true);
    	// Each watcher ties a number field to its pair of boxes. Any text makes both boxes
    	// clickable, while an empty field makes them unclickable and unchecked, so a flag cannot
    	// stay set for a blank slot. The watchers for slots 2 to 5 below follow the same pattern.
    	et_num1.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(et_num1.getText().toString().length() >0){
					cb_tel1.setClickable(true);
					cb_sms1.setClickable(true);
				}
				else{
					// Unchecking as well as disabling clears any flag that was loaded or set
					// earlier once the user deletes the number.
					cb_tel1.setClickable(false);
					cb_sms1.setClickable(false);
					cb_tel1.setChecked(false);
					cb_sms1.setChecked(false);
				}
			}

		});
      	et_num2.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(et_num2.getText().toString().length() >0){
					cb_tel2.setClickable(true);
					cb_sms2.setClickable(true);
				}
				else{
					cb_tel2.setClickable(false);
					cb_sms2.setClickable(false);
					cb_tel2.setChecked(false);
					cb_sms2.setChecked(false);
				}
			}

		});
      	et_num3.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(et_num3.getText().toString().length() >0){
					cb_tel3.setClickable(true);
					cb_sms3.setClickable(true);
				}
				else{
					cb_tel3.setClickable(false);
					cb_sms3.setClickable(false);
					cb_tel3.setChecked(false);
					cb_sms3.setChecked(false);
				}
			}

		});
      	et_num4.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(et_num4.getText().toString().length() >0){
					cb_tel4.setClickable(true);
					cb_sms4.setClickable(true);
				}
				else{
					cb_tel4.setClickable(false);
					cb_sms4.setClickable(false);
					cb_tel4.setChecked(false);
					cb_sms4.setChecked(false);
				}
			}

		});
      	et_num5.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(et_num5.getText().toString().length() >0){
					cb_tel5.setClickable(true);
					cb_sms5.setClickable(true);
				}
				else{
					cb_tel5.setClickable(false);
					cb_sms5.setClickable(false);
					cb_tel5.setChecked(false);
					cb_sms5.setChecked(false);
				}
			}

		});
    	
        // The database helper is opened after the watchers are attached, so loading the host below
        // fires them on the loaded text.
        bdb = new BSystemDB(this);
        SetNumber(getMHost());
    }

    /**
     * Copies the host record into the widgets. A null field leaves its widget unchanged; a flag
     * checks its box only when it equals "1", and any other non-null value unchecks it. Numbers
     * are loaded before flags, so each watcher has already reacted to the loaded number before the
     * stored flags are applied.
     */
    void SetNumber(HostInfo host){
    	if(host.getNumber1() !=null){
    		et_num1.setText(host.getNumber1());
    	}
    	if(host.getNumber2() !=null){
    		et_num2.setText(host.getNumber2());
    	}
    	if(host.getNumber3() !=null){
    		et_num3.setText(host.getNumber3());
    	}
    	if(host.getNumber4() !=null){
    		et_num4.setText(host.getNumber4());
    	}
    	if(host.getNumber5() !=null){
    		et_num5.setText(host.getNumber5());
    	}
    	if(host.getISNUM1() !=null){
    		if(host.getISNUM1().equals("1")){
    			cb_tel1.setChecked(true);
    		}
    		else{
    			cb_tel1.setChecked(false);
    		}
    	}
    	if(host.getISNUM2() !=null){
    		if(host.getISNUM2().equals("1")){
    			cb_tel2.setChecked(true);
    		}
    		else{
    			cb_tel2.setChecked(false);
    		}
    	}
     	if(host.getISNUM3() !=null){
    		if(host.getISNUM3().equals("1")){
    			cb_tel3.setChecked(true);
    		}
    		else{
    			cb_tel3.setChecked(false);
    		}
    	}
    	if(host.getISNUM4() !=null){
    		if(host.getISNUM4().equals("1")){
    			cb_tel4.setChecked(true);
    		}
    		else{
    			cb_tel4.setChecked(false);
    		}
    	}
    	if(host.getISNUM5() !=null){
    		if(host.getISNUM5().equals("1")){
    			cb_tel5.setChecked(true);
    		}
    		else{
    			cb_tel5.setChecked(false);
    		}
    	}
    	
     	// Message flags go to the sms boxes, which keep their values even while they are hidden in
     	// call mode.
     	if(host.getISMES1() !=null){
    		if(host.getISMES1().equals("1")){
    			cb_sms1.setChecked(true);
    		}
    		else{
    			cb_sms1.setChecked(false);
    		}
    	}
    	if(host.getISMES2() !=null){
    		if(host.getISMES2().equals("1")){
    			cb_sms2.setChecked(true);
    		}
    		else{
    			cb_sms2.setChecked(false);
    		}
    	}
      	if(host.getISMES3() !=null){
    		if(host.getISMES3().equals("1")){
    			cb_sms3.setChecked(true);
    		}
    		else{
    			cb_sms3.setChecked(false);
    		}
    	}
     	if(host.getISMES4() !=null){
    		if(host.getISMES4().equals("1")){
    			cb_sms4.setChecked(true);
    		}
    		else{
    			cb_sms4.setChecked(false);
    		}
    	}
     	if(host.getISMES5() !=null){
    		if(host.getISMES5().equals("1")){
    			cb_sms5.setChecked(true);
    		}
    		else{
    			cb_sms5.setChecked(false);
    		}
    	}
    }
    @SuppressLint("NewApi")
	void PostNumber(HostInfo host){
    	// Trimmed text is both saved and sent, so a field holding only spaces counts as empty
    	// below.
    	String strnum1 = et_num1.getText().toString().trim();
    	String strnum2 = et_num2.getText().toString().trim();
    	String strnum3 = et_num3.getText().toString().trim();
    	String strnum4 = et_num4.getText().toString().trim();
    	String strnum5 = et_num5.getText().toString().trim();

    	host.setNumber1(strnum1);
    	host.setNumber2(strnum2);
    	host.setNumber3(strnum3);
    	host.setNumber4(strnum4);
    	host.setNumber5(strnum5);
    	// A flag is saved as "1" only when its slot has a number and its box is checked; an empty
    	// slot resets both flags to "0". For example, a field of only spaces leaves the watcher's
    	// boxes clickable and possibly checked, yet trims to "" and stores both flags as "0".
    	if(!strnum1.equals(""))  { //the num1 not null, set to.
	    	if(cb_tel1.isChecked())	{
	    		host.setISNUM1("1");
	    	}
	    	else{
	    		host.setISNUM1("0");
	    	} 
	    	
	    	if(cb_sms1.isChecked())	{
	    		host.setISMES1("1");
	    	}
	    	else{
	    		host.setISMES1("0");
	    	} 
    	}
    	else{
    		host.setISNUM1("0");//reset
    		host.setISMES1("0");  		
    	}
    	
    	if(!strnum2.equals("")) { //the num2 not null, set to.
	    	if(cb_tel2.isChecked())	{
	    		host.setISNUM2("1");
	    	}
	    	else{
	    		host.setISNUM2("0");
	    	}
	    	
	    	if(cb_sms2.isChecked())	{
	    		host.setISMES2("1");
	    	}
	    	else{
	    		host.setISMES2("0");
	    	} 
    	}
    	else{
    		host.setISNUM2("0");
    		host.setISMES2("0");
    	}
    	
     	if(!strnum3.equals("")) { //the num3 not null, set to.
    		if(cb_tel3.isChecked())	{
	    		host.setISNUM3("1");
	    	}
	    	else{
	    		host.setISNUM3("0");
	    	}
	    	
	    	if(cb_sms3.isChecked())	{
	    		host.setISMES3("1");
	    	}
	    	else{
	    		host.setISMES3("0");
	    	} 
    	}
    	else{
    		host.setISNUM3("0");
    		host.setISMES3("0");
    	}

    	if(!strnum4.equals("")) { //the num4 not null, set to.
    		if(cb_tel4.isChecked())	{
	    		host.setISNUM4("1");
	    	}
	    	else{
	    		host.setISNUM4("0");
	    	}
	    	
	    	if(cb_sms4.isChecked())	{
	    		host.setISMES4("1");
	    	}
	    	else{
	    		host.setISMES4("0");
	    	} 
    	}
    	else{
    		host.setISNUM4("0");
    		host.setISMES4("0");
    	}
    	if(!strnum5.equals("")) { //the num5 not null, set to.
    		if(cb_tel5.isChecked()){
	    		host.setISNUM5("1");
	    	}
	    	else{
	    		host.setISNUM5("0");
	    	}
	    	
	    	if(cb_sms5.isChecked())	{
	    		host.setISMES5("1");
	    	}
	    	else{
	    		host.setISMES5("0");
	    	} 
    	}
    	else{
    		host.setISNUM5("0");
    		host.setISMES5("0");
    	}
    	// The record is saved before any message is built, so the stored values change even when
    	// nothing is sent.
    	bdb.UpdateHost(host);
    	
    	
    	// Each slot argument starts as an empty string and takes the trimmed number only when its
    	// box is checked, so the commands keep slot positions. For example, 111 in slot 1 and 333
    	// in slot 3 with only those call boxes checked pass 111, "", 333, "", "" to StoreTEL.
    	String sms5="";
    	String sms1,sms2,sms3,sms4,tel1,tel2,tel3,tel4,tel5;
    	sms1 = sms2 = sms3 = sms4 = tel1 = tel2 = tel3 = tel4 = tel5 = "";
    	String msgSms = "";
    	String msgTel = "";
    	
    	if(cb_tel1.isChecked())	tel1 =strnum1;
    	if(cb_tel2.isChecked())	tel2 =strnum2;
    	if(cb_tel3.isChecked())	tel3 =strnum3;
    	if(cb_tel4.isChecked())	tel4 =strnum4;
    	if(cb_tel5.isChecked())	tel5 =strnum5;
      	// The call command is built only when at least one call box is checked; otherwise msgTel
      	// stays empty and the send step below skips it.
      	if(cb_tel1.isChecked()||cb_tel2.isChecked()||cb_tel3.isChecked()||cb_tel4.isChecked() ||cb_tel5.isChecked()){
      		 msgTel = Command.StoreTEL(SubSetting8.this,tel1,tel2,tel3,tel4,tel5);
      	}
    	if(cb_sms1.isChecked())	sms1 =strnum1;
    	if(cb_sms2.isChecked())	sms2 =strnum2;
    	if(cb_sms3.isChecked())	sms3 =strnum3;
    	if(cb_sms4.isChecked())	sms4 =strnum4;
    	if(cb_sms5.isChecked())	sms5 =strnum5;
    	// The same rule applies to the message boxes and msgSms.
    	if(cb_sms1.isChecked()||cb_sms2.isChecked()||cb_sms3.isChecked()||cb_sms4.isChecked() ||cb_sms5.isChecked()){
      		msgSms = Command.StoreSMS(SubSetting8.this,sms1,sms2,sms3,sms4,sms5);
      	} 

	    	// Both commands may be built, but only the one matching the checked mode button is
	    	// sent, to the host's number; with neither button checked nothing is sent.
	    	if(SMS.isChecked()){
	    		if(!msgSms.isEmpty()){
					ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), msgSms);
	    		}
	    	}else if(PHONE.isChecked()){
	    		if(!msgTel.isEmpty()){
					ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), msgTel);
	    		}
	    		
	    	}
    	
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			
			finish();
			break;
		case R.id.btn_ok:
				// Fetches a fresh host record each time, then overwrites its numbers and flags
				// from the screen.
				PostNumber(getMHost());
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// bdb is null only when initData did not reach the line that creates it.
		if(bdb != null)
			bdb.Close();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
	 	
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
   /**
    * Every load and save on this screen works on the host whose id MyApp holds in m_HostId at the
    * time of the call.
    */
   HostInfo getMHost(){
	   	MyApp app = (MyApp)getApplication();
	   	return bdb.QueryHostById(app.m_HostId);
   }
}
