/*
 * Room database implementation with one table, Post. It creates the table, and on open it records
 * the database and starts invalidation tracking. On migration it checks that the stored table
 * matches the expected schema. It also clears the table in a transaction and lazily creates a
 * single PostModelImpl shared by all callers.
 */
package com.jalromex.popjam.new_structure.model.database;

import android.arch.persistence.room.RoomOpenHelper;

import com.jalromex.popjam.new_structure.model.PostModel;
import com.jalromex.popjam.new_structure.model.PostModelImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a PostModelImpl published inside the synchronized block in getPostModel is
     * fully visible to threads that read it on the unlocked fast path.
     */
    private volatile PostModel _postModel;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration config) {
        // Schema version 1. The first trailing string must equal the identity hash written into
        // room_master_table below, because RoomOpenHelper compares the stored hash with it when
        // the database opens.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase database) {
                // id is the primary key, and all four columns are NOT NULL, so an insert with a
                // null title or body fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cf2d77d72a4c3786a6a2296e835458ab\")");
            }

            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase database) {
                // Only Post is dropped; room_master_table is left in place.
                database.execSQL("DROP TABLE IF EXISTS `Post`");
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase database) {
                // mCallbacks may be null, so it is checked before looping over it.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase database) {
                // The field is set before internalInitInvalidationTracker(database) and the mCallbacks
                // callbacks run, so they see it already assigned.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase database) {
                // Builds the expected shape of Post. In each Column, true means NOT NULL, and the
                // last argument is the position in the primary key. Only id has 1; the others have
                // 0.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsPost = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsPost.put("userId", new android.arch.persistence.room.util.TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsPost.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPost.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", true, 0));
                _columnsPost.put("body", new android.arch.persistence.room.util.TableInfo.Column("body", "TEXT", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysPost = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesPost = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoPost = new android.arch.persistence.room.util.TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
                // Reads the actual columns, foreign keys and indices of Post from the migrated
                // database, to be compared field by field with the expected shape.
                final android.arch.persistence.room.util.TableInfo _existingPost = android.arch.persistence.room.util.TableInfo.read(database, "Post");
                if (!_infoPost.equals(_existingPost)) {
                    // Any difference, such as a nullable title or a missing column, stops the open
                    // with both shapes in the message.
                    throw new IllegalStateException("Migration didn't properly handle Post(com.jalromex.popjam.new_structure.model.Post).\n"
                            + " Expected:\n" + _infoPost + "\n"
                            + " Found:\n" + _existingPost);
                }
            }
        }, "cf2d77d72a4c3786a6a2296e835458ab", "6fa57993b072f749e8b38d5c90222e2d");
        // Registers the RoomOpenHelper as the SQLite callback, so create, open and migration
        // events pass through the delegate above.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqLiteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqLiteConfig);
    }

    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Tracks changes only to the Post table.
        return new android.arch.persistence.room.InvalidationTracker(this,"Post");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the delete below does disk I/O.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Post`");
            // If the DELETE throws, this line is skipped, so endTransaction in the finally block
            // rolls back instead of committing.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public PostModel getPostModel() {
        // Fast path without a lock once the model exists.
        if (_postModel != null) {
            return _postModel;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both saw null create only one
                // PostModelImpl.
                if(_postModel == null) {
                    _postModel = new PostModelImpl(this);
                }
                return _postModel;
            }
        }
    }
}
