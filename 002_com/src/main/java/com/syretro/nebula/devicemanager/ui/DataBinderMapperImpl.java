/*
 * Maps this module's layout resources to the data binding classes that wrap their inflated views,
 * and answers the reverse and name lookups made of each mapper. getDataBinder turns a layout
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root
 * view's tag to choose the default or right-to-left binding class. getLayoutId goes from a tag
 * string back to the resource id, and convertBrIdToString goes from a variable id to its name.
 * Every table is static and filled once in a static initializer, and collectDependencies lists the
 * mappers of other modules.
 */
package com.syretro.nebula.devicemanager.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemDiscoveryBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemDiscoveryBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemDiscoveryMoreBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemScanDeviceListBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemScanDeviceListBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ConnectGuideActivityBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.DialogConfigureRouterBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentAddRouterDeviceBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentConnectFailedBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentConnectFailedBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentDeviceConnectingDialogBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentDeviceListDialogBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentManualAddSearchingBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentMifiConnectGuideBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentRoterGuideBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentRoterToSettingBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentSearchAddDeviceBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentSearchAllDeviceListBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentSupportDevicesBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentTvConnectGuideBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.FragmentTvConnectTypeBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerDialogDeviceListBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerDialogDeviceListBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemDeviceListFootBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemDeviceListHeadBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemDeviceListItemBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemDeviceTypeBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeMifiBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeMifiBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeTvBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeTvBindingLdrtlImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingImpl;
import com.syretro.nebula.devicemanager.ui.databinding.ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingLdrtlImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: each method reads only the static tables below, so any number of
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout ids run from 1 to 26 with none at 0. SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ADAPTERITEMDISCOVERY = 1;

  private static final int LAYOUT_ADAPTERITEMDISCOVERYMORE = 2;

  private static final int LAYOUT_ADAPTERITEMSCANDEVICELIST = 3;

  private static final int LAYOUT_CONNECTGUIDEACTIVITY = 4;

  private static final int LAYOUT_DIALOGCONFIGUREROUTER = 5;

  private static final int LAYOUT_FRAGMENTADDROUTERDEVICE = 6;

  private static final int LAYOUT_FRAGMENTCONNECTFAILED = 7;

  private static final int LAYOUT_FRAGMENTDEVICECONNECTINGDIALOG = 8;

  private static final int LAYOUT_FRAGMENTDEVICELISTDIALOG = 9;

  private static final int LAYOUT_FRAGMENTMANUALADDSEARCHING = 10;

  private static final int LAYOUT_FRAGMENTMIFICONNECTGUIDE = 11;

  private static final int LAYOUT_FRAGMENTROTERGUIDE = 12;

  private static final int LAYOUT_FRAGMENTROTERTOSETTING = 13;

  private static final int LAYOUT_FRAGMENTSEARCHADDDEVICE = 14;

  private static final int LAYOUT_FRAGMENTSEARCHALLDEVICELIST = 15;

  private static final int LAYOUT_FRAGMENTSUPPORTDEVICES = 16;

  private static final int LAYOUT_FRAGMENTTVCONNECTGUIDE = 17;

  private static final int LAYOUT_FRAGMENTTVCONNECTTYPE = 18;

  private static final int LAYOUT_MODULEDEVICEMANGERDIALOGDEVICELIST = 19;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTFOOT = 20;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTHEAD = 21;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTITEM = 22;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICETYPE = 23;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEMIFI = 24;

  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPETV = 25;

  /**
   * The largest local id, 26, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEWEARABLEDEVICE = 26;

  /**
   * Keyed by R.layout resource id and valued by the local constants above, with one entry per
   * layout. A layout's right-to-left variant shares the entry of its default layout and is told
   * apart only by the view tag.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put ties one resource id to its local constant, so the switch in getDataBinder can use
    // those constants as case labels. A layout left out here makes getDataBinder return null for
    // it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_discovery, LAYOUT_ADAPTERITEMDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_discovery_more, LAYOUT_ADAPTERITEMDISCOVERYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_scan_device_list, LAYOUT_ADAPTERITEMSCANDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_guide_activity, LAYOUT_CONNECTGUIDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_configure_router, LAYOUT_DIALOGCONFIGUREROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_router_device, LAYOUT_FRAGMENTADDROUTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_failed, LAYOUT_FRAGMENTCONNECTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connecting_dialog, LAYOUT_FRAGMENTDEVICECONNECTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_dialog, LAYOUT_FRAGMENTDEVICELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_add_searching, LAYOUT_FRAGMENTMANUALADDSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mifi_connect_guide, LAYOUT_FRAGMENTMIFICONNECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roter_guide, LAYOUT_FRAGMENTROTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roter_to_setting, LAYOUT_FRAGMENTROTERTOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_add_device, LAYOUT_FRAGMENTSEARCHADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_all_device_list, LAYOUT_FRAGMENTSEARCHALLDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_devices, LAYOUT_FRAGMENTSUPPORTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_connect_guide, LAYOUT_FRAGMENTTVCONNECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_connect_type, LAYOUT_FRAGMENTTVCONNECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_dialog_device_list, LAYOUT_MODULEDEVICEMANGERDIALOGDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_device_list_foot, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_device_list_head, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_device_list_item, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_device_type, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_type_mifi, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEMIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_type_tv, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_manger_recycle_item_type_wearable_device, LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEWEARABLEDEVICE);
  }

  /**
   * Builds the binding for a single-root layout from the component, the inflated root view and its
   * layout resource id. It returns a new binding object, returns null for a layout not handled
   * here, or throws when a handled layout's tag is missing or unknown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not one of this module's bound layouts is absent, so get yields 0. For
    // example, R.layout.fragment_roter_guide yields 12, while an unrelated layout yields 0 and
    // skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names both the layout and the resource folder it came from. It is the
      // only way to tell a default layout from its layout-ldrtl counterpart, because the two share
      // one resource id.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this throws
      // a RuntimeException instead of returning null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the exact strings also listed in InnerLayoutIdLookup.
      // String.equals is used, so a tag of another type, such as an Integer, never matches and
      // ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // Two variants exist here: a tag from layout-ldrtl builds the right-to-left binding, and a
        // tag from layout builds the default one. The tags differ only in the folder prefix, so
        // checking one before the other does not change the result.
        case  LAYOUT_ADAPTERITEMDISCOVERY: {
          if("layout-ldrtl/adapter_item_discovery_0".equals(tag)) {
            return new AdapterItemDiscoveryBindingLdrtlImpl(component, view);
          }
          if("layout/adapter_item_discovery_0".equals(tag)) {
            return new AdapterItemDiscoveryBindingImpl(component, view);
          }
          // Reached when the tag names another layout or folder, for example
          // "layout/adapter_item_discovery_more_0" arriving under this case. The message carries
          // the received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for adapter_item_discovery is invalid. Received: " + tag);
        }
        // Layouts with only a default folder accept exactly one tag. Even a layout-ldrtl tag for
        // the same name would be rejected here, because no right-to-left binding class is listed
        // for it.
        case  LAYOUT_ADAPTERITEMDISCOVERYMORE: {
          if("layout/adapter_item_discovery_more_0".equals(tag)) {
            return new AdapterItemDiscoveryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_discovery_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMSCANDEVICELIST: {
          if("layout-ldrtl/adapter_item_scan_device_list_0".equals(tag)) {
            return new AdapterItemScanDeviceListBindingLdrtlImpl(component, view);
          }
          if("layout/adapter_item_scan_device_list_0".equals(tag)) {
            return new AdapterItemScanDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_scan_device_list is invalid. Received: " + tag);
        }
        // Each single-variant case follows the same pattern: one exact tag builds the binding, and
        // any other tag throws with the received value.
        case  LAYOUT_CONNECTGUIDEACTIVITY: {
          if("layout/connect_guide_activity_0".equals(tag)) {
            return new ConnectGuideActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIGUREROUTER: {
          if("layout/dialog_configure_router_0".equals(tag)) {
            return new DialogConfigureRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_configure_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDROUTERDEVICE: {
          if("layout/fragment_add_router_device_0".equals(tag)) {
            return new FragmentAddRouterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_router_device is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the layout-ldrtl tag, the reverse of most other
        // two-variant cases. The strings are distinct, so either order returns the same binding.
        case  LAYOUT_FRAGMENTCONNECTFAILED: {
          if("layout/fragment_connect_failed_0".equals(tag)) {
            return new FragmentConnectFailedBindingImpl(component, view);
          }
          if("layout-ldrtl/fragment_connect_failed_0".equals(tag)) {
            return new FragmentConnectFailedBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTINGDIALOG: {
          if("layout/fragment_device_connecting_dialog_0".equals(tag)) {
            return new FragmentDeviceConnectingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connecting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELISTDIALOG: {
          if("layout/fragment_device_list_dialog_0".equals(tag)) {
            return new FragmentDeviceListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALADDSEARCHING: {
          if("layout/fragment_manual_add_searching_0".equals(tag)) {
            return new FragmentManualAddSearchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_add_searching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIFICONNECTGUIDE: {
          if("layout/fragment_mifi_connect_guide_0".equals(tag)) {
            return new FragmentMifiConnectGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mifi_connect_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROTERGUIDE: {
          if("layout/fragment_roter_guide_0".equals(tag)) {
            return new FragmentRoterGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roter_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROTERTOSETTING: {
          if("layout/fragment_roter_to_setting_0".equals(tag)) {
            return new FragmentRoterToSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roter_to_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHADDDEVICE: {
          if("layout/fragment_search_add_device_0".equals(tag)) {
            return new FragmentSearchAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHALLDEVICELIST: {
          if("layout/fragment_search_all_device_list_0".equals(tag)) {
            return new FragmentSearchAllDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_all_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTDEVICES: {
          if("layout/fragment_support_devices_0".equals(tag)) {
            return new FragmentSupportDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVCONNECTGUIDE: {
          if("layout/fragment_tv_connect_guide_0".equals(tag)) {
            return new FragmentTvConnectGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_connect_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVCONNECTTYPE: {
          if("layout/fragment_tv_connect_type_0".equals(tag)) {
            return new FragmentTvConnectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_connect_type is invalid. Received: " + tag);
        }
        // Same two-way choice as adapter_item_discovery: a layout-ldrtl tag builds
        // ModuleDeviceMangerDialogDeviceListBindingLdrtlImpl, and a layout tag builds the default
        // class.
        case  LAYOUT_MODULEDEVICEMANGERDIALOGDEVICELIST: {
          if("layout-ldrtl/module_device_manger_dialog_device_list_0".equals(tag)) {
            return new ModuleDeviceMangerDialogDeviceListBindingLdrtlImpl(component, view);
          }
          if("layout/module_device_manger_dialog_device_list_0".equals(tag)) {
            return new ModuleDeviceMangerDialogDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_dialog_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTFOOT: {
          if("layout/module_device_manger_recycle_item_device_list_foot_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemDeviceListFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_device_list_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTHEAD: {
          if("layout/module_device_manger_recycle_item_device_list_head_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemDeviceListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_device_list_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICELISTITEM: {
          if("layout/module_device_manger_recycle_item_device_list_item_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemDeviceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMDEVICETYPE: {
          if("layout/module_device_manger_recycle_item_device_type_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_device_type is invalid. Received: " + tag);
        }
        // The default tag is checked before the layout-ldrtl one, as in fragment_connect_failed.
        // The order has no effect on which class is built.
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEMIFI: {
          if("layout/module_device_manger_recycle_item_type_mifi_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeMifiBindingImpl(component, view);
          }
          if("layout-ldrtl/module_device_manger_recycle_item_type_mifi_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeMifiBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_type_mifi is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPETV: {
          if("layout-ldrtl/module_device_manger_recycle_item_type_tv_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeTvBindingLdrtlImpl(component, view);
          }
          if("layout/module_device_manger_recycle_item_type_tv_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_type_tv is invalid. Received: " + tag);
        }
        // This is the last of the seven layouts with a right-to-left variant. Those seven supply
        // the extra keys that bring InnerLayoutIdLookup to 33 entries for 26 layouts.
        case  LAYOUT_MODULEDEVICEMANGERRECYCLEITEMTYPEWEARABLEDEVICE: {
          if("layout/module_device_manger_recycle_item_type_wearable_device_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingImpl(component, view);
          }
          if("layout-ldrtl/module_device_manger_recycle_item_type_wearable_device_0".equals(tag)) {
            return new ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_manger_recycle_item_type_wearable_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the 26 layouts above, because every known
    // case either returns a binding or throws. Null here signals that this mapper has no binding
    // for the layout.
    return null;
  }

  /**
   * Variant taking several root views. It checks the input and the first view's tag but builds no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be read, so it returns null before
    // any lookup instead of indexing views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as the single-view overload decides whether the layout is one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view lacks a tag throws,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding for any
    // layout, known or not.
    return null;
  }

  /**
   * Reverse of the tag matching in getDataBinder: it takes a root view tag and returns the layout
   * resource id it belongs to, with 0 meaning the tag is not known here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without a lookup, the same value returned for any unlisted tag.
    if (tag == null) {
      return 0;
    }
    // Both folder variants of a layout map to one resource id. For example,
    // "layout-ldrtl/adapter_item_discovery_0" and "layout/adapter_item_discovery_0" each return
    // R.layout.adapter_item_discovery, while an unlisted tag gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids outside 0 to 22 give null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables are used alongside this module's, each
   * created new on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added. The list is built fresh on each call, so every
    // caller gets its own list and instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters library mapper comes first, followed by five mappers from other modules'
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syretro.nebula.main.devicesmanager.DataBinderMapperImpl());
    result.add(new com.transsion.iot.commons.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.adapter.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.head.DataBinderMapperImpl());
    result.add(new com.welife.widgetlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names indexed by binding variable id. Ids run contiguously from 0 to 22, which
   * matches the capacity of 23.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray looks names up by int key, not by position, so a gap in ids would give null for
     * the missing key rather than shift later names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 holds "_all", and the named variables follow from 1 in alphabetical order. So
      // convertBrIdToString(1) returns "adapter" and convertBrIdToString(22) returns "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseItem");
      sKeys.put(3, "bottomButton");
      sKeys.put(4, "cardInfo");
      sKeys.put(5, "click");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "clickProxy");
      sKeys.put(8, "deviceInfo");
      sKeys.put(9, "deviceItem");
      sKeys.put(10, "deviceModel");
      sKeys.put(11, "deviceType");
      sKeys.put(12, "footItem");
      sKeys.put(13, "headData");
      sKeys.put(14, "headInfo");
      sKeys.put(15, "headerItem");
      sKeys.put(16, "item");
      sKeys.put(17, "itemClickListener");
      sKeys.put(18, "itemData");
      sKeys.put(19, "itemDecoration");
      sKeys.put(20, "layoutManager");
      sKeys.put(21, "listener");
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same exact tag strings that getDataBinder compares
   * against. The two must be kept in step whenever a layout or folder variant is added.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 33 keys: one default-folder tag for each of the 26 layouts plus seven layout-ldrtl
     * tags.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The right-to-left and default tags of one layout are stored as separate keys pointing at
      // the same resource id, so the returned id does not reveal which variant the tag named.
      sKeys.put("layout-ldrtl/adapter_item_discovery_0", com.syretro.nebula.devicemanager.ui.R.layout.adapter_item_discovery);
      sKeys.put("layout/adapter_item_discovery_0", com.syretro.nebula.devicemanager.ui.R.layout.adapter_item_discovery);
      sKeys.put("layout/adapter_item_discovery_more_0", com.syretro.nebula.devicemanager.ui.R.layout.adapter_item_discovery_more);
      sKeys.put("layout-ldrtl/adapter_item_scan_device_list_0", com.syretro.nebula.devicemanager.ui.R.layout.adapter_item_scan_device_list);
      sKeys.put("layout/adapter_item_scan_device_list_0", com.syretro.nebula.devicemanager.ui.R.layout.adapter_item_scan_device_list);
      sKeys.put("layout/connect_guide_activity_0", com.syretro.nebula.devicemanager.ui.R.layout.connect_guide_activity);
      sKeys.put("layout/dialog_configure_router_0", com.syretro.nebula.devicemanager.ui.R.layout.dialog_configure_router);
      sKeys.put("layout/fragment_add_router_device_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_add_router_device);
      sKeys.put("layout/fragment_connect_failed_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_connect_failed);
      sKeys.put("layout-ldrtl/fragment_connect_failed_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_connect_failed);
      sKeys.put("layout/fragment_device_connecting_dialog_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_device_connecting_dialog);
      sKeys.put("layout/fragment_device_list_dialog_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_device_list_dialog);
      sKeys.put("layout/fragment_manual_add_searching_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_manual_add_searching);
      sKeys.put("layout/fragment_mifi_connect_guide_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_mifi_connect_guide);
      sKeys.put("layout/fragment_roter_guide_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_roter_guide);
      sKeys.put("layout/fragment_roter_to_setting_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_roter_to_setting);
      sKeys.put("layout/fragment_search_add_device_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_search_add_device);
      sKeys.put("layout/fragment_search_all_device_list_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_search_all_device_list);
      sKeys.put("layout/fragment_support_devices_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_support_devices);
      sKeys.put("layout/fragment_tv_connect_guide_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_tv_connect_guide);
      sKeys.put("layout/fragment_tv_connect_type_0", com.syretro.nebula.devicemanager.ui.R.layout.fragment_tv_connect_type);
      sKeys.put("layout-ldrtl/module_device_manger_dialog_device_list_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_dialog_device_list);
      sKeys.put("layout/module_device_manger_dialog_device_list_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_dialog_device_list);
      sKeys.put("layout/module_device_manger_recycle_item_device_list_foot_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_device_list_foot);
      sKeys.put("layout/module_device_manger_recycle_item_device_list_head_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_device_list_head);
      sKeys.put("layout/module_device_manger_recycle_item_device_list_item_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_device_list_item);
      sKeys.put("layout/module_device_manger_recycle_item_device_type_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_device_type);
      sKeys.put("layout/module_device_manger_recycle_item_type_mifi_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_mifi);
      sKeys.put("layout-ldrtl/module_device_manger_recycle_item_type_mifi_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_mifi);
      sKeys.put("layout-ldrtl/module_device_manger_recycle_item_type_tv_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_tv);
      sKeys.put("layout/module_device_manger_recycle_item_type_tv_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_tv);
      sKeys.put("layout/module_device_manger_recycle_item_type_wearable_device_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_wearable_device);
      sKeys.put("layout-ldrtl/module_device_manger_recycle_item_type_wearable_device_0", com.syretro.nebula.devicemanager.ui.R.layout.module_device_manger_recycle_item_type_wearable_device);
    }
  }
}
