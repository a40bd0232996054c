/*
 * Stores animations, their per-layer options and their frame and layer cells in a Room SQLite
 * database, and reads them back as AnimationAndCells bundles. The constructor builds the write
 * adapters and shared DELETE statements once. Each public write then opens its own transaction, so
 * a varargs call commits or rolls back as a single unit. Reads that return bundles work in three
 * steps: query Animations, collect the returned ids into two sparse maps of empty lists, and fill
 * those lists with one IN query per child table before building each bundle from the rewound
 * cursor. Every date passes through the single DateConverter held in a field, stored as a Long or
 * as NULL.
 */
package net.garvalor.norlalia.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.garvalor.norlalia.model.DateConverter;
import net.garvalor.norlalia.ui.draw.animation.Animation;
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells;
import net.garvalor.norlalia.ui.draw.animation.AnimationCell;
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions;

/**
 * Implements AnimationDao on the RoomDatabase given to the constructor. All fields are final and
 * set once there, so an instance keeps no per-call state between methods.
 */
public final class AnimationDao_Impl implements AnimationDao {
  /**
   * Converts Date to a nullable Long for binding and back again for reading. The same instance
   * serves inserts, updates, the findAll bound and all three bundle readers, so changing its
   * mapping changes both what is written and how existing rows are read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Database that every statement runs on. Each public write begins and ends its own transaction
   * here, while the read methods query it without opening one.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for Animation. Bind positions 1 to 15 must match the column list in its INSERT
   * text, so adding a column means editing both the SQL and the bind routine together.
   */
  private final EntityInsertionAdapter<Animation> __insertionAdapterOfAnimation;

  /**
   * Insert adapter for AnimationLayerOptions, with bind positions 1 to 4 in the column order of
   * its INSERT text.
   */
  private final EntityInsertionAdapter<AnimationLayerOptions> __insertionAdapterOfAnimationLayerOptions;

  /**
   * Insert adapter for AnimationCell, with bind positions 1 to 8 in the column order of its INSERT
   * text.
   */
  private final EntityInsertionAdapter<AnimationCell> __insertionAdapterOfAnimationCell;

