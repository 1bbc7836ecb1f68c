/*
 * Wraps a Robolectric MainActivity in the actions a user takes and the waits that follow them.
 * Every action ends by running the main looper briefly (idle). Every lookup goes through until,
 * which polls a condition while advancing the looper, for up to ten seconds, so tests never assume
 * that work has already finished. Repository work runs on the IO dispatcher through call, and
 * asBayo sets the account system properties around such a call. A Screen is usable only after init
 * has seen a current family and the family home on top.
 */
package com.syretro.nebula.family.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.app.MainActivity
import com.syretro.nebula.family.R
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.repository.FamilyMemberRepository
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment
import com.syretro.nebula.family.ui.fragment.FamilyManageFragment
import com.syretro.nebula.family.ui.fragment.FamilySettingFragment
import com.transsion.iot.widget.head.IOTHeadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The running app's screen as a user drives it: taps, typing and dialogs, waiting for what follows. */
class Screen {
    /**
     * The activity is created, resumed and made visible, so the isShown checks in view and find
     * can pass.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    val activity: MainActivity = controller.get()

    init {
        // Blocks until mCurFamilyId differs from -1, the current family carries that same id, and
        // FamilyMainFragment is in the container.
        until { FamilyManager.mCurFamilyId != -1L && FamilyManager.currentFamily?.familyId == FamilyManager.mCurFamilyId && top() is FamilyMainFragment }
    }

    /** The user leaves the app and comes back to it. */
    fun returnToApp() {
        // Runs the activity from pause through stop and restart back to resume, as when the user
        // leaves and returns; idle then runs the work resume posted.
        controller.pause().stop().restart().start().resume()
        idle()
    }

