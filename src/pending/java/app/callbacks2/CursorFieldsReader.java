/*
 * Per-row cursor callback. It copies the target id from column 1 and two strings from columns 2
 * and 3 into single-element arrays the caller owns, then hands the row to statement.readRow
 * together with the decoder and the rows map.
 */
package app.callbacks2;

import android.database.Cursor;

import androidx.sqlite.SQLiteStatement;

import java.util.function.Consumer;
import functions.RowDecoder;

import java.util.HashMap;

public final class CursorFieldsReader implements Consumer {
	public final SQLiteStatement statement;
	public final int[] intOutput;
	public final String[] firstOutput;
	public final String[] secondOutput;
	public final RowDecoder decoder;
	public final HashMap rows;

	public CursorFieldsReader(
			SQLiteStatement statement,
			int[] intOutput,
			String[] firstOutput,
			String[] secondOutput,
			RowDecoder decoder,
			HashMap rows) {
		this.statement = statement;
		this.intOutput = intOutput;
		this.firstOutput = firstOutput;
		this.secondOutput = secondOutput;
		this.decoder = decoder;
		this.rows = rows;
	}

	@Override
	public final void accept(Object obj) {
		Cursor cursor = (Cursor) obj;
		int targetId = cursor.getInt(1);
		// Each row overwrites index 0. After a query that returns several rows, the arrays hold
		// only the last row's values.
		intOutput[0] = targetId;
		String first = cursor.getString(2);
		firstOutput[0] = first;
		String second = cursor.getString(3);
		secondOutput[0] = second;
		statement.readRow(decoder, rows, cursor);
	}
}
