/*
 * Declares the Room database for device records, last-connected devices and watch settings at
 * schema version 9, and supplies the migration steps that bring older on-disk schemas up to it.
 * Each Migration object covers one version step, and Room chains consecutive steps, so an upgrade
 * from 5 runs 5→6, 6→7, 7→8 and 8→9 in that order. The SQL in each step has to leave the tables
 * exactly matching the entity classes, or Room's schema check after migrating throws at open time.
 */
package com.syretro.nebula.librarybase.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [(DeviceInfoEntity::class), (DeviceListInfo::class), (LastConnectDevice::class), (WatchConfigEntity::class),
        (DeviceEntity::class)],
    version = 9
)
/**
 * Room generates the concrete subclass; callers only see the abstract DAO accessors.
 */
abstract class WeLifeDatabase : RoomDatabase() {
    abstract fun deviceInfoDao(): DeviceInfoDao

    abstract fun deviceListDao(): DeviceListDao?

    abstract fun lastConnectDeviceDao(): LastConnectDeviceDao?

    abstract fun watchConfigDao(): WatchConfigDao?

    companion object {
        // The table is keyed by type, so it holds at most one row per type, and a second plain
        // insert for the same type conflicts.
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE 'lastconnectdevice' ('type' INTEGER NOT NULL, 'mac' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, PRIMARY KEY('type')) "
                )
            }
        }

        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new table must exist before the INSERT below copies into it; IF NOT EXISTS
                // keeps a rerun from failing here.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'DeviceEntity' ('displayName' TEXT NOT NULL, 'deviceName' TEXT NOT NULL, 'deviceIcon' TEXT NOT NULL, 'deviceConnectType' INTEGER NOT NULL, 'deviceSubType' INTEGER NOT NULL, 'deviceType' INTEGER NOT NULL," +
                        "'wirelessType' INTEGER NOT NULL, 'controlPagePath' TEXT NOT NULL, 'addTime' INTEGER NOT NULL," +
                        "'leastConnectTime' INTEGER NOT NULL, 'deviceStatus' INTEGER NOT NULL, 'mac' TEXT NOT NULL, PRIMARY KEY('mac'))")
                // Copies old device rows across: deviceName fills both name columns, deviceType
                // also seeds wirelessType, dest becomes controlPagePath, addTime also seeds
                // leastConnectTime, and macAddress becomes the mac key. Two old rows with the same
                // macAddress would break the primary key and fail this step.
                database.execSQL("INSERT INTO DeviceEntity(displayName,deviceName,deviceIcon,deviceConnectType,deviceSubType,deviceType,wirelessType,controlPagePath,addTime,leastConnectTime,deviceStatus,mac) " +
                        "SELECT deviceName,deviceName,deviceIcon,deviceConnectType,deviceSubType,deviceType,deviceType,dest,addTime,addTime,deviceStatus,macAddress FROM DeviceInfoEntity")

                // SQLite only accepts an added NOT NULL column when it has a default, and existing
                // rows take that default, so old configs get a window from 8:00 to 22:00.
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  sitLong INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  fromTimeHour INTEGER NOT NULL DEFAULT 8")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  fromTimeMinute INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  toTimeHour INTEGER NOT NULL DEFAULT 22")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  toTimeMinute INTEGER NOT NULL DEFAULT 0")

                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenMode INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  mirrorZen INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenImmediately INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenTiming INTEGER NOT NULL DEFAULT 0")
                // The zen window defaults to 22:00 through 10:00, so its end comes before its
                // start and the window spans midnight.
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenFromTimeHour INTEGER NOT NULL DEFAULT 22")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenFromTimeMinute INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenToTimeHour INTEGER NOT NULL DEFAULT 10")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenToTimeMinute INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  zenDisableTime INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  closeTimingDisableTime INTEGER NOT NULL DEFAULT 0")
            }
        }
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get the four-character text 'null', not SQL NULL, so a Kotlin null
                // check on pid will not catch them.
                database.execSQL("ALTER TABLE DeviceEntity ADD COLUMN pid TEXT NOT NULL DEFAULT 'null'")
            }
        }

        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing configs get height 170, weight 60, step target 4000 and age 20; flags
                // are stored as 0/1 integers, so isMale starts true and both rate alerts start
                // off.
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  height INTEGER NOT NULL DEFAULT 170")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  weight INTEGER NOT NULL DEFAULT 60")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  offScreenTime INTEGER NOT NULL DEFAULT 5")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  stepTask INTEGER NOT NULL DEFAULT 4000")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  isHighestRateOpen INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  highestRate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  isMale INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  age INTEGER NOT NULL DEFAULT 20")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  isLowestRateOpen INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  lowestRate INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE WatchConfigEntity  ADD COLUMN  lastUpdate INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing devices get empty text and 0 for the new columns, so isLocalSupport
                // reads as false until it is written.
                database.execSQL("ALTER TABLE DeviceEntity  ADD COLUMN  deviceIconRemote TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE DeviceEntity  ADD COLUMN  deviceTypeRemote INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE DeviceEntity  ADD COLUMN  deviceTypeNameRemote TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE DeviceEntity  ADD COLUMN  deviceTypeNameLocal TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE DeviceEntity  ADD COLUMN  isLocalSupport INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
