/*
 * Has the other test account send two invitations, brings the app back to the front and opens the
 * message list. It swipes the first row with a hand-built touch sequence and taps the delete
 * action that appears. It then waits for MessageManager's list to shrink to one. Last, the
 * header's right action and its confirming dialog must bring the unread count to zero.
 */
package com.syretro.nebula.family.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.AppTestRunner
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.MessageManager
import com.syretro.nebula.family.ui.fragment.MessageListFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 5's list: a message swiped aside is deleted; the header's clean-up marks the rest read. */
@RunWith(AppTestRunner::class)
class MessageCleanupTest {
    @Test
    fun aSwipedMessageIsDeletedAndTheRestMarkedRead() {
        val screen = Screen()
        repeat(2) { screen.invitedByBayo() }
        screen.returnToApp()
        screen.tap(R.id.tv_message)
        screen.on<MessageListFragment>()
        val list = screen.view<RecyclerView>(R.id.rv_message_list)
        // childCount counts only the rows laid out, so two means both invitations are on screen.
        screen.until { list.childCount == 2 }
        val row = list.getChildAt(0)
        val start = SystemClock.uptimeMillis()
        // The events share one down time: down at x 500, a move to 300 after 10 ms and up at 100
        // after 20 ms. That is a 400-pixel leftward drag, all at y 20 inside the row.
        for ((time, action, x) in listOf(Triple(0, MotionEvent.ACTION_DOWN, 500f), Triple(10, MotionEvent.ACTION_MOVE, 300f), Triple(20, MotionEvent.ACTION_UP, 100f))) {
            row.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, x, 20f, 0))
        }
        // The delete text is searched under the swiped row only, so no other row's action can
        // match.
        screen.tapText(screen.activity.getString(R.string.module_device_manger_delete), row)
        screen.until { MessageManager.messageListLD.value!!.size == 1 }
        screen.head()
        screen.dialog()
        screen.until { MessageManager.unreadMessageCountLD.value == 0 }
    }
}
