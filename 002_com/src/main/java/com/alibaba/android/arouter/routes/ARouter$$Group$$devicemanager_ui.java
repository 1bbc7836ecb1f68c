/*
 * Fills the devicemanager_ui group's route table with two fragment routes. The root class in this
 * package maps the group name devicemanager_ui to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syretro.nebula.devicemanager.ui.view.fragment.DevicesManagerFragment;
import com.syretro.nebula.devicemanager.ui.view.fragment.SupportDevicesFragment;

import java.util.Map;

public class ARouter$$Group$$devicemanager_ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry maps a mixed-case path to a RouteMeta holding the lowercase path. Both entries
    // pass null for parameters, -1 as priority and Integer.MIN_VALUE as extra.
    atlas.put("/devicemanager_ui/DevicesManagerFragment", RouteMeta.build(RouteType.FRAGMENT, DevicesManagerFragment.class, "/devicemanager_ui/devicesmanagerfragment", "devicemanager_ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicemanager_ui/SupportDevicesFragment", RouteMeta.build(RouteType.FRAGMENT, SupportDevicesFragment.class, "/devicemanager_ui/supportdevicesfragment", "devicemanager_ui", null, -1, Integer.MIN_VALUE));
  }
}
