/*
 * Wraps one private SharedPreferences file named Prefs behind a lazily created singleton. Setters
 * write synchronously with commit, while putString writes with apply after rejecting null keys and
 * values. Getters return the caller's default for absent keys.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    private SharedPreferences sharedPreferences;
    private static SharedPreference instance;

    /**
     * The first caller's context opens the file; contexts passed on later calls are ignored
     * because the instance is already set.
     */
    public static SharedPreference getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreference(context);
        }
        return instance;
    }

    public void clear() {
        // Removes every key in the file, including stored alarm thresholds, so later getInt calls
        // fall back to their defaults.
        sharedPreferences.edit().clear().commit();
    }

    private SharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, unlike the apply used in putString.
        editor.commit();
    }

    public String getString(String key, String defVal) {
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defVal);

        }
        return "";
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defVal) {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defVal);

        }
        return 0;
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defValue);
        }
        return false;
    }

    /**
     * Throws NullPointerException before editing if the key or value is null; apply returns before
     * the disk write finishes.
     */
    public void putString(String key, String val) {
        checkForNullKey(key);
        checkForNullValue(val);
        sharedPreferences
                .edit()
                .putString(key, val)
                .apply();
    }

    public void checkForNullKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }

    public void checkForNullValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

}
