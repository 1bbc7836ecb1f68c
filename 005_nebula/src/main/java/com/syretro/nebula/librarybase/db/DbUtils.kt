/*
 * Holds the single Room database "we-life", built with migrations 2→3 and 4→5 through 8→9, and
 * with queries allowed on the main thread. initDb must run before getDb, or reading the lateinit
 * field throws.
 */
package com.syretro.nebula.librarybase.db

import android.app.Application

import androidx.room.Room

object DbUtils {
    private lateinit var mDb: WeLifeDatabase
    fun initDb(context: Application) {
        // Each call builds a new instance and replaces the earlier one.
        mDb =
            Room.databaseBuilder(context, WeLifeDatabase::class.java, "we-life")
                .addMigrations(WeLifeDatabase.MIGRATION_2_3).addMigrations(WeLifeDatabase.MIGRATION_4_5)
                .addMigrations(WeLifeDatabase.MIGRATION_5_6).addMigrations(WeLifeDatabase.MIGRATION_6_7)
                .addMigrations(WeLifeDatabase.MIGRATION_7_8).addMigrations(WeLifeDatabase.MIGRATION_8_9)
                .allowMainThreadQueries() // 允许在主线程中查询
                .build()
    }
    fun getDb():WeLifeDatabase{
        return mDb
    }

}
