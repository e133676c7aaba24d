/*
 * Robolectric tests for DatabaseManager, back_DatabaseManager and LocalMemory. Each is a static
 * singleton built by create and dropped by remove, so tearDown removes all of them to keep one
 * test's instance out of the next. Queries answer with a JSON string: result "1" with a data array
 * of rows, or only result "0" when no row matches.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		DatabaseManager.remove();
		DatabaseBundle.remove();
		back_DatabaseManager.remove();
		LocalMemory.remove();
	}

	/**
	 * Fails unless result is "1", then returns the rows; every column value comes back as a
	 * string, so id 1 arrives as "1".
	 */
	private static JSONArray rows(String json) throws Exception {
		JSONObject result = new JSONObject(json);
		assertEquals("1", result.getString("result"));
		return result.getJSONArray("data");
	}

	@Test
	public void databaseManagerRunsTheBundleSchemaAndEveryQueryForm() throws Exception {
		// The bundle must hold the filename and the CREATE statements before
		// DatabaseManager.create runs, since the manager builds its database from them.
		DatabaseBundle.create();
		DatabaseBundle.getInstance().setDatabaseFilename("memo.db");
		DatabaseBundle.getInstance().setDatabaseMakeQuery(
				"CREATE TABLE memo (id INTEGER PRIMARY KEY, title TEXT, hit INTEGER)",
				"CREATE TABLE tag (name TEXT)");
		DatabaseManager.create(mContext);
		DatabaseManager db = DatabaseManager.getInstance().openDB();

		db.saveData("memo", new String[]{"title", "hit"}, new String[]{"첫 메모", "1"});
		// A value holding an apostrophe must round-trip unchanged.
		db.saveData("memo", new String[]{"title", "hit"}, new String[]{"it's", "2"});
		assertEquals("[{\"id\":\"1\",\"title\":\"첫 메모\",\"hit\":\"1\"},{\"id\":\"2\",\"title\":\"it's\",\"hit\":\"2\"}]",
				rows(db.searchData("memo")).toString());
		assertEquals("it's", rows(db.searchData("memo", "hit=2")).getJSONObject(0).getString("title"));
		assertEquals("{\"n\":\"2\"}", rows(db.searchDataDirect("select count(*) as n from memo")).getJSONObject(0).toString());

		// Values pair with columns by index; the third value has no column and is ignored, so only
		// title and hit change.
		db.updateData("memo", new String[]{"title", "hit"}, new String[]{"고친 메모", "9", "ignored"}, "id=1");
		// This form takes the raw SQL after the table name, here raising hit from 2 to 12.
		db.updateData("memo", "set hit=hit+10 where id=2");
		assertEquals("[{\"id\":\"1\",\"title\":\"고친 메모\",\"hit\":\"9\"},{\"id\":\"2\",\"title\":\"it's\",\"hit\":\"12\"}]",
				rows(db.searchData("memo")).toString());

		db.clearData("memo", "id=1");
		assertEquals(1, rows(db.searchData("memo")).length());
		db.directQuery("insert into tag (name) values ('x')");
		assertEquals("x", rows(db.searchData("tag")).getJSONObject(0).getString("name"));
		db.clearData("memo");
		// An empty table or an unmatched filter yields only {"result":"0"}, with no data key.
		assertEquals("{\"result\":\"0\"}", db.searchData("memo"));
		assertEquals("{\"result\":\"0\"}", db.searchData("memo", "id=99"));

		// After remove, getInstance is null until create runs again; the tag row still reads back,
		// so the data lives in the file, not in the instance.
		DatabaseManager.remove();
		assertEquals(null, DatabaseManager.getInstance());
		DatabaseManager.create(mContext);
		assertEquals("x", rows(DatabaseManager.getInstance().openDB().searchData("tag")).getJSONObject(0).getString("name"));
	}

	@Test
	public void backDatabaseManagerKeepsItsWordTable() throws Exception {
		// No bundle setup is needed here, because this manager makes its own word table, which is
		// also named by TABLE_NAME_WORD.
		back_DatabaseManager.create(mContext);
		back_DatabaseManager db = back_DatabaseManager.getInstance().openDB();

		db.saveData(db.TABLE_NAME_WORD, new String[]{"m_id", "m_word"}, new String[]{"1", "don't"});
		db.saveData("word", new String[]{"m_id", "m_word", "m_hit"}, new String[]{"2", "사과", "3"});
		JSONObject first = rows(db.searchData("word", "m_id=1")).getJSONObject(0);
		assertEquals("don't", first.getString("m_word"));
		// Columns left out of the insert take defaults: hit "0", hide "N" and a zero date.
		assertEquals("0", first.getString("m_hit"));
		assertEquals("N", first.getString("m_hide"));
		assertEquals("0000-00-00 00:00:00", first.getString("m_date"));

		db.updateData("word", new String[]{"m_word", "m_chk"}, new String[]{"o'clock", "Y"}, "m_id=1");
		db.updateData("word", "set m_hit=7 where m_id=2");
		assertEquals("[{\"m_word\":\"o'clock\",\"m_hit\":\"0\",\"m_chk\":\"Y\"},{\"m_word\":\"사과\",\"m_hit\":\"7\",\"m_chk\":\"N\"}]",
				rows(db.searchDataDirect("select m_word, m_hit, m_chk from word order by m_id")).toString());

		db.directQuery("delete from word where m_hit=7");
		// A delete whose condition matches nothing changes nothing, so one row is left after the
		// hit 7 row was removed.
		db.clearData("word", "m_id=5");
		assertEquals(1, rows(db.searchData("word")).length());
		db.clearData("word");
		assertEquals("{\"result\":\"0\"}", db.searchData("word"));
	}

	@Test
	public void localMemorySavesTypedValuesWithDefaultsAndResetsTheKeyListOnCreate() {
		LocalMemory.create(mContext);
		LocalMemory memory = LocalMemory.getInstance().open();
		memory.save("token", "abc");
		memory.save("count", 3);
		memory.save("time", 5000000000L);
		memory.save("ratio", 1.5f);
		memory.save("on", true);

		assertEquals("abc", memory.call("token"));
		assertEquals(3, memory.callForInt("count"));
		assertEquals(5000000000L, memory.callForLong("time"));
		assertEquals(1.5f, memory.callForFloat("ratio"), 0f);
		assertTrue(memory.callForBoolean("on"));
		assertEquals(5, memory.callForAll().size());

		// A missing key reads as "empty" from call and as 0, 0L, 0f or false from the typed
		// getters.
		assertEquals("empty", memory.call("missing"));
		assertEquals(0, memory.callForInt("missing"));
		assertEquals(0L, memory.callForLong("missing"));
		assertEquals(0f, memory.callForFloat("missing"), 0f);
		assertFalse(memory.callForBoolean("missing"));
		assertTrue(memory.isEmpty("missing"));

		memory.clearKey("token");
		assertTrue(memory.isEmpty("token"));
		assertFalse(memory.isEmpty("count"));

		LocalMemory.remove();
		// Keys given to create are reset to the empty string, whatever type they held, while other
		// keys such as time keep their values.
		LocalMemory.create(mContext, "count", "fresh");
		LocalMemory again = LocalMemory.getInstance();
		assertEquals("", again.call("count"));
		assertEquals("", again.call("fresh"));
		assertEquals(5000000000L, again.callForLong("time"));

		again.clearAll();
		assertEquals(0, again.callForAll().size());
	}
}
