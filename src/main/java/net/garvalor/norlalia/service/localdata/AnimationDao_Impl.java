/*
 * Stores and loads animations in a Room database through the AnimationDao interface. It writes
 * rows to four tables, Animations, AnimationCells, AnimationFrameOptions and
 * AnimationLayerOptions, and reads animations back as AnimationAndCells objects that carry their
 * cells, frame options and layer options. The constructor builds, for each table, one insert
 * adapter, one update adapter and one reusable delete-by-id statement, all bound to the same __db
 * and sharing one DateConverter for the two date columns. Each write method runs its whole batch
 * inside a transaction that commits only if every row succeeds. Each animation reader reads the
 * parent cursor twice: the first pass collects ids, three relation helpers fill a child list per
 * id with IN queries, and the second pass builds the results and attaches those lists.
 */
package net.garvalor.norlalia.service.localdata;

import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.collection.LongSparseArray;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All fields are final and set once in the constructor. The adapters and shared statements are
 * reused across calls rather than rebuilt for each query.
 */
public final class AnimationDao_Impl implements AnimationDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. The
   * write methods begin and end their transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per entity table. Each pairs an INSERT OR ABORT statement with a bind
   * method that copies the entity's getters into positional parameters in column order.
   */
  private final EntityInsertionAdapter<Animation> __insertionAdapterOfAnimation;

  private final EntityInsertionAdapter<AnimationLayerOptions> __insertionAdapterOfAnimationLayerOptions;

  private final EntityInsertionAdapter<AnimationFrameOptions> __insertionAdapterOfAnimationFrameOptions;

  private final EntityInsertionAdapter<AnimationCell> __insertionAdapterOfAnimationCell;

  /**
   * One converter shared by every Animation bind and read. Its Long result becomes the stored
   * value, and a null result is written as SQL NULL.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Update adapters that match rows by id. Each one rewrites every column, including id itself,
   * and finds the target row through the same id in its WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Animation> __updateAdapterOfAnimation;

  private final EntityDeletionOrUpdateAdapter<AnimationLayerOptions> __updateAdapterOfAnimationLayerOptions;

  private final EntityDeletionOrUpdateAdapter<AnimationFrameOptions> __updateAdapterOfAnimationFrameOptions;

  private final EntityDeletionOrUpdateAdapter<AnimationCell> __updateAdapterOfAnimationCell;

  /**
   * Compiled single-row delete statements, one per table, each taking the row id as its only
   * parameter. Every use must pair acquire with release so the shared statement can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCellById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnimationLayerOptionsById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnimationFrameOptionsById;

  /**
   * Builds every adapter and shared statement against the given database. Each one supplies its
   * SQL through a createQuery override.
   */
  public AnimationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimation = new EntityInsertionAdapter<Animation>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in table column order, so bind must fill positions 1 to 16 in
        // exactly this order. nullif(?, 0) turns an id of 0 into NULL, so an entity still holding
        // id 0 never writes a literal 0 key. OR ABORT makes a constraint violation throw, and the
        // calling method then rolls back the whole batch.
        return "INSERT OR ABORT INTO `Animations` (`id`,`colors`,`width`,`height`,`title`,`tagsJson`,`createdAt`,`updatedAt`,`activeLayerIndex`,`activeFrameIndex`,`backgroundColor`,`userEventId`,`frameSeconds`,`framesPerSeconds`,`tortaNorId`,`odaiId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Animation entity) {
        // Position 1 feeds the nullif. An Animation with id 0 binds 0 here and the database
        // receives NULL; any other id is inserted as given.
        statement.bindLong(1, entity.getId());
        // A nullable String needs an explicit bindNull, because the adapter has no implicit null
        // mapping. The same pattern repeats for title and tagsJson.
        if (entity.getColors() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColors());
        }
        statement.bindLong(3, entity.getWidth());
        statement.bindLong(4, entity.getHeight());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getTagsJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagsJson());
        }
        // createdAt is stored as the converter's Long. When the converter returns null, column 7
        // gets NULL instead of a number, and readers turn that NULL back into whatever the
        // converter yields for null.
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        // updatedAt is handled like createdAt. findAll filters and sorts on this column, so a row
        // stored with NULL here never matches its updatedAt < ? test.
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // bindLong and bindDouble take primitives, so columns 9 to 16 are never bound as NULL by
        // this adapter.
        statement.bindLong(9, entity.getActiveLayerIndex());
        statement.bindLong(10, entity.getActiveFrameIndex());
        statement.bindLong(11, entity.getBackgroundColor());
        statement.bindLong(12, entity.getUserEventId());
        // frameSeconds is widened to double for binding. Every reader uses getFloat, so the value
        // comes back at float precision.
        statement.bindDouble(13, entity.getFrameSeconds());
        statement.bindLong(14, entity.getFramesPerSeconds());
        statement.bindLong(15, entity.getTortaNorId());
        statement.bindLong(16, entity.getOdaiId());
      }
    };
    this.__insertionAdapterOfAnimationLayerOptions = new EntityInsertionAdapter<AnimationLayerOptions>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in the order id, animationId, layerIndex, isVisible, transparency. The
        // id again passes through nullif, so 0 is inserted as NULL.
        return "INSERT OR ABORT INTO `AnimationLayerOptions` (`id`,`animationId`,`layerIndex`,`isVisible`,`transparency`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationLayerOptions entity) {
        statement.bindLong(1, entity.getId());
        // animationId links the row to its parent. The relation helpers select children by this
        // column, so a wrong value attaches the options to another animation or to none.
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getLayerIndex());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. Every reader treats any
        // nonzero value as true.
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindDouble(5, entity.getTransparency());
      }
    };
    this.__insertionAdapterOfAnimationFrameOptions = new EntityInsertionAdapter<AnimationFrameOptions>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders in the order id, animationId, frameIndex, seconds; bind fills them in
        // the same order.
        return "INSERT OR ABORT INTO `AnimationFrameOptions` (`id`,`animationId`,`frameIndex`,`seconds`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationFrameOptions entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getFrameIndex());
        // seconds is bound as a double and read back with getFloat, as frameSeconds is.
        statement.bindDouble(4, entity.getSeconds());
      }
    };
    this.__insertionAdapterOfAnimationCell = new EntityInsertionAdapter<AnimationCell>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders. pixelData is bound as text and image as a blob, and either may be
        // NULL.
        return "INSERT OR ABORT INTO `AnimationCells` (`id`,`animationId`,`frameIndex`,`layerIndex`,`width`,`height`,`pixelData`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationCell entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getFrameIndex());
        statement.bindLong(4, entity.getLayerIndex());
        statement.bindLong(5, entity.getWidth());
        statement.bindLong(6, entity.getHeight());
        // A null pixelData is stored as NULL and is read back as null, not as an empty string.
        if (entity.getPixelData() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPixelData());
        }
        // A null image array is stored as NULL. Otherwise the bytes are bound unchanged as a BLOB.
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
      }
    };
    this.__updateAdapterOfAnimation = new EntityDeletionOrUpdateAdapter<Animation>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the sixteen SET values plus the WHERE id at position 17. id is
        // set to the same value it is matched by, so an update never moves a row to a new key. An
        // Animation whose id has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Animations` SET `id` = ?,`colors` = ?,`width` = ?,`height` = ?,`title` = ?,`tagsJson` = ?,`createdAt` = ?,`updatedAt` = ?,`activeLayerIndex` = ?,`activeFrameIndex` = ?,`backgroundColor` = ?,`userEventId` = ?,`frameSeconds` = ?,`framesPerSeconds` = ?,`tortaNorId` = ?,`odaiId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Animation entity) {
        // Positions 1 to 16 are bound exactly as in the insert adapter. The only difference is the
        // trailing WHERE id.
        statement.bindLong(1, entity.getId());
        if (entity.getColors() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColors());
        }
        statement.bindLong(3, entity.getWidth());
        statement.bindLong(4, entity.getHeight());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getTagsJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagsJson());
        }
        // Because every column is rewritten, a null createdAt or updatedAt on the entity clears
        // the stored date rather than keeping it.
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        statement.bindLong(9, entity.getActiveLayerIndex());
        statement.bindLong(10, entity.getActiveFrameIndex());
        statement.bindLong(11, entity.getBackgroundColor());
        statement.bindLong(12, entity.getUserEventId());
        statement.bindDouble(13, entity.getFrameSeconds());
        statement.bindLong(14, entity.getFramesPerSeconds());
        statement.bindLong(15, entity.getTortaNorId());
        statement.bindLong(16, entity.getOdaiId());
        // The same id as position 1. This one is the WHERE value that locates the row to
        // overwrite.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__updateAdapterOfAnimationLayerOptions = new EntityDeletionOrUpdateAdapter<AnimationLayerOptions>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders. The last one is the WHERE id, so the update targets the existing row
        // with that id.
        return "UPDATE OR ABORT `AnimationLayerOptions` SET `id` = ?,`animationId` = ?,`layerIndex` = ?,`isVisible` = ?,`transparency` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationLayerOptions entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getLayerIndex());
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindDouble(5, entity.getTransparency());
        // Repeats the entity id for the WHERE clause.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfAnimationFrameOptions = new EntityDeletionOrUpdateAdapter<AnimationFrameOptions>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders, the last being the WHERE id. The other four rewrite every column of
        // the matched row.
        return "UPDATE OR ABORT `AnimationFrameOptions` SET `id` = ?,`animationId` = ?,`frameIndex` = ?,`seconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationFrameOptions entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getFrameIndex());
        statement.bindDouble(4, entity.getSeconds());
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateAdapterOfAnimationCell = new EntityDeletionOrUpdateAdapter<AnimationCell>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, with position 9 as the WHERE id. All columns are rewritten, so a null
        // pixelData or image on the entity clears the stored value instead of leaving it as it
        // was.
        return "UPDATE OR ABORT `AnimationCells` SET `id` = ?,`animationId` = ?,`frameIndex` = ?,`layerIndex` = ?,`width` = ?,`height` = ?,`pixelData` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnimationCell entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAnimationId());
        statement.bindLong(3, entity.getFrameIndex());
        statement.bindLong(4, entity.getLayerIndex());
        statement.bindLong(5, entity.getWidth());
        statement.bindLong(6, entity.getHeight());
        if (entity.getPixelData() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPixelData());
        }
        if (entity.getImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getImage());
        }
        // The WHERE id. An update with id 0 only affects a stored row whose id is 0.
        statement.bindLong(9, entity.getId());
      }
    };
    // Each delete statement is compiled once and shared by later calls. A caller acquires it,
    // binds the id, executes it and releases it so the next call can reuse it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement removes only the Animations row. By itself it touches no AnimationCells,
        // AnimationFrameOptions or AnimationLayerOptions rows.
        final String _query = "DELETE FROM Animations WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCellById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnimationCells WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnimationLayerOptionsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnimationLayerOptions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnimationFrameOptionsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnimationFrameOptions WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given animations in one transaction. If any row violates a constraint, OR ABORT
   * throws, setTransactionSuccessful is skipped, and endTransaction rolls back the rows this call
   * already inserted. An empty argument list opens and commits an empty transaction.
   */
  @Override
  public void insertAnimation(final Animation... animations) {
    // Checks that this blocking method is not being called from inside a suspending transaction.
    // Room throws in that case instead of mixing the two kinds of transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimation.insert(animations);
      // Reached only after every row has been inserted. Ending the transaction without this mark
      // discards the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits or rolls back depending on whether the success mark above was set,
      // so no transaction is left open when an insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Inserts layer option rows with the same all-or-nothing batching as insertAnimation. Any id of
   * 0 in the batch is inserted as NULL.
   */
  @Override
  public void insertAnimationLayerOptions(final AnimationLayerOptions... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimationLayerOptions.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts frame option rows in one transaction. A failure on any element undoes the earlier
   * elements of the same call.
   */
  @Override
  public void insertAnimationFrameOptions(final AnimationFrameOptions... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimationFrameOptions.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts cells in one transaction. This makes a multi-cell write either fully visible or fully
   * absent.
   */
  @Override
  public void insertAnimationCell(final AnimationCell... cells) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimationCell.insert(cells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each animation by id inside one transaction. handleMultiple returns the number of rows
   * changed, but that count is dropped here, so a caller cannot tell an unknown id from a
   * successful update.
   */
  @Override
  public void updateAnimation(final Animation... animations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn. A constraint failure on a later element rolls
      // back the changes made for the earlier ones.
      __updateAdapterOfAnimation.handleMultiple(animations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates layer options by id in one transaction. Elements whose id matches no row are skipped
   * without error.
   */
  @Override
  public void updateAnimationLayerOptions(final AnimationLayerOptions... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnimationLayerOptions.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates frame options by id with the same transaction and row-count handling as
   * updateAnimation.
   */
  @Override
  public void updateAnimationFrameOptions(final AnimationFrameOptions... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnimationFrameOptions.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates cells by id in one transaction. A null pixelData or image on an element clears that
   * column for its row.
   */
  @Override
  public void updateAnimationCell(final AnimationCell... cells) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnimationCell.handleMultiple(cells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one Animations row by id. The id is bound before the transaction begins, and the
   * statement is released in the finally block even when the delete throws. An id with no row
   * deletes nothing and returns normally.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for this call. It must be released before
    // the next acquirer can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding, so any int value, including negatives, is passed
    // through unchanged.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the shared statement goes back to its owner once
      // the transaction is over.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes one AnimationLayerOptions row by its own id, not by animationId.
   */
  @Override
  public void deleteAnimationLayerOptionsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnimationLayerOptionsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnimationLayerOptionsById.release(_stmt);
    }
  }

  /**
   * Deletes one AnimationFrameOptions row by its own id. Other frame options of the same animation
   * stay in place.
   */
  @Override
  public void deleteAnimationFrameOptionsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnimationFrameOptionsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnimationFrameOptionsById.release(_stmt);
    }
  }

  /**
   * Deletes one AnimationCells row by its own id. The parent animation and its other cells are
   * untouched.
   */
  @Override
  public void deleteCellById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCellById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCellById.release(_stmt);
    }
  }

  /**
   * Returns up to limit animations last updated strictly before date, newest first, each with its
   * children. Example: rows updated at 10, 20 and 30 with date 25 and limit 1 return only the row
   * at 20. A null date binds NULL, and updatedAt < NULL is never true in SQL, so the list is then
   * empty. In SQLite a negative LIMIT means no limit.
   */
  @Override
  public List<AnimationAndCells> findAll(final Date date, final int limit) {
    final String _sql = "SELECT * FROM Animations WHERE updatedAt < ? ORDER BY updatedAt DESC LIMIT ?";
    // Borrows a pooled query object sized for two arguments. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second placeholder is the LIMIT. The same limit also bounds how many ids the relation
    // helpers receive.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The cursor from this query is read twice below, with a rewind in between, so it must stay
    // open and positionable until the results are built.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of failing partway through the rows.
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
      final int _cursorIndexOfFrameSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "frameSeconds");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      // One map per relation, keyed by animation id, with each value being the list that will
      // receive that animation's children. These same list objects are later attached to the
      // results, so filling them in place is what fills the returned data.
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationFrameOptions>> _collectionFrameOptions = new LongSparseArray<ArrayList<AnimationFrameOptions>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      // First pass: registers an empty list for each distinct id in the result. A repeated id
      // reuses the list already registered instead of replacing it.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey, null);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationFrameOptions> _tmpFramesCollection = _collectionFrameOptions.get(_tmpKey_1, null);
        if (_tmpFramesCollection == null) {
          _tmpFramesCollection = new ArrayList<AnimationFrameOptions>();
          _collectionFrameOptions.put(_tmpKey_1, _tmpFramesCollection);
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayersCollection = _collectionLayerOptions.get(_tmpKey_2, null);
        if (_tmpLayersCollection == null) {
          _tmpLayersCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_2, _tmpLayersCollection);
        }
      }
      // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
      // Without it, the second loop would find no rows, because the first loop left the cursor
      // past the end.
      _cursor.moveToPosition(-1);
      // Each helper issues its own IN query for all collected ids and appends the matching
      // children to the lists registered above. When the parent query returned no rows, the maps
      // are empty and no child query runs.
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(_collectionCells);
      __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(_collectionFrameOptions);
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(_collectionLayerOptions);
      // The initial capacity is the parent row count, which is at most limit when limit is
      // non-negative.
      final List<AnimationAndCells> _result = new ArrayList<AnimationAndCells>(_cursor.getCount());
      // Second pass: builds one AnimationAndCells per parent row, in the cursor's updatedAt DESC
      // order.
      while (_cursor.moveToNext()) {
        final AnimationAndCells _item;
        final Animation _tmpAnimation;
        final int _tmpId;
        // The id is read with getInt for the entity and with getLong for the map lookups below.
        // Both reads come from the same column.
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
        // The Long read above, or null for a NULL column, is turned back into a Date by the shared
        // converter.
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
        final float _tmpFrameSeconds;
        _tmpFrameSeconds = _cursor.getFloat(_cursorIndexOfFrameSeconds);
        final int _tmpFramesPerSeconds;
        _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
        final int _tmpTortaNorId;
        _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmpOdaiId;
        _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFrameSeconds,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        final ArrayList<AnimationCell> _tmpCellsCollection_1;
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
        _tmpCellsCollection_1 = _collectionCells.get(_tmpKey_3, null);
        final ArrayList<AnimationCell> _tmpCells;
        // Every id in the cursor was registered in the first pass, so this lookup finds a list.
        // The fallback still guarantees that a non-null list is attached.
        if (_tmpCellsCollection_1 != null) {
          _tmpCells = _tmpCellsCollection_1;
        } else {
          _tmpCells = new ArrayList<AnimationCell>();
        }
        final ArrayList<AnimationFrameOptions> _tmpFramesCollection_1;
        final long _tmpKey_4;
        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
        _tmpFramesCollection_1 = _collectionFrameOptions.get(_tmpKey_4, null);
        final ArrayList<AnimationFrameOptions> _tmpFrameOptions;
        if (_tmpFramesCollection_1 != null) {
          _tmpFrameOptions = _tmpFramesCollection_1;
        } else {
          _tmpFrameOptions = new ArrayList<AnimationFrameOptions>();
        }
        final ArrayList<AnimationLayerOptions> _tmpLayersCollection_1;
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayersCollection_1 = _collectionLayerOptions.get(_tmpKey_5, null);
        final ArrayList<AnimationLayerOptions> _tmpLayerOptions;
        if (_tmpLayersCollection_1 != null) {
          _tmpLayerOptions = _tmpLayersCollection_1;
        } else {
          _tmpLayerOptions = new ArrayList<AnimationLayerOptions>();
        }
        // The attached lists are the ones the relation helpers filled. An animation with no
        // children receives empty lists, not null.
        _item = new AnimationAndCells(_tmpAnimation,_tmpCells,_tmpFrameOptions,_tmpLayerOptions);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping throws. A result is
      // therefore never returned while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one animation with its children, or returns null when no row has this id. For a missing
   * id the maps stay empty and the relation helpers return without querying. For an existing id
   * the three helpers each run one query for that single key.
   */
  @Override
  public AnimationAndCells findById(final int id) {
    final String _sql = "SELECT * FROM Animations WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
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
      final int _cursorIndexOfFrameSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "frameSeconds");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationFrameOptions>> _collectionFrameOptions = new LongSparseArray<ArrayList<AnimationFrameOptions>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      // This pass sees at most one row because of LIMIT 1, so each map ends with zero keys or one
      // key.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey, null);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationFrameOptions> _tmpFramesCollection = _collectionFrameOptions.get(_tmpKey_1, null);
        if (_tmpFramesCollection == null) {
          _tmpFramesCollection = new ArrayList<AnimationFrameOptions>();
          _collectionFrameOptions.put(_tmpKey_1, _tmpFramesCollection);
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayersCollection = _collectionLayerOptions.get(_tmpKey_2, null);
        if (_tmpLayersCollection == null) {
          _tmpLayersCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_2, _tmpLayersCollection);
        }
      }
      // Rewinds so the moveToFirst check below can read the same row again after the relation
      // helpers have run.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(_collectionCells);
      __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(_collectionFrameOptions);
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(_collectionLayerOptions);
      final AnimationAndCells _result;
      // moveToFirst both positions the cursor and reports whether any row exists. false means the
      // id was not found.
      if (_cursor.moveToFirst()) {
        final Animation _tmpAnimation;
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
        final float _tmpFrameSeconds;
        _tmpFrameSeconds = _cursor.getFloat(_cursorIndexOfFrameSeconds);
        final int _tmpFramesPerSeconds;
        _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
        final int _tmpTortaNorId;
        _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmpOdaiId;
        _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFrameSeconds,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        final ArrayList<AnimationCell> _tmpCellsCollection_1;
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
        _tmpCellsCollection_1 = _collectionCells.get(_tmpKey_3, null);
        final ArrayList<AnimationCell> _tmpCells;
        if (_tmpCellsCollection_1 != null) {
          _tmpCells = _tmpCellsCollection_1;
        } else {
          _tmpCells = new ArrayList<AnimationCell>();
        }
        final ArrayList<AnimationFrameOptions> _tmpFramesCollection_1;
        final long _tmpKey_4;
        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
        _tmpFramesCollection_1 = _collectionFrameOptions.get(_tmpKey_4, null);
        final ArrayList<AnimationFrameOptions> _tmpFrameOptions;
        if (_tmpFramesCollection_1 != null) {
          _tmpFrameOptions = _tmpFramesCollection_1;
        } else {
          _tmpFrameOptions = new ArrayList<AnimationFrameOptions>();
        }
        final ArrayList<AnimationLayerOptions> _tmpLayersCollection_1;
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayersCollection_1 = _collectionLayerOptions.get(_tmpKey_5, null);
        final ArrayList<AnimationLayerOptions> _tmpLayerOptions;
        if (_tmpLayersCollection_1 != null) {
          _tmpLayerOptions = _tmpLayersCollection_1;
        } else {
          _tmpLayerOptions = new ArrayList<AnimationLayerOptions>();
        }
        _result = new AnimationAndCells(_tmpAnimation,_tmpCells,_tmpFrameOptions,_tmpLayerOptions);
      } else {
        // No row matched, so null is returned instead of an empty AnimationAndCells.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of Animations rows. The cursor is read once, and no child rows are counted.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM Animations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback applies only if the cursor has no first
      // row.
      if (_cursor.moveToFirst()) {
        // COUNT(*) produces a single unnamed column, so it is read by position 0.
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
   * Returns the animation with the highest id, together with its children, or null on an empty
   * table. Example: with ids 3, 7 and 5 stored it returns id 7, whatever the updatedAt values are.
   */
  @Override
  public AnimationAndCells findAtLast() {
    final String _sql = "SELECT * FROM Animations ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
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
      final int _cursorIndexOfFrameSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "frameSeconds");
      final int _cursorIndexOfFramesPerSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerSeconds");
      final int _cursorIndexOfTortaNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tortaNorId");
      final int _cursorIndexOfOdaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "odaiId");
      final LongSparseArray<ArrayList<AnimationCell>> _collectionCells = new LongSparseArray<ArrayList<AnimationCell>>();
      final LongSparseArray<ArrayList<AnimationFrameOptions>> _collectionFrameOptions = new LongSparseArray<ArrayList<AnimationFrameOptions>>();
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _collectionLayerOptions = new LongSparseArray<ArrayList<AnimationLayerOptions>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationCell> _tmpCellsCollection = _collectionCells.get(_tmpKey, null);
        if (_tmpCellsCollection == null) {
          _tmpCellsCollection = new ArrayList<AnimationCell>();
          _collectionCells.put(_tmpKey, _tmpCellsCollection);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationFrameOptions> _tmpFramesCollection = _collectionFrameOptions.get(_tmpKey_1, null);
        if (_tmpFramesCollection == null) {
          _tmpFramesCollection = new ArrayList<AnimationFrameOptions>();
          _collectionFrameOptions.put(_tmpKey_1, _tmpFramesCollection);
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<AnimationLayerOptions> _tmpLayersCollection = _collectionLayerOptions.get(_tmpKey_2, null);
        if (_tmpLayersCollection == null) {
          _tmpLayersCollection = new ArrayList<AnimationLayerOptions>();
          _collectionLayerOptions.put(_tmpKey_2, _tmpLayersCollection);
        }
      }
      // The same rewind as in findById. Without it, the row-building step below would rely on
      // moveToFirst alone to reposition the cursor.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(_collectionCells);
      __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(_collectionFrameOptions);
      __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(_collectionLayerOptions);
      final AnimationAndCells _result;
      // false here means the Animations table is empty.
      if (_cursor.moveToFirst()) {
        final Animation _tmpAnimation;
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
        final float _tmpFrameSeconds;
        _tmpFrameSeconds = _cursor.getFloat(_cursorIndexOfFrameSeconds);
        final int _tmpFramesPerSeconds;
        _tmpFramesPerSeconds = _cursor.getInt(_cursorIndexOfFramesPerSeconds);
        final int _tmpTortaNorId;
        _tmpTortaNorId = _cursor.getInt(_cursorIndexOfTortaNorId);
        final int _tmpOdaiId;
        _tmpOdaiId = _cursor.getInt(_cursorIndexOfOdaiId);
        _tmpAnimation = new Animation(_tmpId,_tmpColors,_tmpWidth,_tmpHeight,_tmpTitle,_tmpTagsJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpActiveLayerIndex,_tmpActiveFrameIndex,_tmpBackgroundColor,_tmpUserEventId,_tmpFrameSeconds,_tmpFramesPerSeconds,_tmpTortaNorId,_tmpOdaiId);
        final ArrayList<AnimationCell> _tmpCellsCollection_1;
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
        _tmpCellsCollection_1 = _collectionCells.get(_tmpKey_3, null);
        final ArrayList<AnimationCell> _tmpCells;
        if (_tmpCellsCollection_1 != null) {
          _tmpCells = _tmpCellsCollection_1;
        } else {
          _tmpCells = new ArrayList<AnimationCell>();
        }
        final ArrayList<AnimationFrameOptions> _tmpFramesCollection_1;
        final long _tmpKey_4;
        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
        _tmpFramesCollection_1 = _collectionFrameOptions.get(_tmpKey_4, null);
        final ArrayList<AnimationFrameOptions> _tmpFrameOptions;
        if (_tmpFramesCollection_1 != null) {
          _tmpFrameOptions = _tmpFramesCollection_1;
        } else {
          _tmpFrameOptions = new ArrayList<AnimationFrameOptions>();
        }
        final ArrayList<AnimationLayerOptions> _tmpLayersCollection_1;
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayersCollection_1 = _collectionLayerOptions.get(_tmpKey_5, null);
        final ArrayList<AnimationLayerOptions> _tmpLayerOptions;
        if (_tmpLayersCollection_1 != null) {
          _tmpLayerOptions = _tmpLayersCollection_1;
        } else {
          _tmpLayerOptions = new ArrayList<AnimationLayerOptions>();
        }
        _result = new AnimationAndCells(_tmpAnimation,_tmpCells,_tmpFrameOptions,_tmpLayerOptions);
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
   * Returns the AnimationCells row with the highest id across all animations, or null when the
   * table is empty. It loads no relations, so the cursor is read only once.
   */
  @Override
  public AnimationCell findAtLastCell() {
    final String _sql = "SELECT * FROM AnimationCells ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
        if (_cursor.isNull(_cursorIndexOfPixelData)) {
          _tmpPixelData = null;
        } else {
          _tmpPixelData = _cursor.getString(_cursorIndexOfPixelData);
        }
        final byte[] _tmpImage;
        // A NULL image column becomes a null array rather than a zero-length one.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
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

  /**
   * Returns the AnimationFrameOptions row with the highest id across all animations, or null for
   * an empty table.
   */
  @Override
  public AnimationFrameOptions findAtLastFrameOptions() {
    final String _sql = "SELECT * FROM AnimationFrameOptions ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
      final int _cursorIndexOfFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "frameIndex");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      final AnimationFrameOptions _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAnimationId;
        _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
        final int _tmpFrameIndex;
        _tmpFrameIndex = _cursor.getInt(_cursorIndexOfFrameIndex);
        final float _tmpSeconds;
        // Read at float precision, matching how the other readers load seconds.
        _tmpSeconds = _cursor.getFloat(_cursorIndexOfSeconds);
        _result = new AnimationFrameOptions(_tmpId,_tmpAnimationId,_tmpFrameIndex,_tmpSeconds);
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
   * Returns the AnimationLayerOptions row with the highest id across all animations, or null for
   * an empty table.
   */
  @Override
  public AnimationLayerOptions findAtLastLayerOptions() {
    final String _sql = "SELECT * FROM AnimationLayerOptions ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnimationId = CursorUtil.getColumnIndexOrThrow(_cursor, "animationId");
      final int _cursorIndexOfLayerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "layerIndex");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
      final AnimationLayerOptions _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAnimationId;
        _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
        final int _tmpLayerIndex;
        _tmpLayerIndex = _cursor.getInt(_cursorIndexOfLayerIndex);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        // Any nonzero stored value reads as visible, which matches the 1 and 0 written by the
        // adapters.
        _tmpIsVisible = _tmp != 0;
        final float _tmpTransparency;
        _tmpTransparency = _cursor.getFloat(_cursorIndexOfTransparency);
        _result = new AnimationLayerOptions(_tmpId,_tmpAnimationId,_tmpLayerIndex,_tmpIsVisible,_tmpTransparency);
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
   * Fills each list in _map with the AnimationCells rows whose animationId equals that list's key.
   * The lists are changed in place and nothing is returned. The query has no ORDER BY, so cells
   * arrive in whatever order SQLite yields and are not sorted by frameIndex or layerIndex.
   */
  private void __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(
      final LongSparseArray<ArrayList<AnimationCell>> _map) {
    // No ids means there is nothing to load, so no query is issued and the lists are left
    // untouched.
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys, one bind parameter per key.
    if (_map.size() > 999) {
      // Each chunk map receives the same list objects as _map, so the recursive call fills the
      // caller's lists directly. Example: 2500 keys are queried as chunks of 999, 999 and 502.
      LongSparseArray<ArrayList<AnimationCell>> _tmpInnerMap = new LongSparseArray<ArrayList<AnimationCell>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent through the at-most-999 path below, then a fresh map is started for
        // the next keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AnimationCell>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of 999 the counter
      // is 0 here, and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipAnimationCellsAsnetGarvalorNorlaliaServiceLocaldataAnimationCell(_tmpInnerMap);
      }
      // Every key has been handled by the recursive calls, so this call must not also run the
      // single-query path.
      return;
    }
    // The columns are listed explicitly so that the fixed positions 0 to 7 below match them.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`animationId`,`frameIndex`,`layerIndex`,`width`,`height`,`pixelData`,`image` FROM `AnimationCells` WHERE `animationId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas; three keys, for example, give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order. LongSparseArray keeps keys sorted ascending, so
    // binding follows ascending animation id.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing. In that case the method returns and the
      // lists stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT column order above. Changing that column list
      // means updating all of them together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnimationId = 1;
      final int _cursorIndexOfFrameIndex = 2;
      final int _cursorIndexOfLayerIndex = 3;
      final int _cursorIndexOfWidth = 4;
      final int _cursorIndexOfHeight = 5;
      final int _cursorIndexOfPixelData = 6;
      final int _cursorIndexOfImage = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is matched back to its parent list by animationId. A row whose key has no list
        // is skipped.
        final ArrayList<AnimationCell> _tmpRelation = _map.get(_tmpKey, null);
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
          _item_1 = new AnimationCell(_tmpId,_tmpAnimationId,_tmpFrameIndex,_tmpLayerIndex,_tmpWidth,_tmpHeight,_tmpPixelData,_tmpImage);
          // Appended to the shared list, which is the same object the caller attaches to the
          // result.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the AnimationFrameOptions rows whose animationId equals its key.
   * Rows are appended in query order without sorting by frameIndex, and the chunking of more than
   * 999 keys works as it does for cells.
   */
  private void __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(
      final LongSparseArray<ArrayList<AnimationFrameOptions>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys, one bind parameter per key.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AnimationFrameOptions>> _tmpInnerMap = new LongSparseArray<ArrayList<AnimationFrameOptions>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AnimationFrameOptions>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipAnimationFrameOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationFrameOptions(_tmpInnerMap);
      }
      return;
    }
    // Four explicit columns, read below by the fixed positions 0 to 3.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`animationId`,`frameIndex`,`seconds` FROM `AnimationFrameOptions` WHERE `animationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animationId");
      // A missing animationId column leaves every frame option list empty rather than throwing.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnimationId = 1;
      final int _cursorIndexOfFrameIndex = 2;
      final int _cursorIndexOfSeconds = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are grouped by animationId into the list registered for that id. Several rows for
        // one animation all go into the same list.
        final ArrayList<AnimationFrameOptions> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final AnimationFrameOptions _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpAnimationId;
          _tmpAnimationId = _cursor.getInt(_cursorIndexOfAnimationId);
          final int _tmpFrameIndex;
          _tmpFrameIndex = _cursor.getInt(_cursorIndexOfFrameIndex);
          final float _tmpSeconds;
          _tmpSeconds = _cursor.getFloat(_cursorIndexOfSeconds);
          _item_1 = new AnimationFrameOptions(_tmpId,_tmpAnimationId,_tmpFrameIndex,_tmpSeconds);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the AnimationLayerOptions rows whose animationId equals its key.
   * Rows are appended in query order without sorting by layerIndex, with the same 999-key chunking
   * as the other helpers.
   */
  private void __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(
      final LongSparseArray<ArrayList<AnimationLayerOptions>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys, one bind parameter per key.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AnimationLayerOptions>> _tmpInnerMap = new LongSparseArray<ArrayList<AnimationLayerOptions>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AnimationLayerOptions>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipAnimationLayerOptionsAsnetGarvalorNorlaliaServiceLocaldataAnimationLayerOptions(_tmpInnerMap);
      }
      return;
    }
    // Five explicit columns, read below by the fixed positions 0 to 4.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`animationId`,`layerIndex`,`isVisible`,`transparency` FROM `AnimationLayerOptions` WHERE `animationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnimationId = 1;
      final int _cursorIndexOfLayerIndex = 2;
      final int _cursorIndexOfIsVisible = 3;
      final int _cursorIndexOfTransparency = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row joins the list for its animationId. Rows for keys outside this chunk are not
        // returned by the IN query.
        final ArrayList<AnimationLayerOptions> _tmpRelation = _map.get(_tmpKey, null);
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
          // The same integer-to-boolean rule as findAtLastLayerOptions: any nonzero value means
          // visible.
          _tmpIsVisible = _tmp != 0;
          final float _tmpTransparency;
          _tmpTransparency = _cursor.getFloat(_cursorIndexOfTransparency);
          _item_1 = new AnimationLayerOptions(_tmpId,_tmpAnimationId,_tmpLayerIndex,_tmpIsVisible,_tmpTransparency);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Declares that no type converters need to be supplied from outside. The DateConverter used
   * above is created directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
