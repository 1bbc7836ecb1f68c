/*
 * Wraps a family switch so a coroutine can call FamilyManager.changeFamily for the chosen item.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.manager.FamilyManager

internal class ChangeFamilyAction(private val item: FamilyBean) {
    suspend fun run() {
        FamilyManager.changeFamily(item)
    }
}
