/*
 * Implements TimeLapseV2RecordDao on Room for the TimeLapseV2Records table, which holds image
 * blobs with a canvas id, width, height and creation time. Inserts bind each record through an
 * adapter built once in the constructor, deleteAll empties the table with a shared reusable
 * statement, and findAllByCanvasId reads back one canvas's records in id order. Writes run in
 * transactions that roll back if an exception escapes, and creation times pass through the shared
 * DateConverter as epoch milliseconds.
 */
package net.garvalor.norlalia.service.localdata;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeLapseV2RecordDao_Impl implements TimeLapseV2RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeLapseV2Record> __insertionAdapterOfTimeLapseV2Record;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public TimeLapseV2RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLapseV2Record = new EntityInsertionAdapter<TimeLapseV2Record>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash, such as a repeated id, throws, and the transaction in
        // insertAll then discards the whole batch.
        return "INSERT OR ABORT INTO `TimeLapseV2Records` (`id`,`canvasId`,`image`,`width`,`height`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLapseV2Record value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // canvasId, width and height are primitive ints, so they are bound directly with no null
        // branch; only id, image and createdAt can be NULL.
        stmt.bindLong(2, value.getCanvasId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getImage());
        }
        stmt.bindLong(4, value.getWidth());
        stmt.bindLong(5, value.getHeight());
        final Long _tmp;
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
        // There is no WHERE clause, so this removes the records of every canvas, not just one.
        final String _query = "DELETE FROM TimeLapseV2Records";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final TimeLapseV2Record... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeLapseV2Record.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the pooled statement is returned
    // even when the delete fails.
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
  public List<TimeLapseV2Record> findAllByCanvasId(final int canvasId) {
    // Rows come back in ascending id order; a canvas with no records yields an empty list.
    final String _sql = "SELECT * FROM TimeLapseV2Records WHERE canvasId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; _argIndex starts at 1 because SQLite parameters are
    // 1-based.
    _statement.bindLong(_argIndex, canvasId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvasId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<TimeLapseV2Record> _result = new ArrayList<TimeLapseV2Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeLapseV2Record _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpCanvasId;
        // Read without a NULL check to match the primitive field; a NULL stored in this column, or
        // in width or height, would read as 0.
        _tmpCanvasId = _cursor.getInt(_cursorIndexOfCanvasId);
        final byte[] _tmpImage;
        // image stays null when the column is NULL; otherwise it holds the bytes that getBlob
        // returns.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // A NULL createdAt becomes a null Date rather than the epoch.
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
        _item = new TimeLapseV2Record(_tmpId,_tmpCanvasId,_tmpImage,_tmpWidth,_tmpHeight,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since this DAO creates its own DateConverter in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
