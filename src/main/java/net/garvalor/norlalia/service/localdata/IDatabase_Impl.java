/*
 * Opens and checks the app's SQLite store through Room. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and validates nine tables, then hands it to the configured SQLite
 * helper factory. On open, foreign keys are turned on and the InvalidationTracker starts watching
 * the same nine tables that createInvalidationTracker lists. clearAllTables empties every table in
 * one transaction, then checkpoints and compacts the file. Each of the five DAO getters builds its
 * implementation at most once, on first use, under a lock on the database object, and returns that
 * same instance to every later caller.
 */
package net.garvalor.norlalia.service.localdata;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of IDatabase, version 24. createAllTables builds the same schema that the
 * migrations of NorlaliaDatabaseFactory reach, and onValidateSchema checks it after each upgrade.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IDatabase_Impl extends IDatabase {
  // These five fields hold DAOs that are built lazily. They are volatile so that a thread passing
  // a getter's unlocked null check sees a fully built instance, not one still under construction.
  private volatile CanvasDao _canvasDao;

  private volatile PaletteDao _paletteDao;

  private volatile SearchWorkTitleHistoryDao _searchWorkTitleHistoryDao;

  private volatile TimeLapseV2RecordDao _timeLapseV2RecordDao;

  private volatile AnimationDao _animationDao;

  // Room calls this once while building the database. The helper it returns is what every DAO
  // later reads and writes through.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 24 is the schema version RoomOpenHelper compares with the file's version to
    // choose between create, upgrade and downgrade. The first of the two strings that close this
    // call is checked against the row written into room_master_table at creation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Canvases is the one table whose key is spelled _id and whose key lacks NOT NULL; it also
        // mixes snake_case and camelCase names. Validation compares every name letter for letter,
        // so each name here must match the check below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Canvases` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `pixel_data` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `colors` TEXT, `tags` TEXT, `historyCount` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `activeLayerIndex` INTEGER NOT NULL, `image` BLOB, `needsUpdateImage` INTEGER NOT NULL, `userEventId` INTEGER NOT NULL, `tortaNorId` INTEGER NOT NULL, `odaiId` INTEGER NOT NULL, `backgroundImageData` BLOB, `backgroundImageIsVisible` INTEGER NOT NULL, `backgroundImageTransparency` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Palettes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `paletteId` INTEGER, `userId` INTEGER, `userName` TEXT, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `image` BLOB NOT NULL, `colors` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL, `workId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchWorkTitleHistories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `lastSearchedAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimeLapseV2Records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `canvasId` INTEGER NOT NULL, `image` BLOB NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        // CanvasLayers is the first table with a foreign key. While foreign keys are on, inserting
        // a layer with canvasId 9 fails unless a Canvases row with _id 9 exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CanvasLayers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `canvasId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `pixelData` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `isAlphaLock` INTEGER NOT NULL, `image` BLOB, `transparency` REAL NOT NULL, FOREIGN KEY(`canvasId`) REFERENCES `Canvases`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Animations references no table, but three later tables point at its id: layer options,
        // cells and frame options.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Animations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colors` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `title` TEXT NOT NULL, `tagsJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `activeLayerIndex` INTEGER NOT NULL, `activeFrameIndex` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `userEventId` INTEGER NOT NULL, `framesPerSeconds` INTEGER NOT NULL, `tortaNorId` INTEGER NOT NULL, `odaiId` INTEGER NOT NULL, `frameSeconds` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnimationLayerOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `transparency` REAL NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnimationCells` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `frameIndex` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `pixelData` TEXT NOT NULL, `image` BLOB NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnimationFrameOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animationId` INTEGER NOT NULL, `frameIndex` INTEGER NOT NULL, `seconds` REAL NOT NULL, FOREIGN KEY(`animationId`) REFERENCES `Animations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table is Room's own bookkeeping table. It is never dropped by dropAllTables
        // or emptied by clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. Its string must equal the
        // first string handed to RoomOpenHelper with this delegate, or Room refuses to open the
        // file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e3c615559787903af839a5248739da4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a destructive migration; Room then calls createAllTables to rebuild. Only the
        // nine app tables are dropped; room_master_table stays and its row is overwritten on
        // rebuild.
        db.execSQL("DROP TABLE IF EXISTS `Canvases`");
        db.execSQL("DROP TABLE IF EXISTS `Palettes`");
        db.execSQL("DROP TABLE IF EXISTS `SearchWorkTitleHistories`");
        db.execSQL("DROP TABLE IF EXISTS `TimeLapseV2Records`");
        db.execSQL("DROP TABLE IF EXISTS `CanvasLayers`");
        db.execSQL("DROP TABLE IF EXISTS `Animations`");
        db.execSQL("DROP TABLE IF EXISTS `AnimationLayerOptions`");
        db.execSQL("DROP TABLE IF EXISTS `AnimationCells`");
        db.execSQL("DROP TABLE IF EXISTS `AnimationFrameOptions`");
        // Reading mCallbacks into a local once means the loop works on a single list even if the
        // field changes meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the destructive migration only after all nine tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room runs this after createAllTables on a brand-new file. All it does here is pass the
        // event on to the registered callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // The layer, cell and option tables delete their rows with their canvas or animation
        // through ON DELETE CASCADE, which SQLite applies only with foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so that writes to the tables named in
        // createInvalidationTracker reach observers. The callbacks' onOpen below then sees a
        // connection that is already tracked.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations run. This schema declares no FTS shadow
        // tables (see createInvalidationTracker).
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room calls this after migrations, before opening. For each of the nine tables it builds
      // the expected shape, reads the real one from the file and compares them. The first table
      // that differs ends the check with a failed result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of 20 equals the 20 Canvases columns. Map order plays no part,
        // because columns are compared by name.
        final HashMap<String, TableInfo.Column> _columnsCanvases = new HashMap<String, TableInfo.Column>(20);
        // The Column arguments are name, type affinity, notNull, position in the primary key (1
        // for the key, 0 otherwise), default and source. notNull is false here because the DDL
        // gives _id no NOT NULL. Making it true would fail validation against the table as
        // created.
        _columnsCanvases.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("pixel_data", new TableInfo.Column("pixel_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("historyCount", new TableInfo.Column("historyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("activeLayerIndex", new TableInfo.Column("activeLayerIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("needsUpdateImage", new TableInfo.Column("needsUpdateImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("userEventId", new TableInfo.Column("userEventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("tortaNorId", new TableInfo.Column("tortaNorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("odaiId", new TableInfo.Column("odaiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("backgroundImageData", new TableInfo.Column("backgroundImageData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("backgroundImageIsVisible", new TableInfo.Column("backgroundImageIsVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvases.put("backgroundImageTransparency", new TableInfo.Column("backgroundImageTransparency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Canvases points at no other table; CanvasLayers points at it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCanvases = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on any table. An index that exists in the file but is not listed
        // here makes the comparison below fail.
        final HashSet<TableInfo.Index> _indicesCanvases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanvases = new TableInfo("Canvases", _columnsCanvases, _foreignKeysCanvases, _indicesCanvases);
        // Reads the table's columns, foreign keys and indices as they actually stand in the file.
        final TableInfo _existingCanvases = TableInfo.read(db, "Canvases");
        // Equality covers every column's name, affinity, nullability and key position, plus the
        // foreign keys and indices. For example, a migration that leaves title as TEXT NOT NULL
        // fails here, because title is expected to be nullable.
        if (!_infoCanvases.equals(_existingCanvases)) {
          // RoomOpenHelper turns a false result into an exception that carries this text, which
          // names the entity class and prints the expected and found shapes. The database then
          // does not open, and tables after this one go unchecked.
          return new RoomOpenHelper.ValidationResult(false, "Canvases(net.garvalor.norlalia.service.localdata.Canvas).\n"
                  + " Expected:\n" + _infoCanvases + "\n"
                  + " Found:\n" + _existingCanvases);
        }
        // Palettes has 12 columns: id, paletteId, userId, userName and workId are nullable, and
        // the other seven are NOT NULL, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsPalettes = new HashMap<String, TableInfo.Column>(12);
        _columnsPalettes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("paletteId", new TableInfo.Column("paletteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("lastUsedAt", new TableInfo.Column("lastUsedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPalettes.put("workId", new TableInfo.Column("workId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPalettes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPalettes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPalettes = new TableInfo("Palettes", _columnsPalettes, _foreignKeysPalettes, _indicesPalettes);
        final TableInfo _existingPalettes = TableInfo.read(db, "Palettes");
        if (!_infoPalettes.equals(_existingPalettes)) {
          return new RoomOpenHelper.ValidationResult(false, "Palettes(net.garvalor.norlalia.service.localdata.Palette).\n"
                  + " Expected:\n" + _infoPalettes + "\n"
                  + " Found:\n" + _existingPalettes);
        }
        // The search history table has three columns; only its key may be null.
        final HashMap<String, TableInfo.Column> _columnsSearchWorkTitleHistories = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchWorkTitleHistories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchWorkTitleHistories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchWorkTitleHistories.put("lastSearchedAt", new TableInfo.Column("lastSearchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchWorkTitleHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchWorkTitleHistories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchWorkTitleHistories = new TableInfo("SearchWorkTitleHistories", _columnsSearchWorkTitleHistories, _foreignKeysSearchWorkTitleHistories, _indicesSearchWorkTitleHistories);
        final TableInfo _existingSearchWorkTitleHistories = TableInfo.read(db, "SearchWorkTitleHistories");
        if (!_infoSearchWorkTitleHistories.equals(_existingSearchWorkTitleHistories)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchWorkTitleHistories(net.garvalor.norlalia.service.localdata.SearchWorkTitleHistory).\n"
                  + " Expected:\n" + _infoSearchWorkTitleHistories + "\n"
                  + " Found:\n" + _existingSearchWorkTitleHistories);
        }
        // TimeLapseV2Records keeps a canvasId but declares no foreign key. Deleting a canvas
        // therefore leaves its time-lapse rows in place.
        final HashMap<String, TableInfo.Column> _columnsTimeLapseV2Records = new HashMap<String, TableInfo.Column>(6);
        _columnsTimeLapseV2Records.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapseV2Records.put("canvasId", new TableInfo.Column("canvasId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapseV2Records.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapseV2Records.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapseV2Records.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapseV2Records.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLapseV2Records = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLapseV2Records = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLapseV2Records = new TableInfo("TimeLapseV2Records", _columnsTimeLapseV2Records, _foreignKeysTimeLapseV2Records, _indicesTimeLapseV2Records);
        final TableInfo _existingTimeLapseV2Records = TableInfo.read(db, "TimeLapseV2Records");
        if (!_infoTimeLapseV2Records.equals(_existingTimeLapseV2Records)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeLapseV2Records(net.garvalor.norlalia.service.localdata.TimeLapseV2Record).\n"
                  + " Expected:\n" + _infoTimeLapseV2Records + "\n"
                  + " Found:\n" + _existingTimeLapseV2Records);
        }
        // CanvasLayers' id is checked as notNull true because its DDL says PRIMARY KEY
        // AUTOINCREMENT NOT NULL. The same holds for the later tables.
        final HashMap<String, TableInfo.Column> _columnsCanvasLayers = new HashMap<String, TableInfo.Column>(8);
        _columnsCanvasLayers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("canvasId", new TableInfo.Column("canvasId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("layerIndex", new TableInfo.Column("layerIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("pixelData", new TableInfo.Column("pixelData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("isAlphaLock", new TableInfo.Column("isAlphaLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCanvasLayers.put("transparency", new TableInfo.Column("transparency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCanvasLayers = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, on delete, on update, local columns and
        // referenced columns. CASCADE and NO ACTION here mirror ON DELETE CASCADE and ON UPDATE NO
        // ACTION in the DDL; swapping them fails validation.
        _foreignKeysCanvasLayers.add(new TableInfo.ForeignKey("Canvases", "CASCADE", "NO ACTION", Arrays.asList("canvasId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesCanvasLayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanvasLayers = new TableInfo("CanvasLayers", _columnsCanvasLayers, _foreignKeysCanvasLayers, _indicesCanvasLayers);
        final TableInfo _existingCanvasLayers = TableInfo.read(db, "CanvasLayers");
        if (!_infoCanvasLayers.equals(_existingCanvasLayers)) {
          return new RoomOpenHelper.ValidationResult(false, "CanvasLayers(net.garvalor.norlalia.service.localdata.CanvasLayer).\n"
                  + " Expected:\n" + _infoCanvasLayers + "\n"
                  + " Found:\n" + _existingCanvasLayers);
        }
        // There are 16 Animations columns, all NOT NULL. The DDL likewise has no nullable column.
        final HashMap<String, TableInfo.Column> _columnsAnimations = new HashMap<String, TableInfo.Column>(16);
        _columnsAnimations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("tagsJson", new TableInfo.Column("tagsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("activeLayerIndex", new TableInfo.Column("activeLayerIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("activeFrameIndex", new TableInfo.Column("activeFrameIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("userEventId", new TableInfo.Column("userEventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("framesPerSeconds", new TableInfo.Column("framesPerSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("tortaNorId", new TableInfo.Column("tortaNorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("odaiId", new TableInfo.Column("odaiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimations.put("frameSeconds", new TableInfo.Column("frameSeconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnimations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimations = new TableInfo("Animations", _columnsAnimations, _foreignKeysAnimations, _indicesAnimations);
        final TableInfo _existingAnimations = TableInfo.read(db, "Animations");
        if (!_infoAnimations.equals(_existingAnimations)) {
          return new RoomOpenHelper.ValidationResult(false, "Animations(net.garvalor.norlalia.service.localdata.Animation).\n"
                  + " Expected:\n" + _infoAnimations + "\n"
                  + " Found:\n" + _existingAnimations);
        }
        // Each of the three Animations child tables expects exactly one foreign key, on
        // animationId against Animations.id.
        final HashMap<String, TableInfo.Column> _columnsAnimationLayerOptions = new HashMap<String, TableInfo.Column>(5);
        _columnsAnimationLayerOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationLayerOptions.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationLayerOptions.put("layerIndex", new TableInfo.Column("layerIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationLayerOptions.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationLayerOptions.put("transparency", new TableInfo.Column("transparency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimationLayerOptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAnimationLayerOptions.add(new TableInfo.ForeignKey("Animations", "CASCADE", "NO ACTION", Arrays.asList("animationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnimationLayerOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimationLayerOptions = new TableInfo("AnimationLayerOptions", _columnsAnimationLayerOptions, _foreignKeysAnimationLayerOptions, _indicesAnimationLayerOptions);
        final TableInfo _existingAnimationLayerOptions = TableInfo.read(db, "AnimationLayerOptions");
        if (!_infoAnimationLayerOptions.equals(_existingAnimationLayerOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimationLayerOptions(net.garvalor.norlalia.service.localdata.AnimationLayerOptions).\n"
                  + " Expected:\n" + _infoAnimationLayerOptions + "\n"
                  + " Found:\n" + _existingAnimationLayerOptions);
        }
        // AnimationCells' image is NOT NULL, unlike the nullable image of CanvasLayers.
        final HashMap<String, TableInfo.Column> _columnsAnimationCells = new HashMap<String, TableInfo.Column>(8);
        _columnsAnimationCells.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("frameIndex", new TableInfo.Column("frameIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("layerIndex", new TableInfo.Column("layerIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("pixelData", new TableInfo.Column("pixelData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationCells.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimationCells = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAnimationCells.add(new TableInfo.ForeignKey("Animations", "CASCADE", "NO ACTION", Arrays.asList("animationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnimationCells = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimationCells = new TableInfo("AnimationCells", _columnsAnimationCells, _foreignKeysAnimationCells, _indicesAnimationCells);
        final TableInfo _existingAnimationCells = TableInfo.read(db, "AnimationCells");
        if (!_infoAnimationCells.equals(_existingAnimationCells)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimationCells(net.garvalor.norlalia.service.localdata.AnimationCell).\n"
                  + " Expected:\n" + _infoAnimationCells + "\n"
                  + " Found:\n" + _existingAnimationCells);
        }
        // AnimationFrameOptions stores one seconds value per frameIndex.
        final HashMap<String, TableInfo.Column> _columnsAnimationFrameOptions = new HashMap<String, TableInfo.Column>(4);
        _columnsAnimationFrameOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationFrameOptions.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationFrameOptions.put("frameIndex", new TableInfo.Column("frameIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationFrameOptions.put("seconds", new TableInfo.Column("seconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimationFrameOptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAnimationFrameOptions.add(new TableInfo.ForeignKey("Animations", "CASCADE", "NO ACTION", Arrays.asList("animationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnimationFrameOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimationFrameOptions = new TableInfo("AnimationFrameOptions", _columnsAnimationFrameOptions, _foreignKeysAnimationFrameOptions, _indicesAnimationFrameOptions);
        final TableInfo _existingAnimationFrameOptions = TableInfo.read(db, "AnimationFrameOptions");
        if (!_infoAnimationFrameOptions.equals(_existingAnimationFrameOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimationFrameOptions(net.garvalor.norlalia.service.localdata.AnimationFrameOptions).\n"
                  + " Expected:\n" + _infoAnimationFrameOptions + "\n"
                  + " Found:\n" + _existingAnimationFrameOptions);
        }
        // Reached only when all nine tables match. Room then records the schema as valid and opens
        // the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e3c615559787903af839a5248739da4", "f54504a8d6761d399b2a31ca4a600360");
    // The helper configuration takes the context and file name from Room's config, with the
    // RoomOpenHelper as its callback. That callback is what routes create, upgrade and open events
    // to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the database builder creates the concrete SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so each table is tracked
    // under its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover only the tables named here. All nine created tables are listed,
    // in the same order as createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Canvases","Palettes","SearchWorkTitleHistories","TimeLapseV2Records","CanvasLayers","Animations","AnimationLayerOptions","AnimationCells","AnimationFrameOptions");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    // Gets the writable connection, opening the database first if needed, so onOpen has already
    // turned foreign keys on.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting Canvases already cascades into CanvasLayers.
      // TimeLapseV2Records has no foreign key, so only its own DELETE empties it.
      _db.execSQL("DELETE FROM `Canvases`");
      _db.execSQL("DELETE FROM `Palettes`");
      _db.execSQL("DELETE FROM `SearchWorkTitleHistories`");
      _db.execSQL("DELETE FROM `TimeLapseV2Records`");
      _db.execSQL("DELETE FROM `CanvasLayers`");
      _db.execSQL("DELETE FROM `Animations`");
      _db.execSQL("DELETE FROM `AnimationLayerOptions`");
      _db.execSQL("DELETE FROM `AnimationCells`");
      _db.execSQL("DELETE FROM `AnimationFrameOptions`");
      // Without this mark, endTransaction would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Because this runs in finally, the checkpoint and VACUUM are attempted even when a delete
      // threw and the transaction rolled back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction
      // still holds this connection. Otherwise it rebuilds the file and releases the pages the
      // deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room matches
    // these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CanvasDao.class, CanvasDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaletteDao.class, PaletteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchWorkTitleHistoryDao.class, SearchWorkTitleHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimeLapseV2RecordDao.class, TimeLapseV2RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnimationDao.class, AnimationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so no auto-migration needs a spec object.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so each version step must come from migrations supplied to
    // the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CanvasDao canvasDao() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (_canvasDao != null) {
      return _canvasDao;
    } else {
      // All five getters lock on the same database object. The null check is repeated inside
      // because another thread may have built the DAO between the unlocked check and taking the
      // lock.
      synchronized(this) {
        // Suppose two threads call at once and both see null. The first to lock builds
        // CanvasDao_Impl; the second then finds the field set and returns that same object.
        if(_canvasDao == null) {
          _canvasDao = new CanvasDao_Impl(this);
        }
        return _canvasDao;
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

  @Override
  public SearchWorkTitleHistoryDao searchWorkTitleHistoryDao() {
    if (_searchWorkTitleHistoryDao != null) {
      return _searchWorkTitleHistoryDao;
    } else {
      synchronized(this) {
        if(_searchWorkTitleHistoryDao == null) {
          _searchWorkTitleHistoryDao = new SearchWorkTitleHistoryDao_Impl(this);
        }
        return _searchWorkTitleHistoryDao;
      }
    }
  }

  @Override
  public TimeLapseV2RecordDao timeLapseRecordDao() {
    if (_timeLapseV2RecordDao != null) {
      return _timeLapseV2RecordDao;
    } else {
      synchronized(this) {
        if(_timeLapseV2RecordDao == null) {
          _timeLapseV2RecordDao = new TimeLapseV2RecordDao_Impl(this);
        }
        return _timeLapseV2RecordDao;
      }
    }
  }

  // This is the last of the five lazy getters. Each field is written only under the lock, so each
  // database object builds at most one AnimationDao_Impl.
  @Override
  public AnimationDao animationDao() {
    if (_animationDao != null) {
      return _animationDao;
    } else {
      synchronized(this) {
        if(_animationDao == null) {
          _animationDao = new AnimationDao_Impl(this);
        }
        return _animationDao;
      }
    }
  }
}
