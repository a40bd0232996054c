/*
 * Implements SearchWorkTitleHistoryDao on a Room database for the SearchWorkTitleHistories table
 * of titles and their last search times. The constructor builds an insert adapter, an update
 * adapter and a shared delete statement once, and each write method runs them inside a transaction
 * that commits only if no exception escapes. The two queries map cursor rows back to
 * SearchWorkTitleHistory objects, converting the millisecond timestamp through the DateConverter
 * field that the adapters and queries share. Each of the five DAO methods first asserts it is not
 * inside a suspending transaction.
 */
package net.garvalor.norlalia.service.localdata;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class SearchWorkTitleHistoryDao_Impl implements SearchWorkTitleHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchWorkTitleHistory> __insertionAdapterOfSearchWorkTitleHistory;

  private final EntityDeletionOrUpdateAdapter<SearchWorkTitleHistory> __updateAdapterOfSearchWorkTitleHistory;

  // Compiled once and reused: a caller must acquire it and release it afterwards, as deleteByTitle
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

  // Shared by both binders and both queries; for example, a Date at 1000 ms is stored as 1000 and
  // read back as the same instant.
  private final DateConverter __dateConverter = new DateConverter();

  public SearchWorkTitleHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchWorkTitleHistory = new EntityInsertionAdapter<SearchWorkTitleHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a constraint, such as an existing id, aborts the
        // statement with an exception. Because insertAll runs in a transaction, the whole batch is
        // then rolled back.
        return "INSERT OR ABORT INTO `SearchWorkTitleHistories` (`id`,`title`,`lastSearchedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchWorkTitleHistory value) {
        // Parameter indexes 1 to 3 follow the column order in the INSERT text; a null id or title
        // is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getLastSearchedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__updateAdapterOfSearchWorkTitleHistory = new EntityDeletionOrUpdateAdapter<SearchWorkTitleHistory>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, in the SET list and in the WHERE clause, so bind fills four
        // parameters.
        return "UPDATE OR ABORT `SearchWorkTitleHistories` SET `id` = ?,`title` = ?,`lastSearchedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchWorkTitleHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getLastSearchedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Index 4 is the WHERE id. A null id binds NULL, and id = NULL matches no row, so such an
        // object updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument, title = NULL is never true in SQL, so deleteByTitle(null) removes
        // no rows.
        final String _query = "DELETE FROM SearchWorkTitleHistories WHERE title = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final SearchWorkTitleHistory... histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the prepared INSERT once per element. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the call.
      __insertionAdapterOfSearchWorkTitleHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final SearchWorkTitleHistory... histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for each element in turn; an element whose id is not in the table changes
      // no row and raises no error.
      __updateAdapterOfSearchWorkTitleHistory.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTitle(final String title) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
    if (title == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, title);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTitle.release(_stmt);
    }
  }

  @Override
  public List<SearchWorkTitleHistory> findAll() {
    // Returns at most the ten most recently searched entries, newest first. SQLite treats NULL as
    // smaller than any value, so rows with a NULL lastSearchedAt come last under DESC.
    final String _sql = "SELECT * FROM SearchWorkTitleHistories ORDER BY lastSearchedAt DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLastSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchedAt");
      // Pre-sized from the row count; an empty table yields an empty list, never null.
      final List<SearchWorkTitleHistory> _result = new ArrayList<SearchWorkTitleHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchWorkTitleHistory _item;
        final Integer _tmpId;
        // Each column is checked for NULL first, so a NULL id becomes null instead of the 0 that
        // getInt would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Date _tmpLastSearchedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastSearchedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastSearchedAt);
        }
        // A NULL column becomes a null Date rather than the epoch.
        _tmpLastSearchedAt = __dateConverter.fromTimestamp(_tmp);
        _item = new SearchWorkTitleHistory(_tmpId,_tmpTitle,_tmpLastSearchedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchWorkTitleHistory findByTitle(final String title) {
    final String _sql = "SELECT * FROM SearchWorkTitleHistories WHERE title = ? LIMIT 1";
    // Takes one bind argument. LIMIT 1 returns a single row even if several share the title:
    // whichever row SQLite yields first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLastSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchedAt");
      final SearchWorkTitleHistory _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Date _tmpLastSearchedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastSearchedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastSearchedAt);
        }
        _tmpLastSearchedAt = __dateConverter.fromTimestamp(_tmp);
        _result = new SearchWorkTitleHistory(_tmpId,_tmpTitle,_tmpLastSearchedAt);
      } else {
        // No matching row, which includes every call with a null title, gives null instead of an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since this DAO creates its own DateConverter in a field rather than receiving one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
