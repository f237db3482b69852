package com.jalromex.popjam.new_structure.model;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;

public class PostModelImpl implements PostModel {
    private final RoomDatabase database;

    private final b_2 insertionAdapter;

    public PostModelImpl(RoomDatabase database) {
        this.database = database;

        // Anonymous subclass bound to the same database the constructor received.
        this.insertionAdapter = new b_2<Object>(database) {};
    }
}
