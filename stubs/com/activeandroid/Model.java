// Stand-in for ActiveAndroid (not served by any registry): a row of its model's table. Fields
// marked @Column are written by save() and read back by load() and the queries, through SQLite.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.Date;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time and updates it afterwards; returns its id. */
    public final Long save() {
        Class<? extends Model> type = getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.columns(type)) {
                put(values, Cache.columnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        android.database.sqlite.SQLiteDatabase db = Cache.openDatabase(type);
        if (mId == null) {
            mId = db.insert(Cache.tableName(type), null, values);
        } else {
            db.update(Cache.tableName(type), values, Cache.idName(type) + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        // Only the row is deleted here, unlike ActiveAndroid, which also drops the object from its
        // entity cache and notifies content observers.
        delete(getClass(), mId);
        mId = null;
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(Cache.idName(type) + "=?", id).executeSingle();
    }

    public static void delete(Class<? extends Model> type, long id) {
        new Delete().from(type).where(Cache.idName(type) + "=?", id).execute();
    }

    /** Fills the id and the @Column fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        Class<? extends Model> type = getClass();
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(Cache.idName(type)));
        try {
            for (Field field : Cache.columns(type)) {
                int index = cursor.getColumnIndex(Cache.columnName(field));
                if (index >= 0) {
                    field.set(this, read(cursor, index, field.getType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        boolean isNull = cursor.isNull(index);
        if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class) {
            return cursor.getDouble(index);
        } else if (isNull) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        } else if (type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == Long.class) {
            return cursor.getLong(index);
        } else if (type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        // Model-typed fields throw here, unlike ActiveAndroid, which loads the related row into
        // such a field.
        throw new IllegalArgumentException("unsupported column type " + type);
    }
}
