/*
 * Keeps at most one update prompt: each show first dismisses the dialog held before, and destroy
 * dismisses the held dialog and drops it.
 */
package com.syretro.nebula.librarybase.utils

import android.content.Context
import com.syretro.nebula.librarybase.interfaces.user.bean.VersionConfig
import com.syretro.nebula.main.devicesmanager.R
import com.transsion.widgetslib.dialog.PromptDialog

/**
 * The dialog that asks the user to update the app, e.g. for a device this version can't handle.
 */
object UpdateDialogUtils {
    private var mDialog: PromptDialog? = null

    /**
     * Shows the update notes of versionConfig in the phone's language, or a general tip.
     */
    fun showUpdateDialog(context: Context, versionConfig: VersionConfig?) {
        destroy()
        // Entries whose language matches the phone's are joined one per line. A null config gives
        // null, and no matching entry gives an empty join; either way the message falls back to
        // the general tip.
        val notes = versionConfig?.android?.update_desc
            ?.filter { it.language == LanguageUtil.getPhoneLanguage() }
            ?.joinToString("\n") { it.desc }
        // The dialog returned by weLifeShow is held so that the next showUpdateDialog call, or
        // destroy, can dismiss it.
        mDialog = PromptDialog.Builder(context)
            .setMessage(if (notes.isNullOrEmpty()) context.getString(R.string.module_common_update_tips) else notes)
            .setNegativeButton(context.getString(R.string.module_common_later)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(context.getString(R.string.module_common_update)) { dialog, _ -> dialog.dismiss() }
            .weLifeShow()
    }

    fun destroy() {
        mDialog?.dismiss()
        mDialog = null
    }
}
