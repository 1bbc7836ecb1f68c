package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository

private suspend fun refreshCurrentFamilyDetail() {
    // Nothing is fetched while there is no current family.
    FamilyManager.currentFamily?.let { family ->
        FamilyRepository.getRemoteFamilyDetail(family)
    }
}
