package com.altavo.utils.Library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/*****************************************************************************
 * , DatabaseManager , 데이터베이스 Singleton 클래스입니다. , - SQLiteOpenHelper 를
 * 상속받았습니다. , - openDB() 와 closeDB() 매소드는 SQliteDatabase 가 가용상태로 만듭니다.,
 * - openDB가 실행이 되어야 Select, Insert, Update, Delete 기능이 가능합니다. ,
 *****************************************************************************/
public class DatabaseManager extends SQLiteOpenHelper {
	
	// =========================================================
	// Singleton Pattern
	// =========================================================
	private static DatabaseManager dm = null;

	/**
	 * The file name is read from DatabaseBundle, so the bundle must already exist. The schema
	 * version is fixed at 1.
	 */
	public static void create(Context context) {
		if (dm == null) {
			dm = new DatabaseManager(context, DatabaseBundle.getInstance().getDatabaseFilename(), null, 1);
		}
	}

	public static DatabaseManager getInstance(){
		return dm;
	} 
	/**
	 * Closes the database handles before dropping the instance. closeDB() uses both handle fields,
	 * so openDB() must have run first.
	 */
	public static void remove() {
		if (dm != null) {
			dm.closeDB();
			dm = null;
		}
	}
	// =========================================================
	
	private SQLiteDatabase dbWriter = null;
	private SQLiteDatabase dbReader = null;

	/**
	 * 
	 * DatabaseManager 클래스를 사용하기 위해서는 해당 매소드를 호출하시기 바랍니다.
	 */
	public DatabaseManager openDB() {
		// Must run before any query method, because both handle fields stay null until this call.
		dbWriter = this.getWritableDatabase();
		dbReader = this.getReadableDatabase();
		return this;
	}

	/**
	 * DatabaseManager 의 SQLiteDatabase 를 적용되어 있는 상태인 open() 상태를 닫아주는 매소드
	 */
	public DatabaseManager closeDB() {
		close();
		dbWriter.close();
		dbReader.close();
		return this;
	}

	public void clearData(String tablename) {
		dbWriter.execSQL("delete from " + tablename);
	}

	/**
	 * The condition is appended as raw SQL: ("t", "id=3") gives "delete from t where id=3".
	 */
	public void clearData(String tablename, String query) {
		dbWriter.execSQL("delete from " + tablename + " where " + query);
	}

	/**
	 * 데이터 셀렉트 매소드
	 * 
	 * @param tablename = 테이블 명								
	 */
	public String searchData(String tablename) {
		return runRawQuery(dbReader.rawQuery("select * from " + tablename, null));
	}

	/**
	 * 데이터 셀렉트 매소드
	 * 
	 * @param tablename = 테이블 명								
	 * @param query     = 조건 구문								(예:Item='a' , password='b' , email='c')
	 * @return
	 */
	public String searchData(String tablename, String query) {
		return runRawQuery(dbReader.rawQuery("select * from " + tablename + " where " + query, null));
	}
	
	public String searchDataDirect(String query) {
		return runRawQuery(dbReader.rawQuery(query, null));
	}

	/**
	 * execute sql class 
	 */
	public void directQuery(String query){
		dbWriter.execSQL(query);
	}

	/**
	 * For item {a,b} this builds "insert into t (a,b) values (?,?)". Values are bound, while table
	 * and column names are concatenated. item and itemData need the same length.
	 */
	public void saveData(String tablename, String item[], String itemData[]) {
		String column = "";
		String value = "";

		for (int idx = 0; idx < item.length; idx++) {
			column += item[idx];
			if (idx != item.length - 1) {
				column += ",";
			}
		}

		// 값은 바인딩 인자로 전달
		for (int idx = 0; idx < itemData.length; idx++) {
			value += "?";
			if (idx != itemData.length - 1) {
				value += ",";
			}
		}
		dbWriter.execSQL("insert into " + tablename + " (" + column + ") values (" + value + ")", itemData);
	}

