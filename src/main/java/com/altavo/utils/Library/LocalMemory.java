/*
 * Keeps one process-wide wrapper around a private SharedPreferences file and offers typed save and
 * read calls, each write committed at once. create stores only the first instance; later create
 * calls are ignored until remove clears it. open must run before any save, clear or read, because
 * pref and editor start null. The constructor that takes keys opens the file itself and writes an
 * empty string under each key.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class LocalMemory {
	private static LocalMemory lm = null;

    /**
     * Builds the shared instance without opening it, so open() must follow before any read or
     * write.
     */
    public static void create(Context context){
        if(lm == null){
            lm = new LocalMemory(context);
        }
    }
	public static void create(Context context, String... keylist){
        if(lm == null){
            lm = new LocalMemory(context,keylist);
        }
    }
    /**
     * Returns null before create or after remove.
     */
    public static LocalMemory getInstance(){
        return lm;
    }
    public static void remove(){
        if(lm != null){
            lm = null;
        }
    }

	private Context mContext = null;
	private String SharedPreferencesName = "localMemory";
	private SharedPreferences pref = null;
	private SharedPreferences.Editor editor = null;
	
	public LocalMemory(Context context){
		mContext = context;
	}
	public LocalMemory(Context context, String... stringKeylist){
		mContext = context;
		open();
		// Overwrites any value already stored under these keys with an empty string.
		for(String key : stringKeylist){
			save(key , "");
		}
	}
    public LocalMemory open(){
        pref = mContext.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        editor = pref.edit();
        return this;
    }
    public void clearAll(){
        editor.clear();
        editor.commit();
    }
    public void clearKey(String key){
        editor.remove(key);
        editor.commit();
    }
    public void save(String key, String value){
		editor.putString(key, value);
        editor.commit();
	}
	public void save(String key, int value){
		editor.putInt(key, value);
        editor.commit();
	}
	public void save(String key, long value){
		editor.putLong(key, value);
        editor.commit();
	}
	public void save(String key, float value){
		editor.putFloat(key, value);
        editor.commit();
	}
	public void save(String key, boolean value){
		editor.putBoolean(key, value);
        editor.commit();
	}
	public String call(String key){
		// Returns the literal "empty" when the key is absent; a key stored as "" returns "".
		return pref.getString(key, "empty");
	}
	public int callForInt(String key){
		return pref.getInt(key, 0);
	}
	public float callForFloat(String key){
    	return pref.getFloat(key, 0f);
    }
	public long callForLong(String key){
		return pref.getLong(key, 0);
	}
	public boolean callForBoolean(String key){
		return pref.getBoolean(key, false);
	}
	public Map<String,?> callForAll(){
		return pref.getAll();
	}
    /**
     * True only when the key is absent, so a key saved as an empty string counts as present.
     */
    public boolean isEmpty(String key){
        return !pref.contains(key);
    }
}
