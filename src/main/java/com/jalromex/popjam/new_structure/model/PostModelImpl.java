/*
 * Holds a Room database and an insertion adapter whose SQL writes the four Post columns as
 * positional parameters.
 */
package com.jalromex.popjam.new_structure.model;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;

public class PostModelImpl implements PostModel {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    public PostModelImpl(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                // With OR ABORT, inserting a row whose id matches an existing primary key fails
                // the statement rather than replacing the row.
                return "INSERT OR ABORT INTO `Post`(`userId`,`id`,`title`,`body`) VALUES (?,?,?,?)";
            }

            // PostModel declares no insert, so no row ever reaches this adapter to be bound.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
            }
        };
    }
}
