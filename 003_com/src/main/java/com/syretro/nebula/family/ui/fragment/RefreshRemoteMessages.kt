/*
 * Asks MessageRepository for the remote message list, passing 1 and Int.MAX_VALUE as its two
 * arguments.
 */
package com.syretro.nebula.family.ui.fragment

import com.syretro.nebula.family.repository.MessageRepository

internal suspend fun refreshRemoteMessages() {
    MessageRepository.getRemoteMessageList(1, Int.MAX_VALUE)
}
