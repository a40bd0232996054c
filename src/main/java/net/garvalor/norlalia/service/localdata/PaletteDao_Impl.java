/*
 * Maps Palette objects to and from the Palettes table through Room. Writes go through two entity
 * adapters or two shared delete statements, each inside a transaction that commits all or nothing.
 * Reads pass a pooled RoomSQLiteQuery to __queryList, which turns every row into a new Palette;
 * __queryFirst and __queryInt follow the same path. The insert and update adapters share
 * __bindPalette for parameters 1 to 12, and DateConverter turns createdAt and lastUsedAt into long
 * timestamps and back. Every read and write first calls assertNotSuspendingTransaction.
 */
package net.garvalor.norlalia.service.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room data access for the Palettes table. Every query binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaletteDao_Impl implements PaletteDao {
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, a palette that clashes with an existing row on a unique key replaces
  // that row instead of failing the insert.
  private final EntityInsertionAdapter<Palette> __insertionAdapterOfPalette;

  // Binds the same 12 values as the insert, plus the id again as parameter 13 for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<Palette> __updateAdapterOfPalette;

  private final DateConverter __dateConverter = new DateConverter();

  // Room compiles this statement once and hands it out through acquire and release, so
  // __deleteWith must release it after every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPaletteId;

  public PaletteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPalette = new EntityInsertionAdapter<Palette>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Palettes` (`id`,`paletteId`,`workId`,`userId`,`userName`,`title`,`text`,`image`,`colors`,`isDownloaded`,`createdAt`,`lastUsedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Palette value) {
        __bindPalette(stmt, value);
      }
    };
    this.__updateAdapterOfPalette = new EntityDeletionOrUpdateAdapter<Palette>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE deletes any other row that the new values would clash with on a unique
        // key, rather than failing the update.
        return "UPDATE OR REPLACE `Palettes` SET `id` = ?,`paletteId` = ?,`workId` = ?,`userId` = ?,`userName` = ?,`title` = ?,`text` = ?,`image` = ?,`colors` = ?,`isDownloaded` = ?,`createdAt` = ?,`lastUsedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Palette value) {
        __bindPalette(stmt, value);
        // A null id binds NULL, and `id = NULL` is never true in SQL, so updating a palette with
        // no id changes no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Palettes WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPaletteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Palettes WHERE paletteId = ?";
        return _query;
      }
    };
  }

  // Binds parameters 1 to 12 in the column order of both adapter queries; moving a column in
  // either query without moving it here would write values into the wrong columns.
  private void __bindPalette(SupportSQLiteStatement stmt, Palette value) {
    __bindNullableLong(stmt, 1, value.getId());
    __bindNullableLong(stmt, 2, value.getPaletteId());
    __bindNullableLong(stmt, 3, value.getWorkId());
    __bindNullableLong(stmt, 4, value.getUserId());
    if (value.getUserName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUserName());
    }
    stmt.bindString(6, value.getTitle());
    stmt.bindString(7, value.getText());
    stmt.bindBlob(8, value.getImage());
    stmt.bindString(9, value.getColors());
    // Stored as 1 or 0, which is what the `isDownloaded = 1` and `IS NOT 1` filters test.
    final int _tmp = value.isDownloaded() ? 1 : 0;
    stmt.bindLong(10, (long) (_tmp));
    // These longs are what the lastUsedAt ordering and the keyset paging in the find methods
    // compare.
    stmt.bindLong(11, __dateConverter.dateToTimestamp(value.getCreatedAt()));
    stmt.bindLong(12, __dateConverter.dateToTimestamp(value.getLastUsedAt()));
  }

  private static void __bindNullableLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // All palettes share one transaction: if any insert throws, setTransactionSuccessful is skipped
  // and endTransaction rolls the whole batch back.
  @Override
  public void insertAll(final Palette... palettes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPalette.insert(palettes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Palette... palettes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per palette; a palette whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfPalette.handleMultiple(palettes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __deleteWith(__preparedStmtOfDeleteById, id);
  }

  @Override
  public void deleteByPaletteId(final int paletteId) {
    __deleteWith(__preparedStmtOfDeleteByPaletteId, paletteId);
  }

  // Binds the single parameter and runs the delete in its own transaction. The outer finally
  // releases the statement even when the delete throws. A value that matches no row commits with
  // no change.
  private void __deleteWith(final SharedSQLiteStatement shared, final int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    _stmt.bindLong(1, value);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  @Override
  public List<Palette> findAll() {
    // Includes rows whether downloaded or not, lowest id first.
    return __queryList(RoomSQLiteQuery.acquire("SELECT * FROM Palettes ORDER BY id", 0));
  }

  @Override
  public List<Palette> findAll(final int limit) {
    // Only downloaded palettes, most recently used first; in SQLite a negative LIMIT sets no upper
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE isDownloaded = 1 ORDER BY lastUsedAt DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return __queryList(_statement);
  }

  /**
   * Keyset paging on lastUsedAt: offset is the lastUsedAt of the previous page's last row.
   */
  @Override
  public List<Palette> findAll(final long offset, final int limit) {
    // The comparison is strict. For example, with offset 5000 the page starts at the newest row
    // below 5000, and no row at exactly 5000 is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE isDownloaded = 1 AND lastUsedAt < ? ORDER BY lastUsedAt DESC LIMIT ?", 2);
    _statement.bindLong(1, offset);
    _statement.bindLong(2, limit);
    return __queryList(_statement);
  }

  @Override
  public List<Palette> findAllNotDownloaded(final int limit) {
    // `IS NOT 1` matches 0 and also NULL, which `= 0` would not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE isDownloaded IS NOT 1 ORDER BY lastUsedAt DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return __queryList(_statement);
  }

  @Override
  public List<Palette> findAllNotDownloaded(final long offset, final int limit) {
    // Same keyset paging as findAll(offset, limit), over palettes not marked downloaded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE isDownloaded IS NOT 1 AND lastUsedAt < ? ORDER BY lastUsedAt DESC LIMIT ?", 2);
    _statement.bindLong(1, offset);
    _statement.bindLong(2, limit);
    return __queryList(_statement);
  }

  @Override
  public List<Palette> findAllOrderByLastUsed() {
    return __queryList(RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE isDownloaded = 1 ORDER BY lastUsedAt DESC", 0));
  }

  @Override
  public Palette findByWorkId(final int workId) {
    // With no ORDER BY, which row comes back when several share a workId is not fixed; when none
    // match, __queryFirst yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE workId = ? LIMIT 1", 1);
    _statement.bindLong(1, workId);
    return __queryFirst(_statement);
  }

  @Override
  public Palette findById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Palettes WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return __queryFirst(_statement);
  }

  @Override
  public int countByPaletteId(final int paletteId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM Palettes WHERE paletteId = ?", 1);
    _statement.bindLong(1, paletteId);
    return __queryInt(_statement);
  }

  /**
   * Counts downloaded palettes only, not the whole table.
   */
  @Override
  public int count() {
    return __queryInt(RoomSQLiteQuery.acquire("SELECT count(*) FROM Palettes WHERE isDownloaded = 1", 0));
  }

  @Override
  public Palette findLastUsed() {
    // Looks at every row, downloaded or not, unlike the lastUsedAt queries above that filter on
    // isDownloaded.
    return __queryFirst(RoomSQLiteQuery.acquire("SELECT * FROM Palettes ORDER BY lastUsedAt DESC LIMIT 1", 0));
  }

  @Override
  public Palette findAtLast() {
    // The row with the highest id, or null when the table is empty.
    return __queryFirst(RoomSQLiteQuery.acquire("SELECT * FROM Palettes ORDER BY id DESC LIMIT 1", 0));
  }

  // Returns the first column of the first row, or 0 when the cursor has no row. The cursor is
  // closed and the pooled statement released in finally, so _statement must not be used after this
  // returns.
  private int __queryInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the whole list and takes its head; every caller's query carries LIMIT 1, so the list
  // holds at most one row.
  private Palette __queryFirst(final RoomSQLiteQuery _statement) {
    final List<Palette> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow throws
  // if a column is missing. An empty result gives an empty list, never null.
  private List<Palette> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaletteId = CursorUtil.getColumnIndexOrThrow(_cursor, "paletteId");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedAt");
      final List<Palette> _result = new ArrayList<Palette>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The isNull checks keep a NULL column as null, which reading it with getInt alone would
        // not.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpPaletteId = _cursor.isNull(_cursorIndexOfPaletteId) ? null : _cursor.getInt(_cursorIndexOfPaletteId);
        final Integer _tmpWorkId = _cursor.isNull(_cursorIndexOfWorkId) ? null : _cursor.getInt(_cursorIndexOfWorkId);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText = _cursor.getString(_cursorIndexOfText);
        final byte[] _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        final String _tmpColors = _cursor.getString(_cursorIndexOfColors);
        // Any nonzero value reads as true, the reverse of the 1/0 written in __bindPalette.
        final boolean _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        final Date _tmpCreatedAt = __dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreatedAt));
        final Date _tmpLastUsedAt = __dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfLastUsedAt));
        _result.add(new Palette(_tmpId,_tmpPaletteId,_tmpWorkId,_tmpUserId,_tmpUserName,_tmpTitle,_tmpText,_tmpImage,_tmpColors,_tmpIsDownloaded,_tmpCreatedAt,_tmpLastUsedAt));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converters for Room to supply; DateConverter is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
