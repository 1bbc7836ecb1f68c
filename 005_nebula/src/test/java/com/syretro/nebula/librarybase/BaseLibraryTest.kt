/*
 * Robolectric tests of the base library's helpers: pid parsing, typed key-value storage, the
 * device table's insert, update and delete by mac, and fragment replacement in a container. Each
 * test uses the application that AppTestRunner starts, so the runner's start-up has already run.
 */
package com.syretro.nebula.librarybase

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syretro.nebula.R
import com.syretro.nebula.librarybase.db.DbUtils
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isValid
import com.syretro.nebula.librarybase.utils.DataStoreUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.syretro.nebula.app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BaseLibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pidRules() {
        val pid = "0x0A0B00000011000001"
        // Pins the pid rules: this 20-character pid is valid, while a short one and one of the
        // same length starting with 1x are not. A pid with no readable hex after 0x gives -1.
        assertTrue(pid.isValid)
        assertFalse("0x0A0B".isValid)
        assertFalse("1x0A0B00001100000001".isValid)
        assertEquals(10, pid.getDeviceType())
        assertEquals(11, pid.getDeviceSubType())
        assertEquals(17, pid.getWirelessChannel())
        assertEquals(-1, "0x".getDeviceType())
        assertEquals(-1, "0xzz".getDeviceType())
    }

    @Test
    fun dataStoreKeepsValuesByType() {
        DataStoreUtil.input(app, "count", 3)
        DataStoreUtil.input(app, "name", "den")
        // The explicit Int picks the stored type to read. The absent key shows that the default is
        // handed back as given.
        assertEquals(3, DataStoreUtil.output<Int>(app, "count", 0))
        assertEquals("den", DataStoreUtil.output(app, "name", ""))
        assertEquals(7L, DataStoreUtil.output(app, "absent", 7L))
    }

    @Test
    fun deviceDatabaseStoresAndReadsADevice() {
        DbUtils.initDb(app)
        val device = DeviceEntity(
            "Fan", "fan", "icon", 1, 2, 3, "fan", 16, "/fan/control", "0x0A0B00000011000001",
            "", 3, "", 1, 10L, 20L, 0, "AA:BB:CC:DD:EE:FF"
        )
        val dao = DbUtils.getDb().deviceInfoDao()
        // Only insert runs in runBlocking, as it is the one suspend call here; the other DAO calls
        // are plain calls.
        runBlocking { dao.insert(device) }
        // Rows are looked up and deleted by mac, and save over an existing row replaces its
        // fields. The equality check relies on DeviceEntity being a data class, as copy shows.
        assertEquals(device, dao.getDeviceInfo("AA:BB:CC:DD:EE:FF"))
        dao.save(device.copy(displayName = "Desk fan"))
        assertEquals("Desk fan", dao.getDeviceInfo("AA:BB:CC:DD:EE:FF")?.displayName)
        dao.delete("AA:BB:CC:DD:EE:FF")
        assertEquals(null, dao.getDeviceInfo("AA:BB:CC:DD:EE:FF"))
    }

    @Test
    fun fragmentUtilReplacesTheFragmentInItsContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        val first = Fragment()
        val second = Fragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fl_container, first).commitNow()
        FragmentUtil.replaceFragment(first, second, R.id.fl_container)
        // replaceFragment's transaction may run later on the main looper, so the looper is drained
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(second, activity.supportFragmentManager.findFragmentById(R.id.fl_container))
        assertFalse(first.isAdded)
    }
}
