package com.jalromex.popjam.new_structure.model.database;

import android.arch.persistence.room.f;

import com.jalromex.popjam.new_structure.model.PostModel;
import com.jalromex.popjam.new_structure.model.PostModelImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens the database holding the single Post table and checks its shape against what is declared
 * here.
 */
public class AppDatabase_Impl extends AppDatabase {
    private volatile PostModel _postModel;

    @Override
    protected android.arch.persistence.a.c b(android.arch.persistence.room.a_2 config) {
        final f _openHelper = new f(config, new f.a_2(1) {
            @Override
            public void b(android.arch.persistence.a.b database) {
                // Post rows are keyed by id. All four columns are NOT NULL, so an insert missing
                // any of them fails in SQLite.
                database.c("CREATE TABLE IF NOT EXISTS `Post` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42 even if this runs again. The
                // hash matches the first string passed after this callback.
                database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cf2d77d72a4c3786a6a2296e835458ab\")");
            }

            @Override
            public void a(android.arch.persistence.a.b database) {
                // Drops only Post and leaves room_master_table in place.
                database.c("DROP TABLE IF EXISTS `Post`");
            }

            @Override
            protected void d(android.arch.persistence.a.b database) {
                // c_3 may be null, so it is checked before looping over it.
                if (c_3 != null) {
                    for (int _i = 0, _size = c_3.size(); _i < _size; _i++) {
                        c_3.get(_i).a(database);
                    }
                }
            }

            @Override
            public void c(android.arch.persistence.a.b database) {
                // The field is set before a(database) and the c_3 callbacks run, so they see it
                // already assigned.
                AppDatabase_Impl.this.a = database;
                AppDatabase_Impl.this.a(database);
                if (c_3 != null) {
                    for (int _i = 0, _size = c_3.size(); _i < _size; _i++) {
                        c_3.get(_i).b(database);
                    }
                }
            }

            @Override
            protected void e(android.arch.persistence.a.b database) {
                // Expected Post schema. Capacity 4 matches the four columns. Only id, the primary
                // key column, has 1 as its last argument.
                final HashMap<String, android.arch.persistence.room.b.a_2.a_3> _columnsPost = new HashMap<String, android.arch.persistence.room.b.a_2.a_3>(4);
                _columnsPost.put("userId", new android.arch.persistence.room.b.a_2.a_3("userId", "INTEGER", true, 0));
                _columnsPost.put("id", new android.arch.persistence.room.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsPost.put("title", new android.arch.persistence.room.b.a_2.a_3("title", "TEXT", true, 0));
                _columnsPost.put("body", new android.arch.persistence.room.b.a_2.a_3("body", "TEXT", true, 0));
                final HashSet<android.arch.persistence.room.b.a_2.b> _foreignKeysPost = new HashSet<android.arch.persistence.room.b.a_2.b>(0);
                final HashSet<android.arch.persistence.room.b.a_2.d> _indicesPost = new HashSet<android.arch.persistence.room.b.a_2.d>(0);
                final android.arch.persistence.room.b.a_2 _infoPost = new android.arch.persistence.room.b.a_2("Post", _columnsPost, _foreignKeysPost, _indicesPost);
                final android.arch.persistence.room.b.a_2 _existingPost = android.arch.persistence.room.b.a_2.a(database, "Post");
                // Any difference between the declared table and the one on disk throws. The
                // message lists both so the mismatch can be read.
                if (!_infoPost.equals(_existingPost)) {
                    throw new IllegalStateException("Migration didn't properly handle Post(com.jalromex.popjam.new_structure.model.Post).\n"
                            + " Expected:\n" + _infoPost + "\n"
                            + " Found:\n" + _existingPost);
                }
            }
        }, "cf2d77d72a4c3786a6a2296e835458ab", "6fa57993b072f749e8b38d5c90222e2d");
        final android.arch.persistence.a.c.b _sqLiteConfig = android.arch.persistence.a.c.b.a(config.b)
                .a(config.c)
                .a(_openHelper)
                .a();
        return config.a.a(_sqLiteConfig);
    }

    @Override
    protected android.arch.persistence.room.c c() {
        return new android.arch.persistence.room.c(this,"Post");
    }

    @Override
    public PostModel getPostModel() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built object, and the lock ensures only one is created.
        if (_postModel != null) {
            return _postModel;
        } else {
            synchronized(this) {
                if(_postModel == null) {
                    _postModel = new PostModelImpl(this);
                }
                return _postModel;
            }
        }
    }
}
