/*
 * Maps each group name to its group class, whose loadInto fills that group's route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$devicemanager_ui implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The ModuleRouter group is registered in this root alongside devicemanager_ui.
    routes.put("ModuleRouter", ARouter$$Group$$ModuleRouter.class);
    routes.put("devicemanager_ui", ARouter$$Group$$devicemanager_ui.class);
  }
}
