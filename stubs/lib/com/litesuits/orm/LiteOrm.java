// Stand-in replacement for LiteOrm: only the members this app calls, entities in tables of Android's SQLite
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final Map<String, Db> DBS = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final Db helper;

    private LiteOrm(Db helper) {
        this.helper = helper;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (DBS) {
            Db db = DBS.get(dbName);
            if (db == null || db.context != app) {
                db = new Db(app, dbName);
                DBS.put(dbName, db);
            }
            return new LiteOrm(db);
        }
    }

    private static class Db extends SQLiteOpenHelper {
        final Context context;
        final Set<String> tables = new HashSet<>();

        Db(Context context, String name) {
            super(context, name, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public long insert(Object entity) {
        synchronized (helper) {
            SQLiteDatabase db = table(entity.getClass());
            Field key = key(entity.getClass());
            ContentValues cv = values(entity);
            if (key != null && isAuto(key)) {
                Object id = get(key, entity);
                if (id == null || (id instanceof Number && ((Number) id).longValue() == 0)) {
                    cv.remove(key.getName());
                }
            }
            long rowId = db.insert(tableName(entity.getClass()), null, cv);
            if (rowId != -1 && key != null && isAuto(key)) {
                setNumber(key, entity, rowId);
            }
            return rowId;
        }
    }

    public int update(Object entity) {
        synchronized (helper) {
            Field key = key(entity.getClass());
            if (key == null) {
                return 0;
            }
            SQLiteDatabase db = table(entity.getClass());
            return db.update(tableName(entity.getClass()), values(entity), key.getName() + "=?",
                    new String[]{String.valueOf(get(key, entity))});
        }
    }

    public int delete(Object entity) {
        synchronized (helper) {
            SQLiteDatabase db = table(entity.getClass());
            Field key = key(entity.getClass());
            List<Field> match = new ArrayList<>();
            if (key != null) {
                match.add(key);
            } else {
                match.addAll(fields(entity.getClass()));
            }
            StringBuilder where = new StringBuilder();
            List<String> args = new ArrayList<>();
            ContentValues cv = values(entity);
            for (Field f : match) {
                if (where.length() > 0) {
                    where.append(" AND ");
                }
                Object v = cv.get(f.getName());
                if (v == null) {
                    where.append(f.getName()).append(" IS NULL");
                } else {
                    where.append(f.getName()).append("=?");
                    args.add(String.valueOf(v));
                }
            }
            return db.delete(tableName(entity.getClass()), where.toString(), args.toArray(new String[0]));
        }
    }

    public <T> int delete(Collection<T> list) {
        int n = 0;
        if (list != null) {
            for (T t : list) {
                n += delete((Object) t);
            }
        }
        return n;
    }

    public int delete(WhereBuilder where) {
        synchronized (helper) {
            SQLiteDatabase db = table(where.getTableClass());
            return db.delete(tableName(where.getTableClass()), where.getWhere(), where.getArgs());
        }
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<T>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> claxx = qb.getQueryClass();
        ArrayList<T> list = new ArrayList<>();
        synchronized (helper) {
            SQLiteDatabase db = table(claxx);
            String where = qb.getWhereBuilder().getWhere();
            Cursor c = db.rawQuery("SELECT * FROM " + tableName(claxx) + (where == null ? "" : " WHERE " + where),
                    qb.getWhereBuilder().getArgs());
            try {
                Constructor<T> cons = claxx.getDeclaredConstructor();
                cons.setAccessible(true);
                List<Field> fields = fields(claxx);
                while (c.moveToNext()) {
                    T t = cons.newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0 && !c.isNull(i)) {
                            f.set(t, read(c, i, f));
                        }
                    }
                    list.add(t);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            } finally {
                c.close();
            }
        }
        return list;
    }

    private static String tableName(Class<?> claxx) {
        return claxx.getSimpleName();
    }

    /**
     * Columns are fixed by the first CREATE TABLE, so a field added to an entity later gets no
     * column, unlike LiteOrm, which adds missing columns.
     */
    private SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String name = tableName(claxx);
        if (!helper.tables.contains(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
            Field key = key(claxx);
            List<Field> fields = fields(claxx);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                String type = sqlType(f.getType());
                sql.append(i > 0 ? ", " : "").append(f.getName()).append(' ').append(type);
                if (f == key) {
                    sql.append(" PRIMARY KEY").append(isAuto(f) && type.equals("INTEGER") ? " AUTOINCREMENT" : "");
                }
            }
            db.execSQL(sql.append(')').toString());
            helper.tables.add(name);
        }
        return db;
    }

    private static List<Field> fields(Class<?> claxx) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(claxx);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> k = claxx; k != null && k != Object.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(claxx, list);
            }
            return list;
        }
    }

    private static Field key(Class<?> claxx) {
        for (Field f : fields(claxx)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static boolean isAuto(Field f) {
        return f.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return t == byte[].class ? "BLOB" : "TEXT";
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setNumber(Field f, Object o, long v) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(o, (int) v);
            } else if (t == long.class || t == Long.class) {
                f.set(o, v);
            } else if (t == String.class) {
                f.set(o, String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static ContentValues values(Object entity) {
        ContentValues cv = new ContentValues();
        for (Field f : fields(entity.getClass())) {
            Object v = get(f, entity);
            String n = f.getName();
            if (v == null) {
                cv.putNull(n);
            } else if (v instanceof String) {
                cv.put(n, (String) v);
            } else if (v instanceof Boolean) {
                cv.put(n, (Boolean) v ? 1 : 0);
            } else if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
                cv.put(n, ((Number) v).longValue());
            } else if (v instanceof Double || v instanceof Float) {
                cv.put(n, ((Number) v).doubleValue());
            } else if (v instanceof byte[]) {
                cv.put(n, (byte[]) v);
            } else {
                cv.put(n, GSON.toJson(v, f.getGenericType()));
            }
        }
        return cv;
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) {
            return c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        } else if (t == byte[].class) {
            return c.getBlob(i);
        }
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }
}
