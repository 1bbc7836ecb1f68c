/*
 * Lazily builds one Room database and hands that same instance to every caller of getDatabase.
 */
package com.syretro.nebula.family.db

import android.content.Context
import androidx.room.Room
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class DBUtils private constructor() {

    companion object {
        val instance: DBUtils by lazy { DBUtils() }

        /**
         * Holds the application context, which getDatabase sets just before database is read, so
         * it is initialised when the lazy block runs. Later calls overwrite it but do not rebuild
         * the database.
         */
        private lateinit var context: Context

        // 首次访问时用已保存的 applicationContext 建库
        private val database: WeLifeDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(context, WeLifeDatabase::class.java,
                "we_life_family.db")
                .addMigrations(WeLifeDatabase.MIGRATION_1_2)
                .addMigrations(WeLifeDatabase.MIGRATION_2_3)
                .build()
        }

        fun getDatabase(context: Context): WeLifeDatabase {
            this.context = context.applicationContext
            return database
        }
    }
}
