/*
 * Plain data holder for one stored host: a numeric id plus the host's name, number and every
 * setting, each kept as a String with no parsing, checking or default. Fields start as null and id
 * as 0. Each accessor only reads or writes its own field, so any range rule or conversion belongs
 * to the code that fills or reads the object, such as BSystemDB, whose QueryHostByNumber the tests
 * use to load one back.
 */
package com.telrotor.beans;

/**
 * One row of host_info: the host's name and number and every setting that the screens store.
 */
public class HostInfo {
	/**
	 * Row id. HostListTest expects MyApp.m_HostId to hold its decimal text once the host is tapped
	 * in the list, for example "7" for id 7.
	 */
	private int id;
	/**
	 * The tests expect HostList to refuse a second host with the same name or the same number, and
	 * expect QueryHostByNumber to find a host by host_number, so in practice both act as keys.
	 */
	private String host_name;
	private String host_number;
	private String arm;
	private String athome;
	private String disarm;
	/**
	 * The nine zone values are separate fields, not an array, so code that walks the zones must
	 * call getZone1 through getZone9 by name; adding a zone means adding a field and an accessor
	 * pair.
	 */
	private String zone1;
	private String zone2;
	private String zone3;
	private String zone4;
	private String zone5;
	private String zone6;
	private String zone7;
	private String zone8;
	private String zone9;
	/**
	 * The four item fields, item1 to item4, follow the same one-field-per-slot pattern.
	 */
	private String item1;
	private String item2;
	private String item3;
	private String item4;
	/**
	 * Times, volume and the other settings below are held as text; a value such as "30" is not
	 * checked to be a number here, and an empty string stays distinct from null.
	 */
	private String delaytime;
	private String ringtime;
	private String volunm;
	/**
	 * Held as a plain String, like every other setting.
	 */
	private String password;
	private String alonedely;
	private String language;
	/**
	 * Five numbers, number1 to number5, each with an isnum and an ismes field of the same index
	 * below.
	 */
	private String number1;
	private String number2;
	private String number3;
	private String number4;
	private String number5;
	private String isnum1;
	private String isnum2;
	private String isnum3;
	private String isnum4;
	private String isnum5;
	private String ismes1;
	private String ismes2;
	private String ismes3;
	private String ismes4;
	private String ismes5;
	private String rfid;
	private String onecard;
	private String exittime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHost_name() {
		return host_name;
	}

	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}

	public String getHost_number() {
		return host_number;
	}

	public void setHost_number(String host_number) {
		this.host_number = host_number;
	}

	public String getArm() {
		return arm;
	}

	public void setArm(String arm) {
		this.arm = arm;
	}

	public String getAthome() {
		return athome;
	}

	public void setAthome(String athome) {
		this.athome = athome;
	}

	public String getDisarm() {
		return disarm;
	}

	public void setDisarm(String disarm) {
		this.disarm = disarm;
	}

	public String getZone1() {
		return zone1;
	}

	public void setZone1(String zone1) {
		this.zone1 = zone1;
	}

	public String getZone2() {
		return zone2;
	}

	public void setZone2(String zone2) {
		this.zone2 = zone2;
	}

	public String getZone3() {
		return zone3;
	}

	public void setZone3(String zone3) {
		this.zone3 = zone3;
	}

	public String getZone4() {
		return zone4;
	}

	public void setZone4(String zone4) {
		this.zone4 = zone4;
	}

	public String getZone5() {
		return zone5;
	}

	public void setZone5(String zone5) {
		this.zone5 = zone5;
	}

	public String getZone6() {
		return zone6;
	}

	public void setZone6(String zone6) {
		this.zone6 = zone6;
	}

	public String getZone7() {
		return zone7;
	}

	public void setZone7(String zone7) {
		this.zone7 = zone7;
	}

	public String getZone8() {
		return zone8;
	}

	public void setZone8(String zone8) {
		this.zone8 = zone8;
	}

	public String getZone9() {
		return zone9;
	}

	public void setZone9(String zone9) {
		this.zone9 = zone9;
	}

	public String getItem1() {
		return item1;
	}

	public void setItem1(String item1) {
		this.item1 = item1;
	}

	public String getItem2() {
		return item2;
	}

	public void setItem2(String item2) {
		this.item2 = item2;
	}

	public String getItem3() {
		return item3;
	}

	public void setItem3(String item3) {
		this.item3 = item3;
	}

	public String getItem4() {
		return item4;
	}

	public void setItem4(String item4) {
		this.item4 = item4;
	}

	public String getDelaytime() {
		return delaytime;
	}

	public void setDelaytime(String delaytime) {
		this.delaytime = delaytime;
	}

	public String getRingtime() {
		return ringtime;
	}

	public void setRingtime(String ringtime) {
		this.ringtime = ringtime;
	}

	public String getVolunm() {
		return volunm;
	}

	public void setVolunm(String volunm) {
		this.volunm = volunm;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAlonedely() {
		return alonedely;
	}

	public void setAlonedely(String alonedely) {
		this.alonedely = alonedely;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getNumber1() {
		return number1;
	}

	public void setNumber1(String number1) {
		this.number1 = number1;
	}

	public String getNumber2() {
		return number2;
	}

	public void setNumber2(String number2) {
		this.number2 = number2;
	}

	public String getNumber3() {
		return number3;
	}

	public void setNumber3(String number3) {
		this.number3 = number3;
	}

	public String getNumber4() {
		return number4;
	}

	public void setNumber4(String number4) {
		this.number4 = number4;
	}

	public String getNumber5() {
		return number5;
	}

	public void setNumber5(String number5) {
		this.number5 = number5;
	}

	/**
	 * The accessors for isnum1 to isnum5 and ismes1 to ismes5 are spelled in capitals (getISNUM1,
	 * setISMES1), so tools that derive property names from accessors see ISNUM1 rather than
	 * isnum1.
	 */
	public String getISNUM1() {
		return isnum1;
	}

	public void setISNUM1(String isnum1) {
		this.isnum1 = isnum1;
	}

	public String getISNUM2() {
		return isnum2;
	}

	public void setISNUM2(String isnum2) {
		this.isnum2 = isnum2;
	}

	public String getISNUM3() {
		return isnum3;
	}

	public void setISNUM3(String isnum3) {
		this.isnum3 = isnum3;
	}

	public String getISNUM4() {
		return isnum4;
	}

	public void setISNUM4(String isnum4) {
		this.isnum4 = isnum4;
	}

	public String getISNUM5() {
		return isnum5;
	}

	public void setISNUM5(String isnum5) {
		this.isnum5 = isnum5;
	}

	public String getISMES1() {
		return ismes1;
	}

	public void setISMES1(String ismes1) {
		this.ismes1 = ismes1;
	}

	public String getISMES2() {
		return ismes2;
	}

	public void setISMES2(String ismes2) {
		this.ismes2 = ismes2;
	}

	public String getISMES3() {
		return ismes3;
	}

	public void setISMES3(String ismes3) {
		this.ismes3 = ismes3;
	}

	public String getISMES4() {
		return ismes4;
	}

	public void setISMES4(String ismes4) {
		this.ismes4 = ismes4;
	}

	public String getISMES5() {
		return ismes5;
	}

	public void setISMES5(String ismes5) {
		this.ismes5 = ismes5;
	}

	public String getRfid() {
		return rfid;
	}

	public void setRfid(String rfid) {
		this.rfid = rfid;
	}

	public String getOnecard() {
		return onecard;
	}

	public void setOnecard(String onecard) {
		this.onecard = onecard;
	}

	public String getExittime() {
		return exittime;
	}

	public void setExittime(String exittime) {
		this.exittime = exittime;
	}
}
