/*
 * Maps Palette objects to and from the Palettes SQLite table through Room: batch inserts, deletes
 * by row id or by paletteId, and reads of one row or all rows. The constructor builds one
 * insertion adapter and two shared DELETE statements tied to the given database, and every write
 * method reuses them inside its own transaction. A transaction is marked successful only after the
 * statement runs, so an exception leaves it to roll back when endTransaction is called. Read
 * methods bind arguments into a pooled query, copy each cursor row column by column into a new
 * Palette, and always close the cursor and release the query in a finally block. The createdAt
 * Date is turned into a nullable long timestamp on insert and back on read through the same
 * DateConverter instance.
 */
package net.garvalor.norlalia.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class PaletteDao_Impl implements PaletteDao {
  /**
   * Database that every statement, query and transaction in this class runs against; fixed at
   * construction.
   */
  private final RoomDatabase db;

  /**
   * Builds and binds the INSERT for one Palette and is reused for every element passed to
   * insertAll.
   */
  private final EntityInsertionAdapter insertionAdapterOfPalette;

  /**
   * Compiled once and shared across calls; each use must acquire it and release it afterwards so a
   * later call can reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  private final SharedSQLiteStatement preparedStmtOfDeleteByPaletteId;

  /**
   * Converts createdAt between Date and a nullable Long in both directions, so insert and read
   * must keep using the same conversion or stored times will not round-trip.
   */
  private final DateConverter dateConverter = new DateConverter();

  public PaletteDao_Impl(RoomDatabase _db) {
    this.db = _db;
    this.insertionAdapterOfPalette = new EntityInsertionAdapter<Palette>(_db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw. Inside insertAll
        // that skips setTransactionSuccessful, so the whole batch rolls back. The ten placeholders
        // are filled by position in bind, so the column order here and the bind indexes 1 to 10
        // must change together.
        return "INSERT OR ABORT INTO `Palettes`(`id`,`paletteId`,`userId`,`userName`,`title`,`text`,`image`,`colors`,`isDownloaded`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Palette value) {
        // Each nullable field is bound as SQL NULL when it is null, so a missing value is stored
        // as NULL and never as 0 or an empty string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPaletteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPaletteId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          // The image bytes are stored as a BLOB and come back as a byte array through getBlob.
          stmt.bindBlob(7, value.getImage());
        }
        if (value.getColors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColors());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read methods treat any
        // nonzero value as true.
        _tmp = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final Long _tmp_1;
        // A null result from the converter is stored as NULL in column 10 rather than as a zero
        // timestamp.
        _tmp_1 = dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Binding null here gives id = NULL, which SQL never counts as a match, so
        // deleteById(null) deletes no rows.
        final String _query = "DELETE FROM Palettes WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteByPaletteId = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Deletes every row that carries this paletteId, not only the first one.
        final String _query = "DELETE FROM Palettes WHERE paletteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Palette... palettes) {
    // The whole batch commits or fails as a unit; with no arguments the transaction commits
    // without writing anything.
    db.beginTransaction();
    try {
      insertionAdapterOfPalette.insert(palettes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteById(Integer id) {
    // The statement comes from the shared pool and goes back in the finally block even if
    // execution throws; its argument is bound again on each call.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
    db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      // The count of deleted rows is returned but not used, so deleting an id that is not present
      // is not reported.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByPaletteId(Integer paletteId) {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByPaletteId.acquire();
    db.beginTransaction();
    try {
      if (paletteId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, paletteId);
      }
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteByPaletteId.release(_stmt);
    }
  }

  @Override
  public Palette findByPaletteId(Integer paletteId) {
    // With no ORDER BY, SQLite decides which row comes back when several rows share one paletteId.
    final String _sql = "SELECT * FROM Palettes WHERE paletteId = ? LIMIT 1";
    // Takes a pooled query object with one argument slot; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paletteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, paletteId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaletteId = _cursor.getColumnIndexOrThrow("paletteId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final Palette _result;
      // No matching row leaves the cursor empty, so moveToFirst returns false and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // Checking isNull first keeps a SQL NULL as a null Integer instead of letting getInt
        // report it as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPaletteId;
        if (_cursor.isNull(_cursorIndexOfPaletteId)) {
          _tmpPaletteId = null;
        } else {
          _tmpPaletteId = _cursor.getInt(_cursorIndexOfPaletteId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        // The text and blob columns are read directly, without an isNull check.
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final byte[] _tmpImage;
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        final String _tmpColors;
        _tmpColors = _cursor.getString(_cursorIndexOfColors);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        // For example, a stored 1 gives true and 0 gives false.
        _tmpIsDownloaded = _tmp != 0;
        final Long _tmpCreatedAt;
        // A NULL timestamp stays null and is passed to fromTimestamp, which decides the Date it
        // becomes.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_1;
        _tmp_1 = dateConverter.fromTimestamp(_tmpCreatedAt);
        // The constructor arguments follow the table's column order, from id through createdAt.
        _result = new Palette(_tmpId,_tmpPaletteId,_tmpUserId,_tmpUserName,_tmpTitle,_tmpText,_tmpImage,_tmpColors,_tmpIsDownloaded,_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Palette> findAll() {
    // Newest rows come first by id: rows with ids 1, 3 and 2 come back as 3, 2, 1. An empty table
    // gives an empty list, never null.
    final String _sql = "SELECT * FROM Palettes ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaletteId = _cursor.getColumnIndexOrThrow("paletteId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      // The list is sized to the row count in advance.
      final List<Palette> _result = new ArrayList<Palette>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final Palette _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPaletteId;
        if (_cursor.isNull(_cursorIndexOfPaletteId)) {
          _tmpPaletteId = null;
        } else {
          _tmpPaletteId = _cursor.getInt(_cursorIndexOfPaletteId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final byte[] _tmpImage;
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        final String _tmpColors;
        _tmpColors = _cursor.getString(_cursorIndexOfColors);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_1;
        _tmp_1 = dateConverter.fromTimestamp(_tmpCreatedAt);
        _item = new Palette(_tmpId,_tmpPaletteId,_tmpUserId,_tmpUserName,_tmpTitle,_tmpText,_tmpImage,_tmpColors,_tmpIsDownloaded,_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Palette findAtLast() {
    // Picks the row with the greatest id, or returns null when the table is empty.
    final String _sql = "SELECT * FROM Palettes ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaletteId = _cursor.getColumnIndexOrThrow("paletteId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final Palette _result;
      // Only the single row allowed by LIMIT 1 is read; a missing row gives null, as in
      // findByPaletteId.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPaletteId;
        if (_cursor.isNull(_cursorIndexOfPaletteId)) {
          _tmpPaletteId = null;
        } else {
          _tmpPaletteId = _cursor.getInt(_cursorIndexOfPaletteId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final byte[] _tmpImage;
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        final String _tmpColors;
        _tmpColors = _cursor.getString(_cursorIndexOfColors);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_1;
        _tmp_1 = dateConverter.fromTimestamp(_tmpCreatedAt);
        _result = new Palette(_tmpId,_tmpPaletteId,_tmpUserId,_tmpUserName,_tmpTitle,_tmpText,_tmpImage,_tmpColors,_tmpIsDownloaded,_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
