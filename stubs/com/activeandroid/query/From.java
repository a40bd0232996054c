// Stand-in for ActiveAndroid (not served by any registry): the rest of a SELECT or DELETE
// (WHERE with bound arguments, ORDER BY, LIMIT, OFFSET), run on the models' SQLite database.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;
    private int offset;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : args) {
            arguments.add(arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg));
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public From offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Runs the query: the matching rows for a SELECT, or an empty list after a DELETE. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = Cache.openDatabase(type);
        String[] args = arguments.toArray(new String[0]);
        List<T> rows = new ArrayList<>();
        // This stub returns an empty list after a DELETE, where ActiveAndroid's execute returns
        // null.
        if (delete) {
            db.delete(Cache.tableName(type), where, args);
            return rows;
        }
        try (Cursor cursor = db.query(Cache.tableName(type), null, where, args, null, null, orderBy,
                offset > 0 && limit != null ? offset + "," + limit : limit)) {
            while (cursor.moveToNext()) {
                // Each row becomes a new instance here, while ActiveAndroid reuses a cached model
                // with the same id.
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName(), e);
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        if (!delete) {
            limit = "1";
        }
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
