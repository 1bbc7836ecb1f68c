/*
 * Declares the Koin module that registers six ViewModel factories, ready to be loaded into Koin at
 * start-up; three of them take the Android Application from Koin.
 */
@file:JvmName("KoinModuleKt")

package com.syretro.nebula.family.di

import androidx.annotation.Keep
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * App内部使用Koin管理ViewModel
 */
@Keep
val mvvmModule = module {
    // The ViewModel machinery creates and keeps one instance per owner, so these constructors run
    // only on first request.
    viewModel { RoomViewModel() }
    viewModel { FamilyMemberViewModel() }
    // androidApplication() needs Koin started with an Android context, or resolution fails.
    viewModel { FamilyViewModel(androidApplication()) }
    viewModel { MemberInfoViewModel(androidApplication()) }
    viewModel { SearchMemberViewModel(androidApplication()) }
    viewModel { MessageViewModel() }
}
