/*
 * Registers the routes of the "family" group. loadInto fills the router's atlas with one RouteMeta
 * per path, giving the screen class, its route type, the group and the typed extras it expects.
 * The root class maps "family" to this class, so each path here must carry that group prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syretro.nebula.family.ui.activity.DeviceDetailActivity;
import com.syretro.nebula.family.ui.fragment.AddDeviceRoomFragment;
import com.syretro.nebula.family.ui.fragment.DeviceDetailFragment;
import com.syretro.nebula.family.ui.fragment.FamilyMainContainerFragment;
import com.syretro.nebula.family.ui.fragment.FamilyMainFragment;
import com.syretro.nebula.family.ui.fragment.MessageDetailFragment;
import com.syretro.nebula.family.ui.fragment.MessageListFragment;
import com.syretro.nebula.family.ui.fragment.SelectCountryCodeFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$family implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument is the lowercased path. Null means no extras are declared. Every route
    // here passes -1 and Integer.MIN_VALUE as the last two arguments.
    atlas.put("/family/MainContainerFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyMainContainerFragment.class, "/family/maincontainerfragment", "family", null, -1, -2147483648));
    atlas.put("/family/MainFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyMainFragment.class, "/family/mainfragment", "family", null, -1, -2147483648));
    // Each double-brace map is an anonymous HashMap subclass that maps an extra key to a library
    // type code; a key keeps the same code on every route.
    atlas.put("/family/MessageDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MessageDetailFragment.class, "/family/messagedetailfragment", "family", new HashMap<String, Integer>() {{put("message_list_from", 8); put("message_bean", 10); }}, -1, -2147483648));
    atlas.put("/family/MessageListFragment", RouteMeta.build(RouteType.FRAGMENT, MessageListFragment.class, "/family/messagelistfragment", "family", new HashMap<String, Integer>() {{put("message_list_from", 8); }}, -1, -2147483648));
    atlas.put("/family/SelectCountryCodeFragment", RouteMeta.build(RouteType.FRAGMENT, SelectCountryCodeFragment.class, "/family/selectcountrycodefragment", "family", new HashMap<String, Integer>() {{put("country_code", 8); }}, -1, -2147483648));
    atlas.put("/family/add_device_room", RouteMeta.build(RouteType.FRAGMENT, AddDeviceRoomFragment.class, "/family/add_device_room", "family", new HashMap<String, Integer>() {{put("bundle_key_device_address", 8); put("bundle_key_device_pid", 8); put("bundle_key_device_router_mac", 8); }}, -1, -2147483648));

    // This is the only ACTIVITY route in the group, and it declares the same three extras and
    // codes as add_device_room.
    atlas.put("/family/device_detail_activity", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailActivity.class, "/family/device_detail_activity", "family", new HashMap<String, Integer>() {{put("bundle_key_device_address", 8); put("bundle_key_device_pid", 8); put("bundle_key_device_router_mac", 8); }}, -1, -2147483648));
    // from_detail_activity alone uses code 0, unlike the code-8 device keys beside it.
    atlas.put("/family/device_detail_fragment", RouteMeta.build(RouteType.FRAGMENT, DeviceDetailFragment.class, "/family/device_detail_fragment", "family", new HashMap<String, Integer>() {{put("bundle_key_device_address", 8); put("bundle_key_device_pid", 8); put("from_detail_activity", 0); put("bundle_key_device_router_mac", 8); }}, -1, -2147483648));
  }
}
