/*
 * Runs raw SQL queries through the New Relic SQLite instrumentation, passing an Android
 * CancellationSignal when a cancellation hook is given, and creates hooks that wrap such a signal
 * so a running query can be cancelled from another caller.
 */
package com.j256.ormlite.android.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Follow on to the {@link BasicApiCompatibility} class which has JellyBean specific methods.
 */
public class JellyBeanApiCompatibility extends BasicApiCompatibility {

	@Override
	public Cursor rawQuery(SQLiteDatabase database, String sqlStatement, String[] args, CancellationHook cancellationHook) {
		// Without a hook the query runs with no cancellation signal.
		if (cancellationHook == null) {
			if (!(database instanceof SQLiteDatabase)) return database.rawQuery(sqlStatement, args);
			else return SQLiteInstrumentation.rawQuery((SQLiteDatabase) database, sqlStatement, args);
		} else {
			// The cast holds only for hooks made by createCancellationHook; any other
			// CancellationHook type throws ClassCastException here.
			CancellationSignal signal = ((JellyBeanCancellationHook) cancellationHook).cancellationSignal;
			if (!(database instanceof SQLiteDatabase)) return database.rawQuery(sqlStatement, args, signal);
			else return SQLiteInstrumentation.rawQuery((SQLiteDatabase) database, sqlStatement, args, signal);
		}
	}

	@Override
	public CancellationHook createCancellationHook() {
		return new JellyBeanCancellationHook();
	}

	/**
	 * Each hook owns its own signal, so cancel() stops only the query that was given this hook.
	 */
	protected static class JellyBeanCancellationHook implements CancellationHook {
		private final CancellationSignal cancellationSignal = new CancellationSignal();

		public JellyBeanCancellationHook() {
		}

		@Override
		public void cancel() {
			cancellationSignal.cancel();
		}
	}
}
