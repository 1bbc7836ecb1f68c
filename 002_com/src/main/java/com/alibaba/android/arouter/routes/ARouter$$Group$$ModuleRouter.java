/*
 * Adds one fragment route to the ModuleRouter group's route table when the router calls loadInto
 * with that table, using the route path as the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syretro.nebula.devicemanager.ui.view.fragment.ConfigureRouterDialogFragment;

import java.util.Map;

public class ARouter$$Group$$ModuleRouter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the stored path is lowercased; the parameter map declares
    // one parameter, pid, with type code 8.
    atlas.put("/ModuleRouter/ConfigureRouterDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ConfigureRouterDialogFragment.class, "/modulerouter/configurerouterdialogfragment", "modulerouter", new java.util.HashMap<String, Integer>(){{put("pid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
