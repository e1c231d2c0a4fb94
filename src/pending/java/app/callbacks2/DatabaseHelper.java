/*
 * SQLiteOpenHelper at schema version 18. It puts the connection in exclusive locking mode and runs
 * migrations through a TaskDispatcher: from version 0 on create and from oldVersion on upgrade.
 */
package app.callbacks2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bridge.AdapterBridge;

import dispatch.TaskDispatcher;

public final class DatabaseHelper extends SQLiteOpenHelper {
	public final AdapterBridge migrationHelper;
	/**
	 * Every lifecycle callback checks this flag and calls onConfigure itself when the framework
	 * has not done so yet.
	 */
	public boolean configured;

	public DatabaseHelper(
			Context context,
			AdapterBridge migrationHelper,
			String name) {
		super(context, name, null, 18);
		this.migrationHelper = migrationHelper;
	}

	@Override
	public final void onConfigure(SQLiteDatabase db) {
		configured = true;
		db.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]).close();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		if (!configured) {
			onConfigure(db);
		}
		new TaskDispatcher(22, db, migrationHelper, false).migrate(0);
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (!configured) {
			onConfigure(db);
		}
	}

	@Override
	public final void onOpen(SQLiteDatabase db) {
		if (!configured) {
			onConfigure(db);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (!configured) {
			onConfigure(db);
		}
		new TaskDispatcher(22, db, migrationHelper, false).migrate(oldVersion);
	}
}
