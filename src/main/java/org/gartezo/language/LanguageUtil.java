/*
 * Keeps the current language type and a shared string map in static fields. getLanguage reads the
 * stored type from TelroTorPreference, or saves the current type when none is stored, and then
 * loads the map for that type from LanguageFactory. Each getter looks up a fixed key in that map,
 * so lg must be loaded before any getter, getSize or clear is called.
 */
package org.gartezo.language;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gartezo.language.factory.LanguageFactory;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class LanguageUtil {

    /**
     * Starts at 0 until it is set from preferences or through setLanguage_type, and getLanguage
     * passes it to LanguageFactory.
     */
    private static int language_type;

    /**
     * Null until getIntance, setLg or getLanguage assigns it; all getters read this one shared
     * map.
     */
    private static Map<String, String> lg;
    
    public static void getSize(){
    	// The entry count is logged as a string.
    	Log.i(lg.size()+"");
    }
    public static int getLanguage_type() {
        return language_type;
    }

    public static void setLanguage_type(int language_type) {
        LanguageUtil.language_type = language_type;
    }

    public static Map<String, String> getLg() {
        return lg;
    }

    public static void setLg(Map<String, String> lg) {
        LanguageUtil.lg = lg;
    }

    //防拆密码提示
    private static String cmd_password = "cmd_password";

    public static String getCmd_password() {
        // Each getter returns whatever the loaded map holds for its key, so results follow the
        // last getLanguage or setLg call.
        return lg.get(cmd_password);
    }

    //延时布防提示
    private static String cmd_deleytime = "cmd_deleytime";

    public static String getCmd_deleytime() {
        return lg.get(cmd_deleytime);
    }

    //退出延时提示
    private static String cmd_exittime = "cmd_exittime";

    public static String getCmd_exittime() {
        return lg.get(cmd_exittime);
    }

    //防区设置提示
    private static String cmd_change_zones = "cmd_change_zones";

    public static String getCmd_change_zones() {
        return lg.get(cmd_change_zones);
    }

    //Rfid & SMS 提示
    private static String cmd_change_rfidsms = "cmd_change_rfidsms";

    public static String getCmd_change_rfidsms() {
        return lg.get(cmd_change_rfidsms);
    }

    //音量设置提示
    private static String cmd_volumn = "cmd_volumn";

    public static String getCmd_volumn() {
        return lg.get(cmd_volumn);
    }

    //防区铃声提示
    private static String cmd_ringtime = "cmd_ringtime";

    public static String getCmd_ringtime() {
        return lg.get(cmd_ringtime);
    }

    //电话设置提示
    private static String cmd_tel = "cmd_tel";

    public static String getCmd_tel() {
        return lg.get(cmd_tel);
    }

    //短信设置提示
    private static String cmd_sms = "cmd_sms";

    public static String getCmd_sms() {
        return lg.get(cmd_sms);
    }

    //得到实例
    public static void getIntance() {
        //如果lg为空则新建
        if (lg == null) {
            // A new map is created only when none exists, so an existing map is never replaced
            // here.
            lg = new HashMap<String, String>();

        }
    }

    //获取当前语言
    @SuppressLint("NewApi")
    public static void getLanguage(Context context) {
        String type = TelroTorPreference.getStr(context, "Language_Lable", "languagetype");
        // A non-empty stored value is parsed with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text; an empty one causes the current type to be
        // saved instead.
        if (!type.isEmpty()) {
            getIntance();
            setLanguage_type(Integer.valueOf(type));
        } else {
            TelroTorPreference.save(context, "Language_Lable", "languagetype", getLanguage_type() + "");
        }
        // Both branches end here, and lg is replaced with the factory map for the chosen type; for
        // example, a stored "2" gives createLanguage(2).
        lg = LanguageFactory.createLanguage(getLanguage_type()).getLanguage();
    }

    //置空
    public static void clear(){
    	// Empties the shared map in place, so a reference obtained from getLg sees no entries
    	// either until lg is reloaded.
    	lg.clear();
    }
}
