/*
 * Room database over five entity tables at schema version 3, with one DAO accessor per table and
 * the migrations that upgrade older files. DBUtils registers both migrations, so a version 1 file
 * runs MIGRATION_1_2 and then MIGRATION_2_3 in order.
 */
package com.syretro.nebula.family.db

import androidx.annotation.NonNull
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.bean.MessageBean
import com.syretro.nebula.family.bean.RoomBean
import com.syretro.nebula.family.db.dao.FamilyDao
import com.syretro.nebula.family.db.dao.FamilyDeviceDao
import com.syretro.nebula.family.db.dao.FamilyMemberDao
import com.syretro.nebula.family.db.dao.MessageDao
import com.syretro.nebula.family.db.dao.RoomDao

/**
 * Raising version needs a migration from the previous version, because Room refuses to open an
 * older file without one. Room also checks the migrated schema against these entities.
 */
@Database(
    entities = [
        FamilyBean::class,
        RoomBean::class,
        FamilyMemberBean::class,
        FamilyDeviceBean::class,
        MessageBean::class,
    ],
    version = 3
)
abstract class WeLifeDatabase : RoomDatabase() {

    abstract fun FamilyDao(): FamilyDao

    abstract fun RoomDao(): RoomDao

    abstract fun FamilyMemberDao(): FamilyMemberDao

    abstract fun FamilyDeviceDao(): FamilyDeviceDao

    abstract fun MessageDao(): MessageDao

    companion object {
        /**
         * Adds two device columns with a default of 0, so rows written under version 1 get a value
         * for them.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(@NonNull database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE FamilyDeviceBean ADD COLUMN onlineStatus INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE FamilyDeviceBean ADD COLUMN curDevConnectNum INTEGER DEFAULT 0")
            }
        }

        /**
         * Adds the mac column to device rows already stored at version 2.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(@NonNull database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE FamilyDeviceBean ADD COLUMN mac TEXT DEFAULT ''")
            }
        }
    }
}
