/*
 * Holds the preference keys shared by code that reads and writes the battery alarm settings, so
 * every reader and writer uses the same entries.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.utility;

public class Constant {

    public static final String IS_ALARM_DAILOG_APPEAR = "isDailogAppear";
    public static final String IS_HIGH_ALARAM_SET = "isHighAlaramSet";
    public static final String IS_LOW_ALARAM_SET = "isLowAlaramSet";
    public static final String HIGH_ALARM_LEVEL = "highAlarmLevel";
    public static final String LOW_ALARM_LEVEL = "lowAlarmLevel";
    public static final String IS_CHARGING_DAILOG_DISPLAY = "isChargingDailogDisplay";

}