    /** The screen shown in the activity's container. */
    fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fl_container)

    /**
     * Checks the condition before the deadline, so a condition that is already true returns at
     * once. Each later round advances the main looper 20 ms and sleeps 10 ms of real time so
     * background threads can progress. After 10,000 ms of wall-clock time, check throws an
     * IllegalStateException naming what and the top fragment.
     */
    fun until(what: String = "", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "$what not met in 10 s on ${top()}" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The block starts on the IO dispatcher while this thread keeps idling the main looper, so
     * work the block waits for on the main thread can still run. await then returns the result or
     * rethrows the block's exception.
     */
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        until("call") { result.isCompleted }
        return runBlocking { result.await() }
    }

    /**
     * The id's entry name labels the timeout. The view must be both found and shown before it is
     * returned. The default root is read on each call and throws if the container has no fragment
     * with a view.
     */
    fun <T : View> view(id: Int, root: View = top()!!.requireView()): T {
        until(root.resources.getResourceEntryName(id)) { root.findViewById<T>(id)?.isShown == true }
        return root.findViewById(id)
    }

    /**
     * Returns performClick's result, which is true when a click listener ran.
     */
    fun tap(id: Int, root: View = top()!!.requireView()) = view<View>(id, root).performClick().also { idle() }

    /** Taps the header's back (0) or right action (2). */
    fun head(child: Int = 2, root: View = top()!!.requireView()) = view<IOTHeadView>(R.id.head_view, root).getChildAt(child).performClick().also { idle() }

    /**
     * setText replaces the whole content at once instead of typing keys; idle lets text watchers'
     * posted work run.
     */
    fun type(id: Int, text: String) = view<EditText>(id).setText(text).also { idle() }

    /** A new family of the signed-in user, named after the prefix, in the family list. */
    fun newFamily(prefix: String): String {
        // The % 100000 keeps the suffix to five digits; a nanoTime of 1234567 gives Twin-34567 for
        // the prefix Twin.
        val name = "$prefix-${System.nanoTime() % 100000}"
        // The add callback is ignored; the remote list refresh is what puts the family into
        // FamilyManager, which the next line waits for.
        call { FamilyRepository.addFamily(name, arrayListOf("R1"), { _, _, _ -> }) }
        call { FamilyRepository.getRemoteFamilyList() }
        until { FamilyManager.familyList!!.any { it.familyName == name } }
        return name
    }

    /** Runs block as Bayo, another of the cloud's users, as if he were signed in on his phone. */
    fun <T> asBayo(block: suspend () -> T): T {
        // The properties hold only for the duration of the call and are cleared in finally, even
        // when the block throws.
        System.setProperty("account.id", "10002")
        System.setProperty("account.token", "token-bayo-10002")
        try {
            return call(block)
        } finally {
            System.clearProperty("account.id")
            System.clearProperty("account.token")
        }
    }

    /** Bayo's new family, to which he invites the signed-in user (Ada) as an ordinary member. */
    fun invitedByBayo(): FamilyBean {
        val name = "Bayo's-${System.nanoTime() % 100000}"
        var family: FamilyBean? = null
        // family is filled by the add callback; the next line throws if that callback has not run
        // by the time addFamily returns.
        asBayo { FamilyRepository.addFamily(name, arrayListOf("R1"), { _, bean, _ -> family = bean }) }
        asBayo { FamilyMemberRepository.inviteFamilyMember(family!!.familyId, 10001, 3) {} }
        return family!!
    }

    /** From home, the family popup's manage entry, then this family's settings. */
    fun openFamilySettings(family: String) {
        tap(R.id.tv_family_name)
        tapText(activity.getString(R.string.module_family_manage_family), (top() as FamilyMainFragment).mFamilyChangePopWindow!!.contentView)
        on<FamilyManageFragment>()
        tapText(family)
        on<FamilySettingFragment>()
    }

    /** Waits for the screen of this class to be on top. */
    inline fun <reified T : Fragment> on(): T {
        // Waits for the view as well as the class, since callers use requireView and it throws
        // before the view exists.
        until(T::class.java.simpleName) { top() is T && top()!!.view != null }
        return top() as T
    }

    /** Taps the first view in the tree under root that shows this text. */
    fun tapText(text: String, root: View = top()!!.requireView(), part: Boolean = false) {
        // The tree is searched again after the wait because the match may be found anew each
        // round.
        until { find(root, text, part) != null }
        find(root, text, part)!!.performClick()
        idle()
    }

    /** The clickable view around the first text shown under root that is (or, with part, holds) this text. */
    fun find(root: View, text: String, part: Boolean = false): View? {
        // A depth-first search in child order. It matches only shown text views that are not
        // EditText, so typed input never counts as a label. The match is returned as its nearest
        // clickable ancestor. With part, a text that merely contains the string also matches.
        if (root is TextView && root !is EditText && root.isShown && (root.text.toString() == text || part && root.text.contains(text))) return clickable(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text, part)?.let { return it }
        return null
    }

    /**
     * Climbs parents until a clickable view is found. When the parent is no longer a View, as at
     * the top of the tree, the view reached is returned.
     */
    private fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    /**
     * Covers only the rows laid out, so rows scrolled off screen are missing; each row's texts are
     * joined by spaces.
     */
    fun texts(list: RecyclerView): List<String> = (0 until list.childCount).map { all(list.getChildAt(it)) }

    /**
     * Depth-first concatenation; EditText is a TextView and is included, and views without text
     * add an empty part between spaces.
     */
    fun all(root: View): String = when (root) {
        is TextView -> root.text.toString()
        is android.view.ViewGroup -> (0 until root.childCount).joinToString(" ") { all(root.getChildAt(it)) }
        else -> ""
    }

    /** Presses a button of the dialog on top. */
    fun dialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // Waits for the latest dialog to show. The cast throws ClassCastException for any dialog
        // that is not android.app.AlertDialog. which picks one of the DialogInterface button
        // constants.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(which).performClick()
        idle()
    }

    /**
     * Declared non-null, so it throws a NullPointerException when no dialog has been shown yet.
     */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Runs the main thread's work of the next 20 ms, frames included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}
