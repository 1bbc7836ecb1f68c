/*
 * Extends Robolectric's ContextImpl shadow, so all of its other behaviour stays. Only getDisplay
 * is replaced, and for every context, the application's included.
 */
package com.syretro.nebula.app

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/**
 * The host's part: on a device an activity's context is tied to its display; Robolectric's is not,
 * so Context.getDisplay() throws there. Here every context answers with the default display.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowDisplayContextImpl : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
