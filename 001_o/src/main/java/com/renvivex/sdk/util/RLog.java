/*
 * Static logging entry points keyed by a tag. The Throwable overload turns the stack trace into
 * text and routes it through the string overload of e.
 */
package com.renvivex.sdk.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class RLog {

	private final static boolean verboseEnabled = SystemPropertiesInternal.getBoolean("persist.sys.log.enable", false);

	private final static boolean debugEnabled = SystemPropertiesInternal.getBoolean("persist.sys.log.enable", false);

	public static void i(String tag, String msg) {
	}

	public static void w(String tag, String msg) {
	}

	public static void e(String tag, String msg) {
	}

	public static void e(String tag, Throwable tr) {
		e(tag, getStackTraceString(tr));
	}

	/**
	 * A null Throwable gives an empty string. Flushing before toString ensures the whole trace is
	 * in the buffer.
	 */
	private static String getStackTraceString(Throwable tr) {
		if (tr == null) {
			return "";
		}

		StringWriter sw = new StringWriter(256);
		PrintWriter pw = new PrintWriter(sw, false);
		tr.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
}
