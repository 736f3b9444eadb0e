/*
 * Lists the hosts stored for the current account and lets the user open, add, edit or delete them.
 * Query reads BSystemDB for the account saved in preferences and replaces the adapter's list. It
 * runs on every onResume, after a successful add, and after a dialog save or delete. A tap stores
 * the host id in MyApp and opens MainHost. A long press remembers the host and shows a managed
 * edit dialog that is rebuilt each time; the add button starts HostAdd for a result.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 列表账户
 *
 */
public class HostList extends Activity implements View.OnClickListener {


	private Button add_count;
	HostAdapter listAdpater;
	/**
	 * Value 1 serves both as the request code for HostAdd and as the result code HostAdd sets.
	 */
	public static final int RESULT_Add = 1;
	private static final int DIALOG_SETTING = 2;
	/**
	 * The host picked by the last long press; the edit dialog reads it and writes changes back
	 * into it.
	 */
	HostInfo sel_HostInfo;
	BSystemDB bdb;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host_list);

		initData();	
	}

	
	void initData(){
		add_count=(Button) findViewById(R.id.btn_adduser);
		add_count.setOnClickListener(this);
		ListView lst=(ListView) findViewById(R.id.lv_host);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				HostInfo mHostInfo=(HostInfo)listAdpater.getItem(position);
				((MyApp)getApplication()).m_HostId=String.valueOf(mHostInfo.getId());
				Intent ITaccount_list =new Intent(getApplicationContext(),MainHost.class);
				startActivity(ITaccount_list);
			}
			
		});
		lst.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				sel_HostInfo=(HostInfo) listAdpater.getItem(position);
				//有选择-弹出窗口编辑
				showDialog(DIALOG_SETTING);
				// Returning true consumes the long press, so the item click does not also fire.
				return true;
			}
			
		});
		listAdpater=new HostAdapter(getApplicationContext());
		lst.setAdapter(listAdpater);
		bdb=new BSystemDB(getApplicationContext());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    	case R.id.btn_adduser:
	    		Intent iaccount_add = new Intent(getApplicationContext(),HostAdd.class);
	    		startActivityForResult(iaccount_add,RESULT_Add);
	    		break;
	    	}
	    }

	@Override
	protected void onPrepareDialog(int id, Dialog d) {
		switch (id)
        {
            case DIALOG_SETTING:
            	//移除后重新创建,使对话框显示当前选中的数据
            	removeDialog(id);
            	break;
        }
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		switch (id) {
		case DIALOG_SETTING:
			// With no selection, no dialog is created.
			if(sel_HostInfo==null)	return null;	
			
			View mView= LayoutInflater.from(this).inflate(R.layout.dialog_host, null);
			//编辑账户控件
			final EditText text_hostname=(EditText) mView.findViewById(R.id.et_hostname);
			final EditText text_hostnumber=(EditText) mView.findViewById(R.id.et_hostnum);
			text_hostname.setText(sel_HostInfo.getHost_name());
			text_hostnumber.setText(sel_HostInfo.getHost_number());
			
			return new AlertDialog.Builder(HostList.this)
			 			.setTitle(R.string.EditAccount)
			           	.setView(mView)
			           	.setPositiveButton(R.string.Save,
			               new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String hostname=text_hostname.getText().toString().trim();
									String hostnumber=text_hostnumber.getText().toString().trim();
									//判断名称是否重复
									HostInfo host=bdb.QueryHostByName(hostname);
									// A name match is ignored when it equals the host's own
									// current name; for example, renaming "A" to "B" fails only if
									// a row named "B" already exists.
									if((host!=null)&&(!hostname.equals(sel_HostInfo.getHost_name()))){
										Toast.makeText(getApplicationContext(), R.string.hostnameexists, Toast.LENGTH_SHORT).show();
										return;
									}	
									//判断号码是否重复
									host=bdb.QueryHostByNumber(hostnumber);
									if((host!=null)&&(!hostnumber.equals(sel_HostInfo.getHost_number()))){
										Toast.makeText(getApplicationContext(), R.string.hostnoexists, Toast.LENGTH_SHORT).show();
										return;
									}	
									//如果不为空,才更新
									if((!hostname.equals(""))&&(!hostnumber.equals(""))){
										sel_HostInfo.setHost_name(hostname);
										sel_HostInfo.setHost_number(hostnumber);
										bdb.UpdateHost(sel_HostInfo);
										Query();
									}
								}
			           }).setNegativeButton(R.string.Cancel, null).setNeutralButton(R.string.Delete,
			                   new DialogInterface.OnClickListener() {
			                       public void onClick(DialogInterface dialog, int whichButton) {
			                    	   // Deletes at once by id string with no further
			                    	   // confirmation, then reloads the list.
			                    	   bdb.DeleteHost(String.valueOf(sel_HostInfo.getId()));
			                    	   Query();
			                       }
			                   })			          
			          .create();
		default:
			break;
		}
		
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// resultCode is tested first, so a cancelled HostAdd, with resultCode 0 and possibly null
		// data, never reaches data.hasExtra.
		if((resultCode==RESULT_Add)&&(data.hasExtra("add"))){
			if(data.getExtras().getBoolean("add")){
				Query();
			}
		}
	}

	@Override
	protected void onDestroy() {
			
		if(bdb!=null){
			bdb.Close();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK == keyCode) {
			// Only requests garbage collection; the key still goes to super, which closes the
			// activity.
			System.gc();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		// onActivityResult runs before onResume, so after a successful add Query runs twice.
		Query();
		super.onResume();
	}

	//数据库查询 - 刷新用
	void Query(){
		try {
			String account=TelroTorPreference.getStr(this,
					"account_number", "account");
			//查询Host
			List<HostInfo> dat=bdb.QueryHostList(account);
			//添加View列表
			listAdpater.AddViewData(dat);
			//更新View数据
			listAdpater.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 切换到法语
	 */
	void ChangeLanguge() {

		// Changes the shared Resources configuration in place; only text loaded afterwards uses
		// French.
		Configuration config = getResources().getConfiguration();
		DisplayMetrics dm = getResources().getDisplayMetrics();

		config.locale = Locale.FRENCH;
		getResources().updateConfiguration(config, dm);

	}

	class HostAdapter extends BaseAdapter {

		List<HostInfo> list = null;
		private LayoutInflater mInflater;

		public HostAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			list = new ArrayList<HostInfo>();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position); 
		}

		@Override
		public long getItemId(int position) {
			// Always 0; the click handlers use position, not id.
			return 0;
		}
		public void AddViewData(List<HostInfo> temp){
			// Clears first, so each call replaces the whole list rather than appending.
			list.clear();
			list.addAll(temp);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row already carries its ViewHolder tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.listview_host, null);
			
				holder.host_name = (TextView)convertView.findViewById(R.id.tv_hostname);	
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HostInfo tmp=list.get(position);
			holder.host_name.setText(tmp.getHost_name());
			return convertView;
		}

		final class ViewHolder {
			TextView host_name;
		
		}
		
	}


	

}
