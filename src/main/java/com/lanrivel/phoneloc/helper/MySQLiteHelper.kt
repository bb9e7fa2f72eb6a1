package com.lanrivel.phoneloc.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local store: locationTemporary holds own fixes not yet uploaded, locationHistory every
 * known fix (own and fetched), friendFocus the nicknames given to friends. uid is -1 before binding.
 */
class MySQLiteHelper(context: Context?) : SQLiteOpenHelper(context, "phoneloc.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        for (table in listOf("locationTemporary", "locationHistory")) {
            db.execSQL(
                "CREATE TABLE $table (lrid INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, " +
                    "lat REAL, lng REAL, address TEXT, time INTEGER)"
            )
        }
        db.execSQL("CREATE TABLE friendFocus (uid INTEGER PRIMARY KEY, nickname TEXT, priority INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
