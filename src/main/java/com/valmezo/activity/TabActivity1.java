/*
 * A support Fragment that shows three mode blocks (arm, athome, disarm) and a fourth block that
 * opens SubSetting8. onCreate opens BSystemDB. onCreateView reads the host row for the app's
 * m_HostId and highlights the block whose Command string matches the stored athome value. Clicks
 * send a MainHostCmd through the SendCmdListener taken from the host activity in onAttach, then
 * repaint the blocks so only the chosen one looks selected. onTouch gives press feedback on
 * unselected blocks, and onDestroy closes the database.
 */
package com.valmezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.utils.SendCmdListener;

public class TabActivity1 extends Fragment implements View.OnClickListener,
		View.OnTouchListener {
    String TAG = "S3Alarm";
	RelativeLayout rl_arm, rl_athome, rl_disarm, rl_levemsg;
	TextView tv_arm, tv_athome, tv_disarm, tv_liuyan, tv_duijiang;
	ImageView iv_arm, iv_athome, iv_disarm, iv_liuyan,iv_duijiang;
	BSystemDB bdb;
	/**
	 * Tracks which mode block is drawn as selected: 1 arm, 2 athome, 3 disarm, 0 none; onTouch
	 * reads it so it leaves the selected block's look alone.
	 */
	int checkedIndex=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// The database opened here stays open for the fragment's lifetime, so each rebuild of the
		// view can query it; onDestroy closes it.
		bdb = new BSystemDB(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_tab1, container, false);
	
		/**********获取控件实例***************/
		rl_arm = (RelativeLayout) view.findViewById(R.id.id1);
		rl_athome = (RelativeLayout) view.findViewById(R.id.id2);
		rl_disarm = (RelativeLayout) view.findViewById(R.id.id3);
		rl_levemsg = (RelativeLayout) view.findViewById(R.id.id4);
		tv_arm=(TextView)view.findViewById(R.id.tv_arm);
		tv_athome=(TextView)view.findViewById(R.id.tv_athome);
		tv_disarm=(TextView)view.findViewById(R.id.tv_disarm);
		tv_liuyan=(TextView)view.findViewById(R.id.tv_liuyan);
		tv_duijiang=(TextView)view.findViewById(R.id.tv_duijiang);
		iv_arm=(ImageView)view.findViewById(R.id.iv_arm);
		iv_athome= (ImageView)view.findViewById(R.id.iv_athome);
		iv_disarm=(ImageView)view.findViewById(R.id.iv_disarm);
		iv_liuyan=(ImageView)view.findViewById(R.id.iv_liuyan);
		iv_duijiang=(ImageView)view.findViewById(R.id.iv_duijiang);
		/*********设置监听器*********/
		rl_arm.setOnClickListener(this);
        // Each mode block gets both listeners: onTouch paints press feedback and returns false, so
        // the view still fires onClick, which sets the final state.
        rl_arm.setOnTouchListener(this);
		rl_athome.setOnClickListener(this);
        rl_athome.setOnTouchListener(this);
		rl_disarm.setOnClickListener(this);
        rl_disarm.setOnTouchListener(this);
		// The fourth block also gets the touch listener, but onTouch has no case for its id, so it
		// shows no press feedback.
		rl_levemsg.setOnClickListener(this);
        rl_levemsg.setOnTouchListener(this);
        // m_HostId selects which host row's stored mode drives the initial highlight.
        MyApp app=(MyApp)getActivity().getApplication();
        HostInfo host=bdb.QueryHostById(app.m_HostId);
        // The stored athome string is compared with the arming, athome and disarming Command
        // strings. When it is null or matches none, no block is highlighted and checkedIndex keeps
        // its current value, which is 0 on first creation.
        if(host.getAthome()!=null)
        {
        	if(host.getAthome().equals(Command.Arming()))
        	{
        		SetArmBlockChecked();
        		checkedIndex=1;
        	}else if(host.getAthome().equals(Command.Athome()))
        	{
        		SetAthomeBlockChecked();
        		checkedIndex=2;
        	}else if(host.getAthome().equals(Command.Disarming()))
        	{
        		SetDisarmBlockChecked();
        		checkedIndex=3;
        	}
        }
		return view;
	}
	
	
	@Override
	public void onClick(View v) {
		// The early return comes before the switch, so with no listener every click is ignored,
		// including the fourth block's.
		if(onclick==null)return;
		Intent in=null;
		switch (v.getId()) {
		case R.id.id1:
			//布防
			onclick.onSendCmdListener(MainHost.MainHostCmd.Arm);
			// After sending, the other two mode blocks are reset and this one is highlighted, so
			// exactly one of the three looks selected and checkedIndex matches it.
			SetAthomeBlockNormal();
			SetDisarmBlockNormal();
			SetArmBlockChecked();
    		checkedIndex=1;
			break;
		case R.id.id2:
			//在家
			onclick.onSendCmdListener(MainHost.MainHostCmd.Stay);
			SetArmBlockNormal();
			SetDisarmBlockNormal();
			SetAthomeBlockChecked();
    		checkedIndex=2;
			break;
		case R.id.id3:
			//撤防
			onclick.onSendCmdListener(MainHost.MainHostCmd.Disarm);
			SetArmBlockNormal();
			SetAthomeBlockNormal();
			SetDisarmBlockChecked();
    		checkedIndex=3;
			break;
		case R.id.id4:
			// The fourth block only opens SubSetting8; it sends no command and leaves checkedIndex
			// unchanged.
			in=new Intent(getActivity(),SubSetting8.class);
			startActivity(in);
			break;
		default:
			break;
		}
		
	}
	/***********退出时关闭资源*************/
	@Override
    public void onDestroy() {
		
        // bdb is set to null after closing, so a repeated call skips the Close.
        if (bdb != null) {
            bdb.Close();
            bdb = null;
        }

        super.onDestroy();
    }
	/*********设置按钮状态***********/
	void SetArmBlockChecked()
    { 
        // The checked look uses the pressed border, pressed icon and block_press text colour, and
        // each Normal counterpart restores the plain drawables and block_normal. Every painter
        // needs the fragment attached, because getActivity supplies the resources.
        rl_arm.setBackgroundResource(R.drawable.border1_press);
         iv_arm.setBackgroundResource(R.drawable.block_arm_press);
         ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_press); 
         tv_arm.setTextColor(csl);
    }
    void SetArmBlockNormal()
    { 
    	rl_arm.setBackgroundResource(R.drawable.border1);
         iv_arm.setBackgroundResource(R.drawable.ic2);
         ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_normal); 
         tv_arm.setTextColor(csl);
    }
    void SetAthomeBlockChecked()
    {
    	rl_athome.setBackgroundResource(R.drawable.border2_press);
         iv_athome.setBackgroundResource(R.drawable.block_athome_press);
         ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_press); 
         tv_athome.setTextColor(csl);
    }
    void SetAthomeBlockNormal()
    {
    	rl_athome.setBackgroundResource(R.drawable.border2);
    	iv_athome.setBackgroundResource(R.drawable.ic1);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_normal); 
        tv_athome.setTextColor(csl);
    }
    
    void SetDisarmBlockChecked()
    {
    	// The disarm block uses the same border2 drawables as the athome block; only its icon
    	// differs.
    	rl_disarm.setBackgroundResource(R.drawable.border2_press);
    	iv_disarm.setBackgroundResource(R.drawable.block_disarm_press);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_press); 
        tv_disarm.setTextColor(csl);
    }
    void SetDisarmBlockNormal()
    {
    	rl_disarm.setBackgroundResource(R.drawable.border2);
    	iv_disarm.setBackgroundResource(R.drawable.ic9);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_normal); 
        tv_disarm.setTextColor(csl);
    }
    
    void SetLevemsgBlockChecked()
    {
    	rl_levemsg.setBackgroundResource(R.drawable.border3_press);
    	iv_liuyan.setBackgroundResource(R.drawable.block_liuyan_press);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_press); 
        tv_liuyan.setTextColor(csl);
    }
    void SetLevemsgBlockNormal()
    {
    	rl_levemsg.setBackgroundResource(R.drawable.border3);
    	iv_liuyan.setBackgroundResource(R.drawable.ic3);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_normal); 
        tv_liuyan.setTextColor(csl);
    }
    
    void SetTalkBlockChecked()
    {
    	// The talk pair changes only the icon and the text colour, with no container background.
    	iv_duijiang.setBackgroundResource(R.drawable.block_duijiang_press);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_press); 
        tv_duijiang.setTextColor(csl);
    }
    void SetTalkBlockNormal()
    {
    	iv_duijiang.setBackgroundResource(R.drawable.ic4);
        ColorStateList csl=getActivity().getResources().getColorStateList(R.color.block_normal); 
        tv_duijiang.setTextColor(csl);
    }
	
	/*****定义监听事件*********/
	SendCmdListener onclick;
	/****************监听事件回调*****************/
	@Override
	public void onAttach(Activity activity) {
		
		try{
			// The cast fails when the activity does not implement SendCmdListener; the catch then
			// leaves onclick null, and onClick ignores every click.
			onclick=(SendCmdListener)activity;
		}catch(Exception e)
		{
			onclick=null;
		}
		super.onAttach(activity);
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(v.getId())
		{
		case R.id.id1:
			// 如果已经选中无需操作
			if(checkedIndex==1){
				break;
			}
			// On DOWN the block is painted checked, and on UP or CANCEL it is painted normal;
			// after UP the click fires and onClick paints it checked again. Skipping an already
			// selected block keeps a cancelled touch from leaving it drawn as normal.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
                SetArmBlockChecked();
				break;
			case MotionEvent.ACTION_UP:
				SetArmBlockNormal();
				break;
			case MotionEvent.ACTION_CANCEL:
				SetArmBlockNormal();
				break;
			default:
				break;
			}
			break;
		case R.id.id2:
			// 如果已经选中无需操作
			if(checkedIndex==2){
				break;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				SetAthomeBlockChecked();
				break;
			case MotionEvent.ACTION_UP:
				SetAthomeBlockNormal();
				break;
			case MotionEvent.ACTION_CANCEL:
				SetAthomeBlockNormal();
				break;
			default:
				break;
			}
			break;
		case R.id.id3:
			// 如果已经选中无需操作
			if(checkedIndex==3){
				break;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				SetDisarmBlockChecked();
				break;
			case MotionEvent.ACTION_UP:
				SetDisarmBlockNormal();
				break;
			case MotionEvent.ACTION_CANCEL:
				SetDisarmBlockNormal();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view, so its own click handling still runs and
		// reaches onClick.
		return false;
	}
	
}
