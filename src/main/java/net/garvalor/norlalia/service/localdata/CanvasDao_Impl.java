/*
 * Maps Canvas and CanvasLayer objects to and from the Canvases and CanvasLayers SQLite tables
 * through Room. Writes bind each column by position into reusable compiled statements, and each
 * write call runs in its own transaction, so a batch either commits whole or rolls back. Reads
 * that return CanvasAndLayers walk the canvas cursor twice. The first pass collects distinct
 * canvas ids, and the private relation loader then fills one layer list per id with an IN query.
 * The second pass builds each Canvas and pairs it with its list. Dates go through one shared
 * DateConverter, and booleans are stored as 1 or 0.
 */
package net.garvalor.norlalia.service.localdata;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.LongSparseArray;

import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread against the database given to the
 * constructor. Write methods wrap their statements in explicit transactions, while read methods
 * rely on a single query per call plus, for canvas reads, one relation query per chunk of up to
 * 999 ids.
 */
public final class CanvasDao_Impl implements CanvasDao {
  /**
   * Database behind every statement, adapter and transaction in this class. The adapters and
   * shared statements are bound to it once in the constructor and cannot be pointed at another
   * database later.
   */
  private final RoomDatabase __db;

  /**
   * Reused INSERT for canvases. insertAllCanvas hands it a whole array and it binds and executes
   * once per element, all inside the caller's transaction.
   */
  private final EntityInsertionAdapter<Canvas> __insertionAdapterOfCanvas;

  /**
   * Reused UPDATE for canvases keyed on _id. A canvas whose _id is null or has no matching row
   * changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<Canvas> __updateAdapterOfCanvas;

  /**
   * Reused INSERT for layers. Its SQL maps an id of 0 to NULL, so callers can pass fresh layers
   * with id 0.
   */
  private final EntityInsertionAdapter<CanvasLayer> __insertionAdapterOfCanvasLayer;

  /**
   * One converter instance serves both directions: binding Date fields and query arguments to
   * Long, and turning stored Longs back into Date. Because findAll(Date, int) and
   * findAllExcludeJoinedUserEvent compare a converted argument against converted stored values,
   * both sides must keep using this same conversion.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Reused UPDATE for layers, matched on id. Unlike the canvas update, the id here is a primitive,
   * so it is always bound as a number.
   */
  private final EntityDeletionOrUpdateAdapter<CanvasLayer> __updateAdapterOfCanvasLayer;

