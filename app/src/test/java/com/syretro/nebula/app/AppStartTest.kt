/*
 * Starts the app under AppTestRunner and checks what a launch sets up. The launcher must show the
 * family fragment with its device list. The application's start must have opened the database,
 * started Koin with the modules' objects and loaded ARouter's route tables.
 */
package com.syretro.nebula.app

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.R
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.devicemanager.ui.repository.DeviceRepository
import com.syretro.nebula.devicemanager.ui.view.fragment.SupportDevicesFragment
import com.syretro.nebula.family.app.FamilyApplication
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.librarybase.db.DbUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun theLauncherShowsTheFamilyHomeScreen() {
        // setup() takes the activity through resume, by which point the replace committed in
        // onCreate has run.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fl_container)
        assertTrue(home is FamilyMainFragment)
        assertNotNull(home!!.requireView().findViewById(com.syretro.nebula.family.R.id.rv_devices))
    }

    @Test
    fun everyPartsStartUpRunsFromTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is FamilyApplication)
        // getDb is called here without initDb, so it passes only if the application's start set
        // the database up.
        DbUtils.getDb()
        val koin = GlobalContext.get()
        assertNotNull(koin.get<DeviceManager>())
        assertNotNull(koin.get<DeviceRepository>())
        assertNotNull(koin.get<RoomViewModel>())
        // completion fills the postcard's destination from the loaded route tables; an unknown
        // path throws instead of giving a destination.
        fun destination(path: String) = ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination
        assertEquals(FamilyMainFragment::class.java, destination("/family/MainFragment"))
        assertEquals(SupportDevicesFragment::class.java, destination("/devicemanager_ui/SupportDevicesFragment"))
    }
}