  /**
   * Update adapters key each row by the entity's own id, which is bound a second time as the last
   * parameter for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Animation> __updateAdapterOfAnimation;

  private final EntityDeletionOrUpdateAdapter<AnimationLayerOptions> __updateAdapterOfAnimationLayerOptions;

  private final EntityDeletionOrUpdateAdapter<AnimationCell> __updateAdapterOfAnimationCell;

  /**
   * Shared statements compile their DELETE text once and are handed out by acquire and given back
   * by release. The delete methods below therefore release them in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCellById;

  /**
   * Builds every adapter and shared statement up front. Each anonymous class only supplies SQL
   * text and, for the adapters, a bind routine that maps entity getters to parameter positions.
   */
  public AnimationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimation = new EntityInsertionAdapter<Animation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Animation is inserted without a
        // fixed id, while an id such as 7 is written as 7. OR ABORT makes a constraint conflict
        // throw instead of silently replacing the row.
        return "INSERT OR ABORT INTO `Animations` (`id`,`colors`,`width`,`height`,`title`,`tagsJson`,`createdAt`,`updatedAt`,`activeLayerIndex`,`activeFrameIndex`,`backgroundColor`,`userEventId`,`framesPerSeconds`,`tortaNorId`,`odaiId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Animation value) {
        stmt.bindLong(1, value.getId());
        if (value.getColors() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColors());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTagsJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagsJson());
        }
        // If the converter returns null, the column is bound as NULL. Passing that null Long
        // straight to bindLong would unbox it and throw NullPointerException.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        stmt.bindLong(9, value.getActiveLayerIndex());
        stmt.bindLong(10, value.getActiveFrameIndex());
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getUserEventId());
        stmt.bindLong(13, value.getFramesPerSeconds());
        stmt.bindLong(14, value.getTortaNorId());
        stmt.bindLong(15, value.getOdaiId());
      }
    };
    this.__insertionAdapterOfAnimationLayerOptions = new EntityInsertionAdapter<AnimationLayerOptions>(__db) {
      @Override
      public String createQuery() {
        // As with Animations, a layer-options id of 0 becomes NULL, so the row is not written with
        // a literal 0 id.
        return "INSERT OR ABORT INTO `AnimationLayerOptions` (`id`,`animationId`,`layerIndex`,`isVisible`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimationLayerOptions value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnimationId());
        stmt.bindLong(3, value.getLayerIndex());
        // Booleans are stored as 1 or 0. The reader further down treats any non-zero value as
        // true.
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfAnimationCell = new EntityInsertionAdapter<AnimationCell>(__db) {
      @Override
      public String createQuery() {
        // Cells use the same nullif(?, 0) id rule. pixelData is bound as text and image as a blob.
        return "INSERT OR ABORT INTO `AnimationCells` (`id`,`animationId`,`frameIndex`,`layerIndex`,`width`,`height`,`pixelData`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimationCell value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnimationId());
        stmt.bindLong(3, value.getFrameIndex());
        stmt.bindLong(4, value.getLayerIndex());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        // pixelData and image are checked separately, so a cell may carry either one, both or
        // neither.
        if (value.getPixelData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPixelData());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getImage());
        }
      }
    };
    this.__updateAdapterOfAnimation = new EntityDeletionOrUpdateAdapter<Animation>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including id. Because id is bound to the entity's own value
        // in both SET and WHERE, the key never changes, and a conflict on any other constraint
        // throws under OR ABORT.
        return "UPDATE OR ABORT `Animations` SET `id` = ?,`colors` = ?,`width` = ?,`height` = ?,`title` = ?,`tagsJson` = ?,`createdAt` = ?,`updatedAt` = ?,`activeLayerIndex` = ?,`activeFrameIndex` = ?,`backgroundColor` = ?,`userEventId` = ?,`framesPerSeconds` = ?,`tortaNorId` = ?,`odaiId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Animation value) {
        // Parameters 1 to 15 mirror the insert bind exactly, so a column added to one routine must
        // also be added to the other.
        stmt.bindLong(1, value.getId());
        if (value.getColors() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColors());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTagsJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagsJson());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        stmt.bindLong(9, value.getActiveLayerIndex());
        stmt.bindLong(10, value.getActiveFrameIndex());
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getUserEventId());
        stmt.bindLong(13, value.getFramesPerSeconds());
        stmt.bindLong(14, value.getTortaNorId());
        stmt.bindLong(15, value.getOdaiId());
        // Parameter 16 feeds WHERE id = ? and repeats parameter 1. An Animation whose id is not
        // stored, for example an unsaved one with id 0, matches no row and updates nothing.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__updateAdapterOfAnimationLayerOptions = new EntityDeletionOrUpdateAdapter<AnimationLayerOptions>(__db) {
      @Override
      public String createQuery() {
        // Same rule for layer options: SET covers all four columns and the entity's id selects the
        // row.
        return "UPDATE OR ABORT `AnimationLayerOptions` SET `id` = ?,`animationId` = ?,`layerIndex` = ?,`isVisible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimationLayerOptions value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnimationId());
        stmt.bindLong(3, value.getLayerIndex());
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameter 5 is the WHERE id and carries the same value as parameter 1.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfAnimationCell = new EntityDeletionOrUpdateAdapter<AnimationCell>(__db) {
      @Override
      public String createQuery() {
        // Same rule for cells: all eight columns are set and the row is chosen by the cell's own
        // id.
        return "UPDATE OR ABORT `AnimationCells` SET `id` = ?,`animationId` = ?,`frameIndex` = ?,`layerIndex` = ?,`width` = ?,`height` = ?,`pixelData` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimationCell value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnimationId());
        stmt.bindLong(3, value.getFrameIndex());
        stmt.bindLong(4, value.getLayerIndex());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        if (value.getPixelData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPixelData());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getImage());
        }
        // Parameter 9 is the WHERE id and carries the same value as parameter 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets only the Animations row with the given id. Nothing in this statement removes
        // that animation's cells or layer options.
        final String _query = "DELETE FROM Animations WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCellById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a single cell by its own id. Other cells of the same animation are not touched.
        final String _query = "DELETE FROM AnimationCells WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAnimation(final Animation... animations) {
    // Room's guard against being called inside a suspending transaction runs before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the elements in array order with one compiled statement. If any row aborts, the
      // exception skips setTransactionSuccessful and endTransaction rolls back the rows this call
      // already inserted. An empty array commits an empty transaction.
      __insertionAdapterOfAnimation.insert(animations);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so this method never leaves a transaction open on the
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnimationLayerOptions(final AnimationLayerOptions... animationLayerOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertAnimation: one failing layer-options row rolls back the
      // whole call.
      __insertionAdapterOfAnimationLayerOptions.insert(animationLayerOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnimationCell(final AnimationCell... animationCells) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertAnimation: one failing cell rolls back every cell passed
      // in this call.
      __insertionAdapterOfAnimationCell.insert(animationCells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAnimation(final Animation... animations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, and that number is discarded. Elements
      // whose id is not stored are skipped silently, and the remaining updates still commit.
      __updateAdapterOfAnimation.handleMultiple(animations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAnimationLayerOptions(final AnimationLayerOptions... animationLayerOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as updateAnimation. Unknown ids change nothing and raise no error.
      __updateAdapterOfAnimationLayerOptions.handleMultiple(animationLayerOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAnimationCell(final AnimationCell... animationCells) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as updateAnimation, applied to AnimationCells.
      __updateAdapterOfAnimationCell.handleMultiple(animationCells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int animationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens. It is released only
    // after endTransaction, in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, animationId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. An id that is not stored deletes nothing and does
      // not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteCellById(final int cellId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCellById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cellId);
    __db.beginTransaction();
    try {
      // As in deleteById, a cell id that is not stored deletes nothing, and the returned count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCellById.release(_stmt);
    }
  }

  @Override
  public AnimationAndCells findById(final int animationId) {
    // Returns null when no Animations row has this id. Otherwise it returns one bundle, whose
    // lists are empty when the animation has no cells or no layer options.
    final String _sql = "SELECT * FROM Animations WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, animationId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in the finally block below, on both the
    // return path and the exception path.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Column positions are looked up by name because SELECT * takes its order from the table. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTagsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsJson");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfActiveFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrameIndex");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      // Two sparse maps from animation id to the list that will receive its children. Their keys
      // come only from rows this query returned.
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      // The first pass only registers ids with empty lists. Row values are read in a second pass,
      // after the child lists are filled.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        // Reads the same id a second time for the layer-options map, so both maps end up with
        // identical key sets.
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection = _collectionLayerOptions.get(_tmpKey_1);
        if (_tmpLayerOptionsCollection == null) {
          _tmpLayerOptionsCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_1, _tmpLayerOptionsCollection);
        }
      }
      // Rewinds to before the first row. Here moveToFirst below repositions anyway; findAll relies
      // on this same step for its moveToNext loop.
      _cursor.moveToPosition(-1);
      // Fills the cell lists in place. The lists stored in _collectionCells are the same objects
      // fetched by id below, so nothing has to be copied back.
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(_collectionCells);
      // Fills the layer-options lists in place, with one IN query over the same ids.
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(_collectionLayerOptions);
      final AnimationAndCells _result;
      // An empty cursor, meaning no row with this id, makes the result null.
      if (_cursor.moveToFirst()) {
        final Animation _tmpAnimation;
        // Animation is null only when all fifteen columns are NULL. A row with at least one
        // non-null column is always built; for example, a row holding only a title still yields an
        // Animation with that title.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfColors) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTagsJson) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfActiveLayerIndex) && _cursor.isNull(_cursorIndexOfActiveFrameIndex) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfUserEventId) && _cursor.isNull(_cursorIndexOfFramesPerSeconds) && _cursor.isNull(_cursorIndexOfTortaNorId) && _cursor.isNull(_cursorIndexOfOdaiId)) {
          _tmpAnimation = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpColors;
          // Nullable text columns are tested with isNull first, so a NULL colors value stays null
          // instead of being read as text.
          if (_cursor.isNull(_cursorIndexOfColors)) {
            _tmpColors = null;
          } else {
            _tmpColors = _cursor.getString(_cursorIndexOfColors);
          }
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTagsJson;
          if (_cursor.isNull(_cursorIndexOfTagsJson)) {
            _tmpTagsJson = null;
          } else {
            _tmpTagsJson = _cursor.getString(_cursorIndexOfTagsJson);
          }
          final Date _tmpCreatedAt;
          final Long _tmp;
          // Date columns are read into a boxed Long first, so a NULL reaches the converter as null
          // rather than as a number.
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
          final Date _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
          final int _tmpActiveLayerIndex;
          _tmpActiveLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
          final int _tmpActiveFrameIndex;
          _tmpActiveFrameIndex = _cursor.getInt(_cursorIndexOfActiveFrameIndex);
          final int _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
          final int _tmpUserEventId;
          _tmpUserEventId = _cursor.getInt(_cursorIndexOfUserEventId);
          final int _tmpFramesPerSeconds;
          _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
          final int _tmpTortaNorId;
          _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
          final int _tmpOdaiId;
          _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
          // Constructor arguments follow the column order. Changing Animation's constructor means
          // editing this call in all three bundle readers.
          _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        }
        // Looked up by the row's id. If the id is missing from the map, a fresh empty list is
        // used, so the bundle never receives a null cell list.
        ArrayList<AnimationCell> _tmpCellsCollection_1 = _collectionCells.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpCellsCollection_1 == null) {
          _tmpCellsCollection_1 = new ArrayList<AnimationCell>();
        }
        // Same fallback for layer options: a missing key gives an empty list, never null.
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection_1 = _collectionLayerOptions.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpLayerOptionsCollection_1 == null) {
          _tmpLayerOptionsCollection_1 = new ArrayList<AnimationLayerOptions>();
        }
        _result = new AnimationAndCells(_tmpAnimation,_tmpCellsCollection_1,_tmpLayerOptionsCollection_1);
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
  public int count() {
    // Counts every Animations row. The fallback to 0 covers a cursor with no rows at all.
    final String _sql = "SELECT COUNT(*) FROM Animations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public AnimationAndCells findAtLast() {
    // Picks the row with the highest id, not the most recently updated one. On an empty table the
    // result is null. Otherwise it follows the same two-pass, fetch-then-build steps as findById.
    final String _sql = "SELECT * FROM Animations ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTagsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsJson");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfActiveFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrameIndex");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      // The first pass registers the single returned id in both maps, each with an empty list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection = _collectionLayerOptions.get(_tmpKey_1);
        if (_tmpLayerOptionsCollection == null) {
          _tmpLayerOptionsCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_1, _tmpLayerOptionsCollection);
        }
      }
      // Rewinds before the child queries, as in findById. moveToFirst below then repositions onto
      // the single row.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(_collectionCells);
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(_collectionLayerOptions);
      final AnimationAndCells _result;
      if (_cursor.moveToFirst()) {
        final Animation _tmpAnimation;
        // As in findById, Animation is null only if every one of its fifteen columns is NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfColors) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTagsJson) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfActiveLayerIndex) && _cursor.isNull(_cursorIndexOfActiveFrameIndex) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfUserEventId) && _cursor.isNull(_cursorIndexOfFramesPerSeconds) && _cursor.isNull(_cursorIndexOfTortaNorId) && _cursor.isNull(_cursorIndexOfOdaiId)) {
          _tmpAnimation = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpColors;
          if (_cursor.isNull(_cursorIndexOfColors)) {
            _tmpColors = null;
          } else {
            _tmpColors = _cursor.getString(_cursorIndexOfColors);
          }
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTagsJson;
          if (_cursor.isNull(_cursorIndexOfTagsJson)) {
            _tmpTagsJson = null;
          } else {
            _tmpTagsJson = _cursor.getString(_cursorIndexOfTagsJson);
          }
          final Date _tmpCreatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
          final Date _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_1);
          final int _tmpActiveLayerIndex;
          _tmpActiveLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
          final int _tmpActiveFrameIndex;
          _tmpActiveFrameIndex = _cursor.getInt(_cursorIndexOfActiveFrameIndex);
          final int _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
          final int _tmpUserEventId;
          _tmpUserEventId = _cursor.getInt(_cursorIndexOfUserEventId);
          final int _tmpFramesPerSeconds;
          _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
          final int _tmpTortaNorId;
          _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
          final int _tmpOdaiId;
          _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
          _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        }
        // The lists filled by the child queries are fetched by this row's id, with empty lists as
        // the fallback.
        ArrayList<AnimationCell> _tmpCellsCollection_1 = _collectionCells.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpCellsCollection_1 == null) {
          _tmpCellsCollection_1 = new ArrayList<AnimationCell>();
        }
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection_1 = _collectionLayerOptions.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpLayerOptionsCollection_1 == null) {
          _tmpLayerOptionsCollection_1 = new ArrayList<AnimationLayerOptions>();
        }
        _result = new AnimationAndCells(_tmpAnimation,_tmpCellsCollection_1,_tmpLayerOptionsCollection_1);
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
  public AnimationCell findAtLastCell() {
    // Returns the cell with the highest id across all animations, or null if the table is empty.
    // It loads no relations, so it needs no sparse maps and no second pass.
    final String _sql = "SELECT * FROM AnimationCells ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
      final int _cursorIndexOfFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "frameIndex");
      final int _cursorIndexOfLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "layerIndex");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPixelData = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelData");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final AnimationCell _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAnimationId;
        _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
        final int _tmpFrameIndex;
        _tmpFrameIndex = _cursor.getInt(_cursorIndexOfFrameIndex);
        final int _tmpLayerIndex;
        _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpPixelData;
        // pixelData and image are each read as null when NULL, matching how the insert and update
        // routines bind them.
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmpPixelData = null;
        } else {
          _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final byte[] _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        // Constructor arguments follow the cell's column order: id, animationId, frameIndex,
        // layerIndex, width, height, pixelData, image.
        _result = new AnimationCell(_tmpId,_tmpAnimationId,_tmpFrameIndex,_tmpLayerIndex,_tmpWidth,_tmpHeight,_tmpPixelData,_tmpImage);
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
  public List<AnimationAndCells> findAll(final Date updatedAt, final int limit) {
    // The strict < leaves out rows that equal the bound. For example, with updatedAt values 50,
    // 40, 40 and 30, bound 60 and limit 2, the call returns 50 and 40; a second call with bound 40
    // returns only 30, so the other 40 is skipped.
    final String _sql = "SELECT * FROM Animations WHERE updatedAt < ? ORDER BY updatedAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL. In SQL a comparison with NULL is never true, so that call returns an
    // empty list. Rows whose updatedAt is NULL never match for any bound.
    final Long _tmp = __dateConverter.dateToTimestamp(updatedAt);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // In SQLite a limit of 0 returns no rows, and a negative limit means no upper bound.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Children for every returned row are loaded in one pass, instead of one query per animation.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTagsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsJson");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfActiveLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLayerIndex");
      final int _cursorIndexOfActiveFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrameIndex");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfUserEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "userEventId");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      // Registers each returned id once. If the same id appeared twice, the existing list would be
      // reused rather than replaced.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection = _collectionLayerOptions.get(_tmpKey_1);
        if (_tmpLayerOptionsCollection == null) {
          _tmpLayerOptionsCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_1, _tmpLayerOptionsCollection);
        }
      }
      // This rewind is required: the loop below uses moveToNext. Without it, the cursor would
      // already sit past the last row and the result would be an empty list.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(_collectionCells);
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(_collectionLayerOptions);
      // The list is presized to the row count, which is at most the bound limit.
      final List<AnimationAndCells> _result = new ArrayList<AnimationAndCells>(_cursor.getCount());
      // Builds one bundle per row, in the updatedAt DESC order of the query.
      while (_cursor.moveToNext()) {
        final AnimationAndCells _item;
        final Animation _tmpAnimation;
        // A row is mapped to a null Animation only when all fifteen of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfColors) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTagsJson) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfActiveLayerIndex) && _cursor.isNull(_cursorIndexOfActiveFrameIndex) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfUserEventId) && _cursor.isNull(_cursorIndexOfFramesPerSeconds) && _cursor.isNull(_cursorIndexOfTortaNorId) && _cursor.isNull(_cursorIndexOfOdaiId)) {
          _tmpAnimation = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpColors;
          if (_cursor.isNull(_cursorIndexOfColors)) {
            _tmpColors = null;
          } else {
            _tmpColors = _cursor.getString(_cursorIndexOfColors);
          }
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTagsJson;
          if (_cursor.isNull(_cursorIndexOfTagsJson)) {
            _tmpTagsJson = null;
          } else {
            _tmpTagsJson = _cursor.getString(_cursorIndexOfTagsJson);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
          final Date _tmpUpdatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_2);
          final int _tmpActiveLayerIndex;
          _tmpActiveLayerIndex = _cursor.getInt(_cursorIndexOfActiveLayerIndex);
          final int _tmpActiveFrameIndex;
          _tmpActiveFrameIndex = _cursor.getInt(_cursorIndexOfActiveFrameIndex);
          final int _tmpBackgroundColor;
          _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
          final int _tmpUserEventId;
          _tmpUserEventId = _cursor.getInt(_cursorIndexOfUserEventId);
          final int _tmpFramesPerSeconds;
          _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
          final int _tmpTortaNorId;
          _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
          final int _tmpOdaiId;
          _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
          _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        }
        // Each bundle receives the list filled for its own id, or an empty list if that id is
        // missing.
        ArrayList<AnimationCell> _tmpCellsCollection_1 = _collectionCells.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpCellsCollection_1 == null) {
          _tmpCellsCollection_1 = new ArrayList<AnimationCell>();
        }
        ArrayList<AnimationLayerOptions> _tmpLayerOptionsCollection_1 = _collectionLayerOptions.get(_cursor.getLong(_cursorIndexOfId));
        if (_tmpLayerOptionsCollection_1 == null) {
          _tmpLayerOptionsCollection_1 = new ArrayList<AnimationLayerOptions>();
        }
        _item = new AnimationAndCells(_tmpAnimation,_tmpCellsCollection_1,_tmpLayerOptionsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes: the one DateConverter this DAO uses is created directly in a
   * field rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in _map the AnimationCells whose animationId equals that list's key. The
   * lists are modified in place, so callers see the results through their own references.
   */
  private void __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(
      final LongSparseArray<ArrayList<AnimationCell>> _map) {
    // An empty map means no parent rows, so no query is run. This also avoids building an IN
    // clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Maps larger than Room's bind-parameter limit L are split into chunks of L keys, and each
    // chunk is fetched by a recursive call. With 2L+1 keys, two full chunks are fetched inside the
    // loop and the last key is fetched in the call after it.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AnimationCell>> _tmpInnerMap = new LongSparseArray<ArrayList<AnimationCell>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // put stores the caller's list objects themselves, so filling the chunk also fills the
        // lists in the original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, then replaced with a new empty map so its keys are not
        // queried twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AnimationCell>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining partial chunk. _tmpIndex is 0 only when the key count was an exact
      // multiple of L.
      if (_tmpIndex > 0) {
        __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaUiDrawAnimationAnimationCell(_tmpInnerMap);
      }
      // Returns so the oversized map is never sent as one IN query after its chunks.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An explicit column list fixes positions 0 to 7, which the reads below depend on instead of
    // name lookups.
    _stringBuilder.append("SELECT `id`,`animationId`,`frameIndex`,`layerIndex`,`width`,`height`,`pixelData`,`image` FROM `AnimationCells` WHERE `animationId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key; for example, three keys give ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in keyAt order. A LongSparseArray keeps its keys sorted ascending, and SQL
    // parameter positions start at 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no animationId column, the method returns with every list left as it
      // was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnimationId = 1;
      final int _cursorIndexOfFrameIndex = 2;
      final int _cursorIndexOfLayerIndex = 3;
      final int _cursorIndexOfWidth = 4;
      final int _cursorIndexOfHeight = 5;
      final int _cursorIndexOfPixelData = 6;
      final int _cursorIndexOfImage = 7;
      // Each child row is appended to its parent's list. The query has no ORDER BY, so the order
      // of cells inside a list is whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AnimationCell> _tmpRelation = _map.get(_tmpKey);
        // Rows whose animationId is not a key of this map are skipped, rather than creating a new
        // list for them.
        if (_tmpRelation != null) {
          final AnimationCell _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpAnimationId;
          _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
          final int _tmpFrameIndex;
          _tmpFrameIndex = _cursor.getInt(_cursorIndexOfFrameIndex);
          final int _tmpLayerIndex;
          _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final String _tmpPixelData;
          if (_cursor.isNull(_cursorIndexOfPixelData)) {
            _tmpPixelData = null;
          } else {
            _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
          }
          final byte[] _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
          }
          // Builds the cell in constructor column order and adds it to the parent's existing list.
          _item_1 = new AnimationCell(_tmpId,_tmpAnimationId,_tmpFrameIndex,_tmpLayerIndex,_tmpWidth,_tmpHeight,_tmpPixelData,_tmpImage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether the fill completes or throws partway through, in which case
      // some lists may already hold rows.
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the AnimationLayerOptions whose animationId equals its key, using
   * the same empty-map, chunking and in-place rules as the cell fetch above.
   */
  private void __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as for cells: more keys than Room's bind-parameter limit are fetched in chunks
    // of that limit through recursive calls.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AnimationLayerOptions>> _tmpInnerMap = new LongSparseArray<ArrayList<AnimationLayerOptions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Stores the caller's list references, so chunked fetches fill the original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AnimationLayerOptions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk, if the key count was not an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaUiDrawAnimationAnimationLayerOptions(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An explicit column list fixes positions 0 to 3 for the reads below.
    _stringBuilder.append("SELECT `id`,`animationId`,`layerIndex`,`isVisible` FROM `AnimationLayerOptions` WHERE `animationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One bound parameter per animation id, in ascending key order, starting at position 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the animationId column is absent, the lists stay unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnimationId = 1;
      final int _cursorIndexOfLayerIndex = 2;
      final int _cursorIndexOfIsVisible = 3;
      // Each layer-options row goes to its parent's list. Without ORDER BY, the list order follows
      // whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AnimationLayerOptions> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AnimationLayerOptions _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpAnimationId;
          _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
          final int _tmpLayerIndex;
          _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
          final boolean _tmpIsVisible;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          // Any non-zero stored value reads as visible. The writers above only ever store 1 or 0.
          _tmpIsVisible = _tmp != 0;
          _item_1 = new AnimationLayerOptions(_tmpId,_tmpAnimationId,_tmpLayerIndex,_tmpIsVisible);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on both normal completion and exceptions.
      _cursor.close();
    }
  }
}