  /**
   * Compiled once and reused across calls. Each call binds the layer id, executes, and releases
   * the statement so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLayerById;

  /**
   * Same acquire, bind, execute and release cycle as the layer delete, but against Canvases keyed
   * on _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapter and statement objects. createQuery supplies SQL text when a statement
   * is first acquired, so constructing this class runs no SQL.
   */
  public CanvasDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCanvas = new EntityInsertionAdapter<Canvas>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders follow the column list in order, and bind below must fill
        // positions 1 to 20 in exactly that order. OR ABORT makes a constraint conflict abort the
        // statement and throw, and insertAllCanvas then rolls back every row inserted earlier in
        // the same call.
        return "INSERT OR ABORT INTO `Canvases` (`_id`,`title`,`width`,`height`,`pixel_data`,`created_at`,`updated_at`,`colors`,`tags`,`historyCount`,`backgroundColor`,`activeLayerIndex`,`image`,`needsUpdateImage`,`userEventId`,`tortaNorId`,`odaiId`,`backgroundImageData`,`backgroundImageIsVisible`,`backgroundImageTransparency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Canvas value) {
        // Object-typed fields (_id, title, pixel data, dates, colors, tags, blobs) are checked for
        // null and bound as SQL NULL. Primitive fields such as width and height are always bound
        // as numbers, so those columns never receive NULL from this adapter.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        if (value.getPixelData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPixelData());
        }
        // The converter's Long result decides the binding: a null result is stored as NULL, any
        // other value as an integer timestamp. The same rule applies to updated_at, which the
        // date-filtered reads compare against.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getColors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColors());
        }
        if (value.getTagsJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagsJson());
        }
        stmt.bindLong(10, value.getHistoryCount());
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getActiveLayerIndex());
        if (value.getImage() == null) {
          stmt.bindNull(13);
        } else {
          // Image bytes are stored as a BLOB, unchanged. findById and the other readers hand back
          // the byte array from getBlob, or null for a NULL column.
          stmt.bindBlob(13, value.getImage());
        }
        // Booleans become 1 or 0. The readers treat any non-zero value as true, so a stored 2
        // would also read back as true.
        final int _tmp_2 = value.getNeedsUpdateImage() ? 1 : 0;
        stmt.bindLong(14, (long) (_tmp_2));
        // The three linked ids are primitives and always bound, so an unlinked canvas stores 0.
        // findAllExcludeJoinedUserEvent relies on userEventId = 0 to spot canvases without a user
        // event.
        stmt.bindLong(15, value.getUserEventId());
        stmt.bindLong(16, value.getTortaNorId());
        stmt.bindLong(17, value.getOdaiId());
        if (value.getBackgroundImageData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getBackgroundImageData());
        }
        final int _tmp_3 = value.getBackgroundImageIsVisible() ? 1 : 0;
        stmt.bindLong(19, (long) (_tmp_3));
        // The float is widened to double for binding. That widening is exact, so getFloat returns
        // the same float on read, for example 0.5f stays 0.5f.
        stmt.bindDouble(20, value.getBackgroundImageTransparency());
      }
    };
    this.__insertionAdapterOfCanvasLayer = new EntityInsertionAdapter<CanvasLayer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as given. For example,
        // id 0 is inserted with no explicit id, while id 7 is stored as 7. OR ABORT throws on a
        // constraint conflict and the calling transaction rolls back.
        return "INSERT OR ABORT INTO `CanvasLayers` (`id`,`canvasId`,`layerIndex`,`pixelData`,`isVisible`,`isAlphaLock`,`transparency`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasLayer value) {
        // getId is primitive and always bound. The 0-to-NULL mapping lives in the SQL, not here,
        // so changing the SQL changes how new layers get their id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCanvasId());
        stmt.bindLong(3, value.getLayerIndex());
        if (value.getPixelData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPixelData());
        }
        // isVisible and isAlphaLock are stored as 1 or 0 and read back with != 0.
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(5, (long) (_tmp));
        final int _tmp_1 = value.isAlphaLock() ? 1 : 0;
        stmt.bindLong(6, (long) (_tmp_1));
        stmt.bindDouble(7, value.getTransparency());
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getImage());
        }
      }
    };
    this.__updateAdapterOfCanvas = new EntityDeletionOrUpdateAdapter<Canvas>(__db) {
      @Override
      public String createQuery() {
        // Every column, _id included, is rewritten from the object, and placeholder 21 in the
        // WHERE clause picks the row. Because positions 1 and 21 both come from get_id, the key is
        // set to the value it already has.
        return "UPDATE OR ABORT `Canvases` SET `_id` = ?,`title` = ?,`width` = ?,`height` = ?,`pixel_data` = ?,`created_at` = ?,`updated_at` = ?,`colors` = ?,`tags` = ?,`historyCount` = ?,`backgroundColor` = ?,`activeLayerIndex` = ?,`image` = ?,`needsUpdateImage` = ?,`userEventId` = ?,`tortaNorId` = ?,`odaiId` = ?,`backgroundImageData` = ?,`backgroundImageIsVisible` = ?,`backgroundImageTransparency` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Canvas value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        if (value.getPixelData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPixelData());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getColors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColors());
        }
        if (value.getTagsJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagsJson());
        }
        stmt.bindLong(10, value.getHistoryCount());
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getActiveLayerIndex());
        if (value.getImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getImage());
        }
        final int _tmp_2 = value.getNeedsUpdateImage() ? 1 : 0;
        stmt.bindLong(14, (long) (_tmp_2));
        stmt.bindLong(15, value.getUserEventId());
        stmt.bindLong(16, value.getTortaNorId());
        stmt.bindLong(17, value.getOdaiId());
        if (value.getBackgroundImageData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getBackgroundImageData());
        }
        final int _tmp_3 = value.getBackgroundImageIsVisible() ? 1 : 0;
        stmt.bindLong(19, (long) (_tmp_3));
        stmt.bindDouble(20, value.getBackgroundImageTransparency());
        // The WHERE argument: a null _id binds NULL. In SQL `_id` = NULL is never true, so such a
        // canvas updates no row and the call still succeeds.
        if (value.get_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.get_id());
        }
      }
    };
    this.__updateAdapterOfCanvasLayer = new EntityDeletionOrUpdateAdapter<CanvasLayer>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight column values in column order, then the id again for the WHERE
        // clause. A layer whose id has no row updates nothing.
        return "UPDATE OR ABORT `CanvasLayers` SET `id` = ?,`canvasId` = ?,`layerIndex` = ?,`pixelData` = ?,`isVisible` = ?,`isAlphaLock` = ?,`transparency` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasLayer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCanvasId());
        stmt.bindLong(3, value.getLayerIndex());
        if (value.getPixelData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPixelData());
        }
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(5, (long) (_tmp));
        final int _tmp_1 = value.isAlphaLock() ? 1 : 0;
        stmt.bindLong(6, (long) (_tmp_1));
        stmt.bindDouble(7, value.getTransparency());
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getImage());
        }
        // Position 9 feeds the WHERE clause from the same getId as position 1, so a layer can only
        // update the row that has its own id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLayerById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain parameterized delete. A layerId with no row removes nothing and raises no error.
        final String _query = "DELETE FROM CanvasLayers WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Canvases WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array in one transaction. setTransactionSuccessful is reached only after
   * every element was inserted, and endTransaction in finally then commits. If any insert throws,
   * the flag is never set and every row from this call is rolled back. An empty array inserts
   * nothing.
   */
  @Override
  public void insertAllCanvas(final Canvas... canvases) {
    // Room's check against calling this blocking method from a coroutine context inherited from a
    // suspending transaction without being inside that transaction. It throws
    // IllegalStateException in that case, before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes once per element in array order. The row ids SQLite assigns are not
      // returned to the caller.
      __insertionAdapterOfCanvas.insert(canvases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each canvas by _id within one transaction with the same all-or-nothing rule as
   * insertAllCanvas. Canvases that match no row are skipped without error, and handleMultiple's
   * count of changed rows is ignored, so callers cannot tell from this method how many rows
   * changed.
   */
  @Override
  public void updateAllCanvas(final Canvas... canvases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared UPDATE once per canvas, rebinding all 21 positions each time.
      __updateAdapterOfCanvas.handleMultiple(canvases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Layer counterpart of insertAllCanvas. All layers go in one transaction, and a failure on any
   * of them rolls back the rest.
   */
  @Override
  public void insertAllCanvasLayers(final CanvasLayer... layers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each layer with id 0 gets NULL for id through the SQL's nullif, and other ids are inserted
      // as given.
      __insertionAdapterOfCanvasLayer.insert(layers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Layer counterpart of updateAllCanvas. Layers are matched on id, and misses are skipped
   * silently.
   */
  @Override
  public void updateAllCanvasLayers(final CanvasLayer... layers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCanvasLayer.handleMultiple(layers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The id is bound before the transaction opens. The statement is released in finally after
   * endTransaction, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void deleteLayerById(final int layerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLayerById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, layerId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method drops. A missing
      // id is therefore indistinguishable from a successful delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow use. Releasing before executeUpdateDelete would let another call take
      // and rebind the same statement.
      __preparedStmtOfDeleteLayerById.release(_stmt);
    }
  }

  /**
   * The SQL touches only the Canvases table. CanvasLayers rows that carry this id as canvasId are
   * not deleted by this method's statement.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // An id with no row deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the canvas with this _id paired with all its layers, or null when no row matches.
   * LIMIT 1 keeps the first pass to at most one id, so the layer loader runs one IN query with a
   * single parameter.
   */
  @Override
  public CanvasAndLayers findById(final int canvasId) {
    final String _sql = "SELECT * FROM Canvases WHERE _id = ? LIMIT 1";
    // Takes a pooled query object with room for one argument. It must be handed back with release,
    // which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, canvasId);
    __db.assertNotSuspendingTransaction();
    // Passing true lets DBUtil copy the result into memory when needed, because this cursor is
    // walked twice: once to collect ids and again to build objects.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      // Column positions are looked up by name once, before any row is read. A column missing from
      // the result makes the lookup throw immediately rather than return wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel_data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCount");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedsUpdateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "needsUpdateImage");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final int _cursorIndexOfBackgroundImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageData");
      final int _cursorIndexOfBackgroundImageIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageIsVisible");
      final int _cursorIndexOfBackgroundImageTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageTransparency");
      // Maps each canvas id to the list that will receive its layers. The lists are created empty
      // here and filled in place by the relation loader.
      final LongSparseArray<ArrayList<CanvasLayer>> _collectionCanvasLayers = new LongSparseArray<ArrayList<CanvasLayer>>();
      // First pass: collect the distinct ids of the rows in the result, without building any
      // Canvas yet.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with a NULL _id gets no map entry. Later it is paired with a fresh empty list
        // instead of loaded layers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        // If the same id appears twice, both rows share the one list already stored under it, so
        // layers are loaded only once per id.
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection = _collectionCanvasLayers.get(_tmpKey, null);
        if (_tmpCanvasLayersCollection == null) {
          _tmpCanvasLayersCollection = new ArrayList<CanvasLayer>();
          _collectionCanvasLayers.put(_tmpKey, _tmpCanvasLayersCollection);
        }
      }
      // Rewinds to before the first row so the second pass starts from the top. Without it, the
      // later moveToNext loops in the list readers would find the cursor already at the end and
      // return nothing.
      _cursor.moveToPosition(-1);
      // Fills every list in the map through the IN query. It must run before the second pass,
      // which reads those lists by id.
      __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_collectionCanvasLayers);
      final CanvasAndLayers _result;
      // Only the first row is read, which with LIMIT 1 is the only one. An empty result leads to
      // null rather than an empty CanvasAndLayers.
      if (_cursor.moveToFirst()) {
        final Canvas _tmpCanvas;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          // _id is read with getInt for the Canvas field, while the map lookup below uses getLong
          // of the same column, so ids beyond the int range would not round-trip into Canvas.
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_width;
        // Width and height are read without a null check. The insert and update paths never bind
        // NULL to them because they are primitives.
        _tmp_width = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmp_height;
        _tmp_height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_pixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmp_pixelData = null;
        } else {
          _tmp_pixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_createdAt;
        // fromTimestamp receives null for a NULL column and a Long otherwise. Its Date result goes
        // straight into the Canvas constructor.
        _tmp_createdAt = __dateConverter.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_updatedAt;
        _tmp_updatedAt = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmp_colors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_colors = null;
        } else {
          _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        }
        final String _tmp_tagsJson;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_tagsJson = null;
        } else {
          _tmp_tagsJson = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmp_historyCount;
        _tmp_historyCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        final int _tmp_backgroundColor;
        _tmp_backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmp_activeLayerIndex;
        _tmp_activeLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
        final byte[] _tmp_image;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_image = null;
        } else {
          _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        }
        final boolean _tmp_needsUpdateImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedsUpdateImage);
        // Any non-zero stored value means true, matching the 1 and 0 the adapters write.
        _tmp_needsUpdateImage = _tmp_2 != 0;
        final int _tmp_userEventId;
        _tmp_userEventId = _cursor.getInt(_cursorIndexOfUserEventId);
        final int _tmp_tortaNorId;
        _tmp_tortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmp_odaiId;
        _tmp_odaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        final byte[] _tmp_backgroundImageData;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageData)) {
          _tmp_backgroundImageData = null;
        } else {
          _tmp_backgroundImageData = _cursor.getBlob(_cursorIndexOfBackgroundImageData);
        }
        final boolean _tmp_backgroundImageIsVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackgroundImageIsVisible);
        _tmp_backgroundImageIsVisible = _tmp_3 != 0;
        final float _tmp_backgroundImageTransparency;
        _tmp_backgroundImageTransparency = _cursor.getFloat(_cursorIndexOfBackgroundImageTransparency);
        // The argument order must match the Canvas constructor exactly. Swapping two int arguments
        // such as width and height would compile and silently exchange the values.
        _tmpCanvas = new Canvas(_tmp_id,_tmp_title,_tmp_width,_tmp_height,_tmp_pixelData,_tmp_createdAt,_tmp_updatedAt,_tmp_colors,_tmp_tagsJson,_tmp_historyCount,_tmp_backgroundColor,_tmp_activeLayerIndex,_tmp_image,_tmp_needsUpdateImage,_tmp_userEventId,_tmp_tortaNorId,_tmp_odaiId,_tmp_backgroundImageData,_tmp_backgroundImageIsVisible,_tmp_backgroundImageTransparency);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection_1 = null;
        // The layer list is found by the same id used in the first pass. For a canvas with id 12
        // and two layers, the list under key 12 already holds both.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpCanvasLayersCollection_1 = _collectionCanvasLayers.get(_tmpKey_1, null);
        }
        // A NULL _id never had a map entry, so it gets a new empty list. The result therefore
        // never carries a null layer list.
        if (_tmpCanvasLayersCollection_1 == null) {
          _tmpCanvasLayersCollection_1 = new ArrayList<CanvasLayer>();
        }
        _result = new CanvasAndLayers(_tmpCanvas,_tmpCanvasLayersCollection_1);
      } else {
        // No matching canvas: the method returns null, and the relation loader already returned
        // early because the map was empty.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every exit, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit canvases whose updated_at is strictly before the given date, newest first,
   * each with its layers. For stored timestamps 999, 1000 and 500 and an argument of 1000, the
   * result holds 999 then 500. The row at exactly 1000 is left out, so passing the oldest date
   * from one page fetches the next page.
   */
  @Override
  public List<CanvasAndLayers> findAll(final Date updatedAt, final int limit) {
    final String _sql = "SELECT * FROM Canvases WHERE updated_at < ? ORDER BY updated_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The argument goes through the same converter as the stored column, so the comparison is
    // between longs of the same form.
    final Long _tmp = __dateConverter.dateToTimestamp(updatedAt);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The limit is bound as a number. In SQLite LIMIT 0 returns no rows and a negative LIMIT means
    // no limit at all.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel_data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCount");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedsUpdateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "needsUpdateImage");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final int _cursorIndexOfBackgroundImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageData");
      final int _cursorIndexOfBackgroundImageIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageIsVisible");
      final int _cursorIndexOfBackgroundImageTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageTransparency");
      final LongSparseArray<ArrayList<CanvasLayer>> _collectionCanvasLayers = new LongSparseArray<ArrayList<CanvasLayer>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection = _collectionCanvasLayers.get(_tmpKey, null);
        if (_tmpCanvasLayersCollection == null) {
          _tmpCanvasLayersCollection = new ArrayList<CanvasLayer>();
          _collectionCanvasLayers.put(_tmpKey, _tmpCanvasLayersCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_collectionCanvasLayers);
      // The list is sized from the cursor's row count, which already reflects LIMIT.
      final List<CanvasAndLayers> _result = new ArrayList<CanvasAndLayers>(_cursor.getCount());
      // Second pass, in cursor order. That order is the query's ORDER BY, so the list runs from
      // newest to oldest.
      while (_cursor.moveToNext()) {
        final CanvasAndLayers _item;
        final Canvas _tmpCanvas;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_width;
        _tmp_width = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmp_height;
        _tmp_height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_pixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmp_pixelData = null;
        } else {
          _tmp_pixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_createdAt;
        _tmp_createdAt = __dateConverter.fromTimestamp(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_updatedAt;
        _tmp_updatedAt = __dateConverter.fromTimestamp(_tmp_2);
        final String _tmp_colors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_colors = null;
        } else {
          _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        }
        final String _tmp_tagsJson;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_tagsJson = null;
        } else {
          _tmp_tagsJson = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmp_historyCount;
        _tmp_historyCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        final int _tmp_backgroundColor;
        _tmp_backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmp_activeLayerIndex;
        _tmp_activeLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
        final byte[] _tmp_image;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_image = null;
        } else {
          _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        }
        final boolean _tmp_needsUpdateImage;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedsUpdateImage);
        _tmp_needsUpdateImage = _tmp_3 != 0;
        final int _tmp_userEventId;
        _tmp_userEventId = _cursor.getInt(_cursorIndexOfUserEventId);
        final int _tmp_tortaNorId;
        _tmp_tortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmp_odaiId;
        _tmp_odaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        final byte[] _tmp_backgroundImageData;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageData)) {
          _tmp_backgroundImageData = null;
        } else {
          _tmp_backgroundImageData = _cursor.getBlob(_cursorIndexOfBackgroundImageData);
        }
        final boolean _tmp_backgroundImageIsVisible;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundImageIsVisible);
        _tmp_backgroundImageIsVisible = _tmp_4 != 0;
        final float _tmp_backgroundImageTransparency;
        _tmp_backgroundImageTransparency = _cursor.getFloat(_cursorIndexOfBackgroundImageTransparency);
        _tmpCanvas = new Canvas(_tmp_id,_tmp_title,_tmp_width,_tmp_height,_tmp_pixelData,_tmp_createdAt,_tmp_updatedAt,_tmp_colors,_tmp_tagsJson,_tmp_historyCount,_tmp_backgroundColor,_tmp_activeLayerIndex,_tmp_image,_tmp_needsUpdateImage,_tmp_userEventId,_tmp_tortaNorId,_tmp_odaiId,_tmp_backgroundImageData,_tmp_backgroundImageIsVisible,_tmp_backgroundImageTransparency);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection_1 = null;
        // Layer lookup per row mirrors findById. Rows with a NULL _id receive a new empty list.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpCanvasLayersCollection_1 = _collectionCanvasLayers.get(_tmpKey_1, null);
        }
        if (_tmpCanvasLayersCollection_1 == null) {
          _tmpCanvasLayersCollection_1 = new ArrayList<CanvasLayer>();
        }
        _item = new CanvasAndLayers(_tmpCanvas,_tmpCanvasLayersCollection_1);
        // Each CanvasAndLayers is appended in cursor order, so the returned list keeps the query's
        // ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit canvases across the whole table, most recently updated first, each with
   * its layers. SQLite ranks NULL below every value, so under DESC rows with a NULL updated_at
   * come after all dated rows.
   */
  @Override
  public List<CanvasAndLayers> findAll(final int limit) {
    final String _sql = "SELECT * FROM Canvases ORDER BY updated_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same LIMIT rules as the dated overload: 0 yields an empty list and a negative value returns
    // every canvas.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel_data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCount");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedsUpdateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "needsUpdateImage");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final int _cursorIndexOfBackgroundImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageData");
      final int _cursorIndexOfBackgroundImageIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageIsVisible");
      final int _cursorIndexOfBackgroundImageTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageTransparency");
      final LongSparseArray<ArrayList<CanvasLayer>> _collectionCanvasLayers = new LongSparseArray<ArrayList<CanvasLayer>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection = _collectionCanvasLayers.get(_tmpKey, null);
        if (_tmpCanvasLayersCollection == null) {
          _tmpCanvasLayersCollection = new ArrayList<CanvasLayer>();
          _collectionCanvasLayers.put(_tmpKey, _tmpCanvasLayersCollection);
        }
      }
      // Rewind so the building loop below starts again from the first row after the id pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_collectionCanvasLayers);
      // Row mapping and layer pairing from here on are the same as in findAll(Date, int).
      final List<CanvasAndLayers> _result = new ArrayList<CanvasAndLayers>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CanvasAndLayers _item;
        final Canvas _tmpCanvas;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_width;
        _tmp_width = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmp_height;
        _tmp_height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_pixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmp_pixelData = null;
        } else {
          _tmp_pixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_createdAt;
        _tmp_createdAt = __dateConverter.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_updatedAt;
        _tmp_updatedAt = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmp_colors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_colors = null;
        } else {
          _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        }
        final String _tmp_tagsJson;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_tagsJson = null;
        } else {
          _tmp_tagsJson = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmp_historyCount;
        _tmp_historyCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        final int _tmp_backgroundColor;
        _tmp_backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmp_activeLayerIndex;
        _tmp_activeLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
        final byte[] _tmp_image;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_image = null;
        } else {
          _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        }
        final boolean _tmp_needsUpdateImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedsUpdateImage);
        _tmp_needsUpdateImage = _tmp_2 != 0;
        final int _tmp_userEventId;
        _tmp_userEventId = _cursor.getInt(_cursorIndexOfUserEventId);
        final int _tmp_tortaNorId;
        _tmp_tortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmp_odaiId;
        _tmp_odaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        final byte[] _tmp_backgroundImageData;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageData)) {
          _tmp_backgroundImageData = null;
        } else {
          _tmp_backgroundImageData = _cursor.getBlob(_cursorIndexOfBackgroundImageData);
        }
        final boolean _tmp_backgroundImageIsVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackgroundImageIsVisible);
        _tmp_backgroundImageIsVisible = _tmp_3 != 0;
        final float _tmp_backgroundImageTransparency;
        _tmp_backgroundImageTransparency = _cursor.getFloat(_cursorIndexOfBackgroundImageTransparency);
        _tmpCanvas = new Canvas(_tmp_id,_tmp_title,_tmp_width,_tmp_height,_tmp_pixelData,_tmp_createdAt,_tmp_updatedAt,_tmp_colors,_tmp_tagsJson,_tmp_historyCount,_tmp_backgroundColor,_tmp_activeLayerIndex,_tmp_image,_tmp_needsUpdateImage,_tmp_userEventId,_tmp_tortaNorId,_tmp_odaiId,_tmp_backgroundImageData,_tmp_backgroundImageIsVisible,_tmp_backgroundImageTransparency);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpCanvasLayersCollection_1 = _collectionCanvasLayers.get(_tmpKey_1, null);
        }
        if (_tmpCanvasLayersCollection_1 == null) {
          _tmpCanvasLayersCollection_1 = new ArrayList<CanvasLayer>();
        }
        _item = new CanvasAndLayers(_tmpCanvas,_tmpCanvasLayersCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CanvasAndLayers> findAllExcludeJoinedUserEvent(final Date updatedAt,
      final int limit) {
    // Time condition and order are as in findAll(Date, int): strictly older than updatedAt, newest
    // first, at most limit rows. Canvases linked to a user event (non-zero userEventId) are left
    // out. A null updatedAt yields an empty list.
    final String _sql = "SELECT * FROM Canvases WHERE updated_at < ? AND userEventId = 0 ORDER BY updated_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The date argument is converted with the same DateConverter used for stored rows, so both
    // sides of updated_at < ? are comparable longs.
    final Long _tmp = __dateConverter.dateToTimestamp(updatedAt);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Same LIMIT rules as findAll: 0 yields nothing and a negative value means no limit.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel_data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCount");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedsUpdateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "needsUpdateImage");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final int _cursorIndexOfBackgroundImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageData");
      final int _cursorIndexOfBackgroundImageIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageIsVisible");
      final int _cursorIndexOfBackgroundImageTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageTransparency");
      final LongSparseArray<ArrayList<CanvasLayer>> _collectionCanvasLayers = new LongSparseArray<ArrayList<CanvasLayer>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection = _collectionCanvasLayers.get(_tmpKey, null);
        if (_tmpCanvasLayersCollection == null) {
          _tmpCanvasLayersCollection = new ArrayList<CanvasLayer>();
          _collectionCanvasLayers.put(_tmpKey, _tmpCanvasLayersCollection);
        }
      }
      // Rewind after the id pass so the loop below starts from the first row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_collectionCanvasLayers);
      // Layer loading and row mapping match findAll(Date, int) step for step. Only the SQL filter
      // on userEventId differs, so mapping changes must be made in every reader.
      final List<CanvasAndLayers> _result = new ArrayList<CanvasAndLayers>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CanvasAndLayers _item;
        final Canvas _tmpCanvas;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_width;
        _tmp_width = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmp_height;
        _tmp_height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_pixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmp_pixelData = null;
        } else {
          _tmp_pixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_createdAt;
        _tmp_createdAt = __dateConverter.fromTimestamp(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_updatedAt;
        _tmp_updatedAt = __dateConverter.fromTimestamp(_tmp_2);
        final String _tmp_colors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_colors = null;
        } else {
          _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        }
        final String _tmp_tagsJson;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_tagsJson = null;
        } else {
          _tmp_tagsJson = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmp_historyCount;
        _tmp_historyCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        final int _tmp_backgroundColor;
        _tmp_backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmp_activeLayerIndex;
        _tmp_activeLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
        final byte[] _tmp_image;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_image = null;
        } else {
          _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        }
        final boolean _tmp_needsUpdateImage;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedsUpdateImage);
        _tmp_needsUpdateImage = _tmp_3 != 0;
        final int _tmp_userEventId;
        _tmp_userEventId = _cursor.getInt(_cursorIndexOfUserEventId);
        final int _tmp_tortaNorId;
        _tmp_tortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmp_odaiId;
        _tmp_odaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        final byte[] _tmp_backgroundImageData;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageData)) {
          _tmp_backgroundImageData = null;
        } else {
          _tmp_backgroundImageData = _cursor.getBlob(_cursorIndexOfBackgroundImageData);
        }
        final boolean _tmp_backgroundImageIsVisible;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundImageIsVisible);
        _tmp_backgroundImageIsVisible = _tmp_4 != 0;
        final float _tmp_backgroundImageTransparency;
        _tmp_backgroundImageTransparency = _cursor.getFloat(_cursorIndexOfBackgroundImageTransparency);
        _tmpCanvas = new Canvas(_tmp_id,_tmp_title,_tmp_width,_tmp_height,_tmp_pixelData,_tmp_createdAt,_tmp_updatedAt,_tmp_colors,_tmp_tagsJson,_tmp_historyCount,_tmp_backgroundColor,_tmp_activeLayerIndex,_tmp_image,_tmp_needsUpdateImage,_tmp_userEventId,_tmp_tortaNorId,_tmp_odaiId,_tmp_backgroundImageData,_tmp_backgroundImageIsVisible,_tmp_backgroundImageTransparency);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpCanvasLayersCollection_1 = _collectionCanvasLayers.get(_tmpKey_1, null);
        }
        if (_tmpCanvasLayersCollection_1 == null) {
          _tmpCanvasLayersCollection_1 = new ArrayList<CanvasLayer>();
        }
        _item = new CanvasAndLayers(_tmpCanvas,_tmpCanvasLayersCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every canvas row regardless of dates or links. COUNT(*) always yields exactly one row,
   * so an empty table returns 0 from the query itself.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM Canvases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the result is read once, so there is no need to copy it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the canvas with the highest _id and its layers, or null for an empty table. This picks
   * by _id, not by updated_at, so it can differ from the first element of findAll.
   */
  @Override
  public CanvasAndLayers findAtLast() {
    final String _sql = "SELECT * FROM Canvases ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // true because, as in findById, the cursor is walked twice around the layer load.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixel_data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCount");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNeedsUpdateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "needsUpdateImage");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final int _cursorIndexOfBackgroundImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageData");
      final int _cursorIndexOfBackgroundImageIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageIsVisible");
      final int _cursorIndexOfBackgroundImageTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageTransparency");
      final LongSparseArray<ArrayList<CanvasLayer>> _collectionCanvasLayers = new LongSparseArray<ArrayList<CanvasLayer>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection = _collectionCanvasLayers.get(_tmpKey, null);
        if (_tmpCanvasLayersCollection == null) {
          _tmpCanvasLayersCollection = new ArrayList<CanvasLayer>();
          _collectionCanvasLayers.put(_tmpKey, _tmpCanvasLayersCollection);
        }
      }
      // Rewind after the id pass. moveToFirst below would reposition anyway, but the pattern is
      // kept the same as the list readers.
      _cursor.moveToPosition(-1);
      __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_collectionCanvasLayers);
      final CanvasAndLayers _result;
      // At most one row exists because of LIMIT 1. An empty table makes this false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final Canvas _tmpCanvas;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_width;
        _tmp_width = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmp_height;
        _tmp_height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_pixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmp_pixelData = null;
        } else {
          _tmp_pixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_createdAt;
        _tmp_createdAt = __dateConverter.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_updatedAt;
        _tmp_updatedAt = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmp_colors;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_colors = null;
        } else {
          _tmp_colors = _cursor.getString(_cursorIndexOfColors);
        }
        final String _tmp_tagsJson;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_tagsJson = null;
        } else {
          _tmp_tagsJson = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmp_historyCount;
        _tmp_historyCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        final int _tmp_backgroundColor;
        _tmp_backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmp_activeLayerIndex;
        _tmp_activeLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
        final byte[] _tmp_image;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_image = null;
        } else {
          _tmp_image = _cursor.getBlob(_cursorIndexOfImage);
        }
        final boolean _tmp_needsUpdateImage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedsUpdateImage);
        _tmp_needsUpdateImage = _tmp_2 != 0;
        final int _tmp_userEventId;
        _tmp_userEventId = _cursor.getInt(_cursorIndexOfUserEventId);
        final int _tmp_tortaNorId;
        _tmp_tortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmp_odaiId;
        _tmp_odaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        final byte[] _tmp_backgroundImageData;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageData)) {
          _tmp_backgroundImageData = null;
        } else {
          _tmp_backgroundImageData = _cursor.getBlob(_cursorIndexOfBackgroundImageData);
        }
        final boolean _tmp_backgroundImageIsVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackgroundImageIsVisible);
        _tmp_backgroundImageIsVisible = _tmp_3 != 0;
        final float _tmp_backgroundImageTransparency;
        _tmp_backgroundImageTransparency = _cursor.getFloat(_cursorIndexOfBackgroundImageTransparency);
        _tmpCanvas = new Canvas(_tmp_id,_tmp_title,_tmp_width,_tmp_height,_tmp_pixelData,_tmp_createdAt,_tmp_updatedAt,_tmp_colors,_tmp_tagsJson,_tmp_historyCount,_tmp_backgroundColor,_tmp_activeLayerIndex,_tmp_image,_tmp_needsUpdateImage,_tmp_userEventId,_tmp_tortaNorId,_tmp_odaiId,_tmp_backgroundImageData,_tmp_backgroundImageIsVisible,_tmp_backgroundImageTransparency);
        ArrayList<CanvasLayer> _tmpCanvasLayersCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpCanvasLayersCollection_1 = _collectionCanvasLayers.get(_tmpKey_1, null);
        }
        if (_tmpCanvasLayersCollection_1 == null) {
          _tmpCanvasLayersCollection_1 = new ArrayList<CanvasLayer>();
        }
        _result = new CanvasAndLayers(_tmpCanvas,_tmpCanvasLayersCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the layer with the highest id across all canvases, or null when CanvasLayers is empty.
   * No relation is attached, so the cursor is read once and is not copied.
   */
  @Override
  public CanvasLayer findAtLastLayer() {
    final String _sql = "SELECT * FROM CanvasLayers ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvasId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasId");
      final int _cursorIndexOfLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "layerIndex");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelData");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsAlphaLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlphaLock");
      final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final CanvasLayer _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id, canvasId and layerIndex are read without null checks, matching the primitive fields
        // of CanvasLayer.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCanvasId;
        _tmpCanvasId = _cursor.getInt(_cursorIndexOfCanvasId);
        final int _tmpLayerIndex;
        _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
        final String _tmpPixelData;
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmpPixelData = null;
        } else {
          _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpIsAlphaLock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAlphaLock);
        _tmpIsAlphaLock = _tmp_1 != 0;
        final float _tmpTransparency;
        _tmpTransparency = _cursor.getFloat(_cursorIndexOfTransparency);
        final byte[] _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        // Argument order must match the CanvasLayer constructor. It is the same order the relation
        // loader below uses.
        _result = new CanvasLayer(_tmpId,_tmpCanvasId,_tmpLayerIndex,_tmpPixelData,_tmpIsVisible,_tmpIsAlphaLock,_tmpTransparency,_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the layers of every canvas id in the map into the list stored under that id.
  private void __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(
      final LongSparseArray<ArrayList<CanvasLayer>> _map) {
    // An empty map means no canvas rows had a usable id. Returning here avoids building an IN ()
    // with no placeholders and leaves nothing to fill.
    if (_map.isEmpty()) {
      return;
    }
    // Large maps are queried in chunks of 999 ids to stay within the bind parameter limit.
    if (_map.size() > 999) {
      // Each chunk holds the caller's own list objects taken with valueAt, so layers loaded for a
      // chunk land directly in _map's lists. For example, 2500 ids are sent as chunks of 999, 999
      // and 502.
      LongSparseArray<ArrayList<CanvasLayer>> _tmpInnerMap = new LongSparseArray<ArrayList<CanvasLayer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded at once through a recursive call, which takes the direct path
        // because its size is at most 999. A fresh map then starts the next chunk.
        if (_tmpIndex == 999) {
          __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CanvasLayer>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial chunk. When the id count is an exact multiple of 999 this is
      // skipped, because the loop already sent every chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipCanvasLayersAsnetGarvalorNorlaliaServiceLocaldataCanvasLayer(_tmpInnerMap);
      }
      // Returns so the full map is not also queried directly, which would exceed the placeholder
      // limit the chunking avoids.
      return;
    }
    // The explicit column list fixes the positions 0 to 7 that the reading loop below uses instead
    // of name lookups.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`canvasId`,`layerIndex`,`pixelData`,`isVisible`,`isAlphaLock`,`transparency`,`image` FROM `CanvasLayers` WHERE `canvasId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per id. For example, three ids produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys in ascending order, so ids {42, 7} are bound as 7 then 42.
    // The order does not affect which rows the IN clause matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // false: the layer cursor is read once, top to bottom.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result somehow lacks canvasId, the method returns with every list still empty
      // instead of failing. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "canvasId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that must stay in step with the SELECT list above. Reordering either one
      // without the other would read columns into the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCanvasId = 1;
      final int _cursorIndexOfLayerIndex = 2;
      final int _cursorIndexOfPixelData = 3;
      final int _cursorIndexOfIsVisible = 4;
      final int _cursorIndexOfIsAlphaLock = 5;
      final int _cursorIndexOfTransparency = 6;
      final int _cursorIndexOfImage = 7;
      while (_cursor.moveToNext()) {
        // A layer with a NULL canvasId cannot belong to any requested canvas and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Finds the list for this layer's canvas. The null check skips any row whose canvasId is
        // not in this map, so only requested ids receive layers.
        final ArrayList<CanvasLayer> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final CanvasLayer _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCanvasId;
          _tmpCanvasId = _cursor.getInt(_cursorIndexOfCanvasId);
          final int _tmpLayerIndex;
          _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
          final String _tmpPixelData;
          if (_cursor.isNull(_cursorIndexOfPixelData)) {
            _tmpPixelData = null;
          } else {
            _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
          }
          final boolean _tmpIsVisible;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpIsVisible = _tmp != 0;
          final boolean _tmpIsAlphaLock;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAlphaLock);
          _tmpIsAlphaLock = _tmp_1 != 0;
          final float _tmpTransparency;
          _tmpTransparency = _cursor.getFloat(_cursorIndexOfTransparency);
          final byte[] _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
          }
          _item_1 = new CanvasLayer(_tmpId,_tmpCanvasId,_tmpLayerIndex,_tmpPixelData,_tmpIsVisible,_tmpIsAlphaLock,_tmpTransparency,_tmpImage);
          // Layers are appended in the order the cursor returns them. The query has no ORDER BY,
          // so this code does not fix the layer order within a list, for example by layerIndex.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every exit, including the early return when canvasId is missing.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters supplied from outside. Its only converter,
   * DateConverter, is created directly in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
