/*
 * Robolectric tests for LogManager's print methods. System.out and System.err are swapped for
 * in-memory streams before each test and restored after, while ShadowLog collects android.util.Log
 * calls by tag, so each test can see where every print went. option sets a package prefix, a DEBUG
 * or RELEASE mode and whether detail is shown.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

	private final PrintStream mOut = System.out;
	private final PrintStream mErr = System.err;
	private final ByteArrayOutputStream mCapturedOut = new ByteArrayOutputStream();
	private final ByteArrayOutputStream mCapturedErr = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		System.setOut(new PrintStream(mCapturedOut, true));
		System.setErr(new PrintStream(mCapturedErr, true));
	}

	@After
	public void tearDown() {
		System.setOut(mOut);
		System.setErr(mErr);
		// Leaves LogManager in RELEASE, so later tests start quiet.
		LogManager.option("", LogManager.LogManager_MODE.RELEASE, LogManager.LogManager_DETAIL.SHOW);
	}

	@Test
	public void debugShowPrintsCallerFileClassMethodAndLine() {
		LogManager.option("com.altavo.utils", LogManager.LogManager_MODE.DEBUG, LogManager.LogManager_DETAIL.SHOW);
		// The stack trace's own line plus one is the line of the printRed call, which the detail
		// must report.
		int line = new Exception().getStackTrace()[0].getLineNumber() + 1;
		LogManager.printRed("빨강", new Exception());

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogManager");
		assertEquals(1, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		String msg = logs.get(0).msg;
		assertTrue(msg, msg.contains("FileName : LogManagerTest.java\n"));
		assertTrue(msg, msg.contains("PackageName : com.altavo.utils\n"));
		// The package prefix given to option is cut off the class name, leaving
		// ".Library.LogManagerTest".
		assertTrue(msg, msg.contains("ClassName : .Library.LogManagerTest\n"));
		assertTrue(msg, msg.contains("MethodName : debugShowPrintsCallerFileClassMethodAndLine\n"));
		assertTrue(msg, msg.contains("Line : " + line + "\n"));
		assertTrue(msg, msg.contains("Log : 빨강\n"));
	}

	@Test
	public void eachPrintGoesToItsPriorityOrStream() {
		LogManager.option("com.altavo", LogManager.LogManager_MODE.DEBUG, LogManager.LogManager_DETAIL.HIDE);
		// Resets the captured output so only these prints count.
		mCapturedOut.reset();
		LogManager.printBlue("d", null);
		LogManager.printGreen("i", null);
		LogManager.printBlack("v", null);
		LogManager.printOrange("w", null);
		LogManager.printSystemOut("out", null);
		LogManager.printSystemErr("err", null);

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogManager");
		// Only four items reach Log: blue, green, black and orange map to debug, info, verbose and
		// warn. The two System prints go to the streams, each with a line break appended.
		assertEquals(4, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals("d", logs.get(0).msg);
		assertEquals(Log.INFO, logs.get(1).type);
		assertEquals(Log.VERBOSE, logs.get(2).type);
		assertEquals(Log.WARN, logs.get(3).type);
		assertEquals("out\n", mCapturedOut.toString());
		assertEquals("err\n", mCapturedErr.toString());
	}

	@Test
	public void releaseModePrintsNothing() {
		// RELEASE silences every print, whatever the detail setting.
		LogManager.option("com.altavo", LogManager.LogManager_MODE.RELEASE, LogManager.LogManager_DETAIL.SHOW);
		mCapturedOut.reset();
		LogManager.printRed("x", new Exception());
		LogManager.printSystemOut("x", new Exception());
		LogManager.printSystemErr("x", new Exception());
		assertEquals(0, ShadowLog.getLogsForTag("LogManager").size());
		assertEquals("", mCapturedOut.toString());
		assertEquals("", mCapturedErr.toString());
	}
}
