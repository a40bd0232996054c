/*
 * Implements the IDatabase Room database over three tables: Canvases, Pallets and Palettes.
 * createOpenHelper wires up a RoomOpenHelper whose delegate creates the tables on first use and
 * checks the schema after a migration. On open, the delegate records the database and starts
 * invalidation tracking before passing the event on to registered callbacks. Each DAO getter
 * lazily builds one implementation and hands it this database object, while clearAllTables empties
 * all three tables in one transaction and then compacts the file.
 */
package net.garvalor.norlalia.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class IDatabase_Impl extends IDatabase {
  /**
   * Cached DAO instances are volatile so that a reference written inside the synchronized block of
   * a getter is visible to threads reading it on the unsynchronized fast path.
   */
  private volatile CanvasDao _canvasDao;

  private volatile PalletDao _palletDao;

  private volatile PaletteDao _paletteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 is handed to the delegate. The two hash strings after it are the identity
    // hash, which createAllTables also writes to room_master_table, and a legacy hash, which
    // RoomOpenHelper compares with the stored value when an existing database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps these statements harmless when a table is already present. Canvases
        // and Pallets use AUTOINCREMENT ids, while Palettes has a plain INTEGER primary key and
        // NOT NULL on its content columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Canvases` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `size` INTEGER, `dot_count` INTEGER, `pixel_data` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `colors` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pallets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pallet_id` INTEGER, `slug` TEXT, `name` TEXT, `name_ja` TEXT, `description` TEXT, `description_ja` TEXT, `image_url` TEXT, `image` BLOB, `created_on` TEXT, `official` INTEGER, `author_name` TEXT, `colors` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Palettes` (`id` INTEGER, `paletteId` INTEGER, `userId` INTEGER, `userName` TEXT, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `image` BLOB NOT NULL, `colors` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row, always id 42, carrying the schema hash; INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f35be69a7b58744d7ebd7e1f5ae6b001\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `Canvases`");
        _db.execSQL("DROP TABLE IF EXISTS `Pallets`");
        _db.execSQL("DROP TABLE IF EXISTS `Palettes`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // callbacks already find both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected table is described in memory and compared with TableInfo.read of the real
        // table. Any difference in columns, types, nullability or primary key position aborts the
        // open with an IllegalStateException that lists both versions. Column arguments are name,
        // type, not-null flag and primary key position, so _id with 1 is the first and only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsCanvases = new HashMap<String, TableInfo.Column>(8);
        _columnsCanvases.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsCanvases.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCanvases.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsCanvases.put("dot_count", new TableInfo.Column("dot_count", "INTEGER", false, 0));
        _columnsCanvases.put("pixel_data", new TableInfo.Column("pixel_data", "TEXT", false, 0));
        _columnsCanvases.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnsCanvases.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0));
        _columnsCanvases.put("colors", new TableInfo.Column("colors", "TEXT", false, 0));
        // The sets are empty because the schema declares no foreign keys or indices, so a table
        // that has gained one also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCanvases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCanvases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanvases = new TableInfo("Canvases", _columnsCanvases, _foreignKeysCanvases, _indicesCanvases);
        final TableInfo _existingCanvases = TableInfo.read(_db, "Canvases");
        if (! _infoCanvases.equals(_existingCanvases)) {
          throw new IllegalStateException("Migration didn't properly handle Canvases(net.garvalor.norlalia.model.Canvas).\n"
                  + " Expected:\n" + _infoCanvases + "\n"
                  + " Found:\n" + _existingCanvases);
        }
        final HashMap<String, TableInfo.Column> _columnsPallets = new HashMap<String, TableInfo.Column>(13);
        _columnsPallets.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsPallets.put("pallet_id", new TableInfo.Column("pallet_id", "INTEGER", false, 0));
        _columnsPallets.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsPallets.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPallets.put("name_ja", new TableInfo.Column("name_ja", "TEXT", false, 0));
        _columnsPallets.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPallets.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0));
        _columnsPallets.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsPallets.put("image", new TableInfo.Column("image", "BLOB", false, 0));
        _columnsPallets.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0));
        _columnsPallets.put("official", new TableInfo.Column("official", "INTEGER", false, 0));
        _columnsPallets.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
        _columnsPallets.put("colors", new TableInfo.Column("colors", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPallets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPallets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPallets = new TableInfo("Pallets", _columnsPallets, _foreignKeysPallets, _indicesPallets);
        final TableInfo _existingPallets = TableInfo.read(_db, "Pallets");
        if (! _infoPallets.equals(_existingPallets)) {
          throw new IllegalStateException("Migration didn't properly handle Pallets(net.garvalor.norlalia.model.OldPallet).\n"
                  + " Expected:\n" + _infoPallets + "\n"
                  + " Found:\n" + _existingPallets);
        }
        final HashMap<String, TableInfo.Column> _columnsPalettes = new HashMap<String, TableInfo.Column>(10);
        _columnsPalettes.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPalettes.put("paletteId", new TableInfo.Column("paletteId", "INTEGER", false, 0));
        _columnsPalettes.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsPalettes.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        // The not-null flag is true here, matching TEXT NOT NULL in createAllTables; a migrated
        // Palettes table whose title allows null would differ and throw below.
        _columnsPalettes.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsPalettes.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsPalettes.put("image", new TableInfo.Column("image", "BLOB", true, 0));
        _columnsPalettes.put("colors", new TableInfo.Column("colors", "TEXT", true, 0));
        _columnsPalettes.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0));
        _columnsPalettes.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPalettes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPalettes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPalettes = new TableInfo("Palettes", _columnsPalettes, _foreignKeysPalettes, _indicesPalettes);
        final TableInfo _existingPalettes = TableInfo.read(_db, "Palettes");
        if (! _infoPalettes.equals(_existingPalettes)) {
          throw new IllegalStateException("Migration didn't properly handle Palettes(net.garvalor.norlalia.model.Palette).\n"
                  + " Expected:\n" + _infoPalettes + "\n"
                  + " Found:\n" + _existingPalettes);
        }
      }
    }, "f35be69a7b58744d7ebd7e1f5ae6b001", "3275f86ab569ece334de4200201b97f4");
    // The helper comes from the configured factory, using the file name from the
    // DatabaseConfiguration and the open callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks writes to the three tables so that observers of queries on them can be told when
    // their data changes.
    return new InvalidationTracker(this, "Canvases","Pallets","Palettes");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if a
      // statement fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Canvases`");
      _db.execSQL("DELETE FROM `Pallets`");
      _db.execSQL("DELETE FROM `Palettes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged changes into the main file;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits within an
      // outer transaction still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CanvasDao canvasDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two threads that both saw null from each building an instance.
    // The other two getters follow the same pattern.
    if (_canvasDao != null) {
      return _canvasDao;
    } else {
      synchronized(this) {
        if(_canvasDao == null) {
          _canvasDao = new CanvasDao_Impl(this);
        }
        return _canvasDao;
      }
    }
  }

  @Override
  public PalletDao palletDao() {
    if (_palletDao != null) {
      return _palletDao;
    } else {
      synchronized(this) {
        if(_palletDao == null) {
          _palletDao = new PalletDao_Impl(this);
        }
        return _palletDao;
      }
    }
  }

  @Override
  public PaletteDao paletteDao() {
    if (_paletteDao != null) {
      return _paletteDao;
    } else {
      synchronized(this) {
        if(_paletteDao == null) {
          _paletteDao = new PaletteDao_Impl(this);
        }
        return _paletteDao;
      }
    }
  }
}
