package com.dorrobex.alipush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the module's preferences file.
 */
public class SharedPreferencesUtil {
    public static final String FILE_NAME = "alipush";

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The value stored under key, or defaultValue when nothing is stored.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        // getAll keeps each value's stored type, so a flag saved with putBoolean comes back as a
        // Boolean for the caller to cast.
        Object value = sharedPreferences.getAll().get(key);
        // A stored value is returned even when its type differs from that of defaultValue.
        return value == null ? defaultValue : value;
    }
}
