/*
 * Drives one launch end to end: it builds and shows the activity and pumps the main looper while
 * the background calls finish. It then draws the decor view into a bitmap, saves the bitmap and
 * lists the visible texts.
 */
package com.syretro.nebula.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (the host's part): opens the app as a user does, its Application and
 * launcher Activity under Robolectric with the cloud API stand-in running, then writes a picture of
 * the screen to target/screen.png and prints the texts on it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        // visible() attaches and lays out the window, so the decor view has the size the bitmap
        // below needs; a zero width would make createBitmap throw.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The start's calls to the cloud run on their own threads; their answers reach the screen
        // through the main looper.
        repeat(20) {
            // Twenty rounds of 100 ms give the calls about two seconds; an answer that comes later
            // misses the picture.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the file throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
        texts(screen).forEach { println(it) }
    }

    /**
     * Walks depth-first in child order. A view that is not visible drops its whole subtree, and
     * blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