	/**
	 * 데이터 업데이트 
	 * @param tablename = 테이블 명
	 * @param item      = 수정되어야할 컬럼들
	 * @param itemData  = 수정되어야할 컬럼들의 데이터
	 * @param query		= 조건 구문 
	 */
	public void updateData(String tablename, String item[], String itemData[], String query) {
		// For item {a,b} this yields "a=?,b=?". itemData needs at least as many entries as item,
		// and extra entries are ignored.
		String fieldvalue = "";
		String[] args = new String[item.length];
		for (int idx = 0; idx < item.length; idx++) {
			fieldvalue += item[idx] + "=?";
			args[idx] = itemData[idx];
			if (idx != item.length - 1) {
				fieldvalue += ",";
			}
		}
		dbWriter.execSQL("update " + tablename + " set " + fieldvalue + " where " + query, args);
	}

	/**
	 * 데이터 업데이트  
	 * @param tablename = 테이블 명
	 * @param updatequery =  업데이트 할 정보들를 쿼리를 작성하여 수행시킴 저장되어질 프로세스 프로시저 호출시 사용가능
	 */
	public void updateData(String tablename, String updatequery) {
		// updatequery follows the table name directly, for example "set a=1 where id=2".
		dbWriter.execSQL("update " + tablename + " " + updatequery);
	}

	/**
	 * 매개변수로 Context, 데이터 베이스 파일명, Cursor, 버전을 참조 받습니다. , 데이터베이스 파일을 생성하기위한
	 * 생성자
	 * @param context
	 * @param name
	 * @param factory
	 * @param version
	 */
	public DatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	/**
	 * Runs only when the database file is first created. It executes every DatabaseBundle
	 * statement in order.
	 */
	public void onCreate(SQLiteDatabase db) {
		for(String QUERY : DatabaseBundle.getInstance().getCreateQuery()){
			db.execSQL(QUERY);
		}
	}

	
	/**
	 * Empty, so changes to the creation statements do not reach an existing database file.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Turns a cursor into JSON text. Rows give {"result":"1","data":[{column:value}]}, and no rows
	 * or any error gives {"result":"0"}. The cursor is always closed.
	 */
	private String runRawQuery(Cursor cursor) {
		String RESULT = "";
		try {
			int Length = cursor.getCount();
			if (Length != 0) {

				JSONObject obj = new JSONObject();
				JSONArray arr = new JSONArray();

				while (cursor.moveToNext()) {
					JSONObject data = new JSONObject();
					for (int j = 0; j < cursor.getColumnCount(); j++) {
						String field = cursor.getColumnName(j);
						String value = parseColumn(j, cursor);
						// Every column value is stored as a string, numbers included.
						data.put(field, value);
					}
					arr.put(data);
				}

				obj.put("result", "1");
				obj.put("data", arr);
				RESULT = obj.toString();
			} else {
				RESULT = "{\"result\":\"0\"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
			RESULT = "{\"result\":\"0\"}";
		}
		finally{
			cursor.close();
		}
		return RESULT;
	}

	/**
	 * getString is tried first. Each later getter runs only if the one before it throws, and "" is
	 * returned when all of them fail. A blob, which getString refuses, is given as Base64 text.
	 */
	private String parseColumn(int k, Cursor cursor) {
		try {
			return cursor.getString(k);
		} catch (Exception e) {
			try {
				return Base64.encodeToString(cursor.getBlob(k), Base64.NO_WRAP);
			} catch (Exception e1) {
				try {
					return String.valueOf(cursor.getFloat(k));
				} catch (Exception e2) {
					try {
						return String.valueOf(cursor.getDouble(k));
					} catch (Exception e3) {
						try {
							return String.valueOf(cursor.getInt(k));
						} catch (Exception e4) {
							try {
								return String.valueOf(cursor.getLong(k));
							} catch (Exception e5) {
								try {
									return String.valueOf(cursor.getShort(k));
								} catch (Exception e6) {
									return "";
								}

							}
						}
					}
				}
			}
		}
	}

}
