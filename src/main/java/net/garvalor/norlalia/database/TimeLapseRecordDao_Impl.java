/*
 * Room data access for the TimeLapseRecords table. A prepared insertion adapter adds records, a
 * shared DELETE statement empties the table, and a query reads one canvas's rows in ascending id
 * order. One DateConverter instance turns createdAt into a Long timestamp when writing and back
 * into a Date when reading. Every method first asserts that it is not inside a suspending
 * transaction, and both writes run inside a transaction on __db.
 */
package net.garvalor.norlalia.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalor.norlalia.service.localdata.DateConverter;
import net.garvalor.norlalia.model.TimeLapseRecord;

public final class TimeLapseRecordDao_Impl implements TimeLapseRecordDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a row that breaks a table constraint makes the insert throw instead
   * of being skipped or replaced.
   */
  private final EntityInsertionAdapter<TimeLapseRecord> __insertionAdapterOfTimeLapseRecord;

  /**
   * The same converter is used for binding and for reading, so stored timestamps and returned
   * Dates stay consistent.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * A single DELETE statement object, borrowed with acquire and handed back with release around
   * each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeLapseRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLapseRecord = new EntityInsertionAdapter<TimeLapseRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TimeLapseRecords` (`id`,`canvasId`,`pixelData`,`width`,`height`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLapseRecord value) {
        // A null id is bound as SQL NULL rather than left out, so the six placeholders stay in
        // column order.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Bind indices 1 to 6 follow the column list in createQuery. If one changes, the other
        // must change with it.
        stmt.bindLong(2, value.getCanvasId());
        if (value.getPixelData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPixelData());
        }
        stmt.bindLong(4, value.getWidth());
        stmt.bindLong(5, value.getHeight());
        final Long _tmp;
        // createdAt goes through the converter first, and a null timestamp is bound as NULL at
        // index 6.
        _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeLapseRecords";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final TimeLapseRecord... timelapseRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records in one call share a transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfTimeLapseRecord.insert(timelapseRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TimeLapseRecord> findAllByCanvasId(final int canvasId) {
    // Rows come back ordered by id. A canvasId with no rows yields an empty list, not null.
    final String _sql = "SELECT * FROM TimeLapseRecords WHERE canvasId = ? ORDER BY id ASC";
    // The query has one argument slot, filled with canvasId at index 1. The statement is released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, canvasId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvasId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasId");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelData");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The list is sized to the cursor's row count, since each row adds exactly one record.
      final List<TimeLapseRecord> _result = new ArrayList<TimeLapseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeLapseRecord _item;
        final Integer _tmpId;
        // The id column is checked for NULL so that a NULL id becomes a null Integer instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpCanvasId;
        // canvasId, width and height are read with getInt and no NULL check, unlike id and
        // createdAt.
        _tmpCanvasId = _cursor.getInt(_cursorIndexOfCanvasId);
        final String _tmpPixelData;
        _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Date _tmpCreatedAt;
        final Long _tmp;
        // A NULL createdAt reaches fromTimestamp as null, so the converter decides what Date, if
        // any, results.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
        _item = new TimeLapseRecord(_tmpId,_tmpCanvasId,_tmpPixelData,_tmpWidth,_tmpHeight,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even if building a record throws.
      _cursor.close();
      _statement.release();
    }
  }
}
