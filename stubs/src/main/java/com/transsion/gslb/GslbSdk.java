package com.transsion.gslb;

import android.content.Context;
import com.syretro.nebula.librarybase.net.URLConstants;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's GSLB SDK (a server-side lookup of the best host for a domain), which
 * cannot be had here: every domain resolves to the API host that the setting (server.properties,
 * api.host) names on this machine. The lookup answers on its own thread, as the SDK does.
 */
public final class GslbSdk {

    public interface InitListener {
        void onInitSuccess(Map<String, String> map);

        void onInitFail();
    }

    private GslbSdk() {
    }

    public static void init(Context context, String[] domains, InitListener listener) {
        new Thread(() -> {
            Map<String, String> resolved = new HashMap<>();
            for (String domain : domains) resolved.put(domain, getDomain(domain, true));
            listener.onInitSuccess(resolved);
        }, "gslb-init").start();
    }

    public static String getDomain(String domain, boolean useDefault) {
        return URLConstants.INSTANCE.setting("api.host");
    }
}
