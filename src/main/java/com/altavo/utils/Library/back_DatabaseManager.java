/*
 * Singleton SQLite helper that owns one database file holding a single word table, with
 * string-built SQL for insert, update, delete and select. openDB must be called after create and
 * before any data method, because every query runs on the dbWriter or dbReader handle that it
 * opens. runRawQuery turns select results into a JSON string with a result flag and an array of
 * row objects whose values are all strings.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public class back_DatabaseManager extends SQLiteOpenHelper {
	//[ START static Field and Method ]
	private static back_DatabaseManager dm = null;

	/**
	 * Calls made while an instance exists are ignored; the file name and schema version 1 are
	 * fixed here.
	 */
	public static void create(Context context) {
		if (dm == null)
			dm = new back_DatabaseManager(context, "keyboplebrokeydatabase.db", null, 1);
	}

	public static back_DatabaseManager getInstance() {
		return dm;
	}

	/**
	 * Closes the handles through closeDB, then drops the instance so that create can build a new
	 * one.
	 */
	public static void remove() {
		if (dm != null) {
			dm.closeDB();
			dm = null;
		}
	}
	//[ END static Field and Method ] 


	public String TABLE_NAME_WORD = "word";

	private SQLiteDatabase dbWriter = null;
	private SQLiteDatabase dbReader = null;

	public back_DatabaseManager openDB() {// db Open
		dbWriter = getWritableDatabase();
		dbReader = getReadableDatabase();
		return this;
	}

	public back_DatabaseManager closeDB() {// db close
		close();
		dbWriter.close();
		dbReader.close();
		return this;
	}

	/* ------------------------------DATA------------------------------ */
	public void clearData(String tableName) {// 특정테이블 자료 다 지움
		dbWriter.execSQL("delete from " + tableName);
	}

	public void clearData(String tableName, String condition) {// 특정테이블 자료 일부 지움
		// tableName and condition are inserted verbatim, so condition must be a complete SQL
		// expression such as m_hide='Y'.
		dbWriter.execSQL("delete from " + tableName + " where " + condition);
	}

	public String searchData(String tableName) {// 테이블 데이터 끌어오는 메소드_ALL
		return runRawQuery(dbReader.rawQuery("select * from " + tableName, null));
	}

	public String searchData(String tableName, String condition) {// 테이블 데이터 끌어오는 메소드
		return runRawQuery(dbReader.rawQuery("select * from " + tableName + " where " + condition, null));
	}

	public String searchDataDirect(String query) {// 직접 쿼리 넣어서 실행하는 메소드 Select 문에서만 사용
		return runRawQuery(dbReader.rawQuery(query, null));
	}

	public void directQuery(String query) {// 직접쿼리 실행 Update Delete 쿼리실행
		dbWriter.execSQL(query);
	}

	public void saveData(String tableName, String[] fields, String[] values) {// 데이터 넣기
		String fieldStr = "";
		
		// Example: fields {m_word, m_hit} with values {it's, 3} builds insert into word
		// (m_word,m_hit) values ('it''s','3'). A null value becomes the text 'null', and both
		// arrays are expected to be the same length.
		for (int i = 0; i < fields.length; i++) {
			fieldStr += fields[i];
			if (i != fields.length - 1)
				fieldStr += ",";
		}

		String valueStr = "";
		
		for (int i = 0; i < values.length; i++) {
			// 값 안의 작은따옴표는 SQL 문자열용으로 이스케이프
			valueStr += "'" + String.valueOf(values[i]).replace("'", "''") + "'";
			if (i != values.length - 1)
				valueStr += ",";
		}
		
		dbWriter.execSQL("insert into " + tableName + " (" + fieldStr+ ") " + "values (" + valueStr + ")");
	}

	public void updateData(String tableName, String[] fields, String[] values,
						   String condition) {// 데이터 수정
		String fieldvalue = "";
		
		// values is indexed by the fields loop, so it needs at least as many entries as fields.
		for (int i = 0; i < fields.length; i++) {
			// 값 안의 작은따옴표는 SQL 문자열용으로 이스케이프
			fieldvalue += fields[i] + "='" + String.valueOf(values[i]).replace("'", "''") + "'";
			if (i != fields.length - 1)
				fieldvalue += ",";
		}
		dbWriter.execSQL("update " + tableName + " set " + fieldvalue+ " where " + condition);
	}

	public void updateData(String tableName, String condition){// 데이터 수정
		// condition carries everything after the table name, including the set clause, for example
		// set m_chk='Y' where m_id=3.
		dbWriter.execSQL("update " + tableName + " " + condition);
	}

	public back_DatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {// super
		super(context, name, factory, version);
	}

	/**
	 * Runs only when the database file is first created. m_id is an INTEGER PRIMARY KEY, so SQLite
	 * assigns it when an insert leaves it out.
	 */
	public void onCreate(SQLiteDatabase db) {// Database 기반 테이블 생성 및 세팅
		db.execSQL("CREATE TABLE "
				+ TABLE_NAME_WORD
				+ " (" +

				"m_id INTEGER NOT NULL PRIMARY KEY, " +
				"m_word VARCHAR(255)  DEFAULT '' NOT NULL, " +
				"m_hit INTEGER DEFAULT '0' NOT NULL, " +
				"m_hide VARCHAR(255) DEFAULT 'N' NOT NULL, " +
				"m_chk VARCHAR(255) DEFAULT 'N' NOT NULL, " +
				"m_parent_id VARCHAR(255) DEFAULT '' NULL, " +
				"m_child_id TEXT DEFAULT '' NULL, " +
				"m_date DATETIME DEFAULT '0000-00-00 00:00:00' NULL" +

				")");

	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {// 업그레이드
		
	}

	/**
	 * Builds {"result":"1","data":[...]} when there is at least one row, and {"result":"0"} when
	 * there are none or anything fails. The cursor is closed in finally on every path.
	 */
	private String runRawQuery(Cursor cursor) {// Query 전송 후 결과 값 받기
		String result = "";
		try {
			int Length = cursor.getCount();
			if (Length != 0) {
				JSONObject obj = new JSONObject();
				JSONArray arr = new JSONArray();
				while (cursor.moveToNext()) {
					JSONObject data = new JSONObject();
					// Each row becomes an object keyed by column name. A column holding SQL NULL
					// is left out, because JSONObject.put with a null value removes the key.
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						String field = cursor.getColumnName(i);
						String value = parseColumn(i,cursor);
						data.put(field, value);
					}
					arr.put(data);					
				}
				obj.put("result", "1");
				obj.put("data", arr);
				result = obj.toString();

			} else {
				result = "{\"result\":\"0\"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "{\"result\":\"0\"}";
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * getString is tried first and covers text and numeric columns. Only when it throws, as for a
	 * BLOB, does the chain fall back to Base64 of the bytes, then to the numeric getters, and
	 * finally to an empty string.
	 */
	private String parseColumn(int i, Cursor cursor) {
		String value = "";
		try {
			value = cursor.getString(i);
		} catch (Exception e) {
			try {
				value = Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP);
			} catch (Exception e1) {
				try {
					value = String.valueOf(cursor.getFloat(i));
				} catch (Exception e2) {
					try {
						value = String.valueOf(cursor.getDouble(i));
					} catch (Exception e3) {
						try {
							value = String.valueOf(cursor.getInt(i));
						} catch (Exception e4) {
							try {
								value = String.valueOf(cursor.getLong(i));
							} catch (Exception e5) {
								try {
									value = String.valueOf(cursor.getShort(i));
								} catch (Exception e6) {
									value = "";
								}
							}
						}
					}
				}
			}
		}
		return value;
	}
}
