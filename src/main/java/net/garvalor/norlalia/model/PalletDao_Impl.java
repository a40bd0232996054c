/*
 * Implements PalletDao over the Pallets table with a shared DELETE statement and a full-table read
 * into OldPallet objects. The delete binds its id into a statement that is acquired from and
 * released to a pool, and it runs inside a transaction that commits only if execution succeeds.
 * The read maps the snake_case columns of each row onto OldPallet fields by hand and always closes
 * its cursor and releases its query.
 */
package net.garvalor.norlalia.model;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PalletDao_Impl implements PalletDao {
  private final RoomDatabase db;

  /**
   * Compiled once and shared; each deleteById call acquires it and releases it in finally so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  public PalletDao_Impl(RoomDatabase _db) {
    this.db = _db;
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // A null id binds as _id = NULL, which matches no row, so nothing is deleted.
        final String _query = "DELETE FROM Pallets WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(Integer id) {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
    db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      // The number of deleted rows is not checked, so a missing id does not raise an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<OldPallet> findAll() {
    // No ORDER BY, so row order is whatever SQLite returns; an empty table yields an empty list.
    final String _sql = "SELECT * FROM Pallets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Each snake_case column is located by name once; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPalletId = _cursor.getColumnIndexOrThrow("pallet_id");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameJa = _cursor.getColumnIndexOrThrow("name_ja");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDescriptionJa = _cursor.getColumnIndexOrThrow("description_ja");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfOfficial = _cursor.getColumnIndexOrThrow("official");
      final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("author_name");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final List<OldPallet> _result = new ArrayList<OldPallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OldPallet _item;
        // The object is made with its no-argument constructor and then filled by direct field
        // assignment, one column at a time.
        _item = new OldPallet();
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        _item._id = _tmp_id;
        final Integer _tmp_palletId;
        if (_cursor.isNull(_cursorIndexOfPalletId)) {
          _tmp_palletId = null;
        } else {
          _tmp_palletId = _cursor.getInt(_cursorIndexOfPalletId);
        }
        _item.palletId = _tmp_palletId;
        final String _tmp_slug;
        _tmp_slug = _cursor.getString(_cursorIndexOfSlug);
        _item.slug = _tmp_slug;
        final String _tmp_name;
        _tmp_name = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmp_name;
        final String _tmp_name_ja;
        _tmp_name_ja = _cursor.getString(_cursorIndexOfNameJa);
        _item.nameJa = _tmp_name_ja;
        final String _tmp_description;
        _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmp_description;
        final String _tmp_description_ja;
        _tmp_description_ja = _cursor.getString(_cursorIndexOfDescriptionJa);
        _item.descriptionJa = _tmp_description_ja;
        final String _tmp_image_url;
        _tmp_image_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.imageUrl = _tmp_image_url;
        final byte[] _tmp_image;
        _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        _item.image = _tmp_image;
        final String _tmp_created_on;
        // created_on is kept as raw text and is not parsed into a date.
        _tmp_created_on = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.createdOn = _tmp_created_on;
        final Boolean _tmp_official;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOfficial)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOfficial);
        }
        // Three states are kept apart: NULL gives null, 0 gives false, and any other value, such
        // as 1 or 2, gives true.
        _tmp_official = _tmp == null ? null : _tmp != 0;
        _item.official = _tmp_official;
        final String _tmp_author_name;
        _tmp_author_name = _cursor.getString(_cursorIndexOfAuthorName);
        _item.authorName = _tmp_author_name;
        final String _tmp_colors;
        _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        _item.colors = _tmp_colors;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor and pooled query are never left open.
      _cursor.close();
      _statement.release();
    }
  }
}
