/*
 * Offers one shared GlobalLogUtil instance whose parent constructor receives a fixed tag string.
 */
package unnamed;

import com.syretro.nebula.librarybase.utils.GlobalLogUtil;

import org.jetbrains.annotations.NotNull;

public final class DeviceManagerLog extends GlobalLogUtil {

    @NotNull
    public static final DeviceManagerLog instance = new DeviceManagerLog();

    public DeviceManagerLog() {
        super("moduledevicemanger_ui");
    }
}
