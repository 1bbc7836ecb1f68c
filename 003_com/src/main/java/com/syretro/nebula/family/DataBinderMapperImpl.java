/*
 * Resolves data-binding classes for this module's 28 layouts. A layout resource id is first turned
 * into a small local integer, and then the root view's tag string picks which binding class to
 * construct. Two nested tables load only when first used: one maps a tag string back to its layout
 * resource id, the other maps binding-variable ids to their names. Layout ids not in the tables
 * yield null or 0 rather than an error. collectDependencies hands back six further mappers for
 * anything this class does not answer. The first table, the switch cases and the tag table must be
 * edited together, since no code here checks that they agree.
 */
package com.syretro.nebula.family;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.databinding.AdapterItemEditFamilyDeviceBindingImpl;
import com.syretro.nebula.family.databinding.AdapterItemFamilyDeviceBindingImpl;
import com.syretro.nebula.family.databinding.AdapterItemFamilyManageBindingImpl;
import com.syretro.nebula.family.databinding.AdapterItemMessageBindingImpl;
import com.syretro.nebula.family.databinding.AdapterItemPopFamilyBindingImpl;
import com.syretro.nebula.family.databinding.AdapterItemSelectCountryCodeBindingImpl;
import com.syretro.nebula.family.databinding.FamilyAddDeviceBindingImpl;
import com.syretro.nebula.family.databinding.FamilyDeviceDetailBindingImpl;
import com.syretro.nebula.family.databinding.FamilyDeviceSelectRoomBindingImpl;
import com.syretro.nebula.family.databinding.FamilyFragmentAddFamilyBindingImpl;
import com.syretro.nebula.family.databinding.FamilyFragmentAddRoomBindingImpl;
import com.syretro.nebula.family.databinding.FamilyFragmentFamilySetBindingImpl;
import com.syretro.nebula.family.databinding.FamilyFragmentRoomInfoBindingImpl;
import com.syretro.nebula.family.databinding.FamilyFragmentRoomManagerBindingImpl;
import com.syretro.nebula.family.databinding.FamilyItemRoomDefaultNameBindingImpl;
import com.syretro.nebula.family.databinding.FamilyItemRoomDeviceBindingImpl;
import com.syretro.nebula.family.databinding.FamilyLayoutPermissionSelectedBindingImpl;
import com.syretro.nebula.family.databinding.FragmentDeleteDeviceBindingImpl;
import com.syretro.nebula.family.databinding.FragmentFamilyManageBindingImpl;
import com.syretro.nebula.family.databinding.FragmentFamilyMemberInfoBindingImpl;
import com.syretro.nebula.family.databinding.FragmentFirmwarePgradeBindingImpl;
import com.syretro.nebula.family.databinding.FragmentInviteFamilyMemberBindingImpl;
import com.syretro.nebula.family.databinding.FragmentMainBindingImpl;
import com.syretro.nebula.family.databinding.FragmentMessageDetailBindingImpl;
import com.syretro.nebula.family.databinding.FragmentMessageListBindingImpl;
import com.syretro.nebula.family.databinding.FragmentSearchFamilyMemberBindingImpl;
import com.syretro.nebula.family.databinding.FragmentSelectCountryCodeBindingImpl;
import com.syretro.nebula.family.databinding.LayoutPopFamilyListBindingImpl;
import com.syretro.nebula.family.databinding.LayoutPopFamilyListBindingV28Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override below answers only for this module's own layouts and variable ids, and returns
 * null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 28 with no gaps. Zero stays unused because SparseIntArray.get
   * returns 0 for a missing key. A new layout needs a fresh positive value, a put in the static
   * block and a case in getDataBinder.
   */
  private static final int LAYOUT_ADAPTERITEMEDITFAMILYDEVICE = 1;

  private static final int LAYOUT_ADAPTERITEMFAMILYDEVICE = 2;

  private static final int LAYOUT_ADAPTERITEMFAMILYMANAGE = 3;

  private static final int LAYOUT_ADAPTERITEMMESSAGE = 4;

  private static final int LAYOUT_ADAPTERITEMPOPFAMILY = 5;

  private static final int LAYOUT_ADAPTERITEMSELECTCOUNTRYCODE = 6;

  private static final int LAYOUT_FAMILYADDDEVICE = 7;

  private static final int LAYOUT_FAMILYDEVICEDETAIL = 8;

  private static final int LAYOUT_FAMILYDEVICESELECTROOM = 9;

  private static final int LAYOUT_FAMILYFRAGMENTADDFAMILY = 10;

  private static final int LAYOUT_FAMILYFRAGMENTADDROOM = 11;

  private static final int LAYOUT_FAMILYFRAGMENTFAMILYSET = 12;

  private static final int LAYOUT_FAMILYFRAGMENTROOMINFO = 13;

  private static final int LAYOUT_FAMILYFRAGMENTROOMMANAGER = 14;

  private static final int LAYOUT_FAMILYITEMROOMDEFAULTNAME = 15;

  private static final int LAYOUT_FAMILYITEMROOMDEVICE = 16;

  private static final int LAYOUT_FAMILYLAYOUTPERMISSIONSELECTED = 17;

  private static final int LAYOUT_FRAGMENTDELETEDEVICE = 18;

  private static final int LAYOUT_FRAGMENTFAMILYMANAGE = 19;

  private static final int LAYOUT_FRAGMENTFAMILYMEMBERINFO = 20;

  private static final int LAYOUT_FRAGMENTFIRMWAREPGRADE = 21;

  private static final int LAYOUT_FRAGMENTINVITEFAMILYMEMBER = 22;

  private static final int LAYOUT_FRAGMENTMAIN = 23;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 25;

  private static final int LAYOUT_FRAGMENTSEARCHFAMILYMEMBER = 26;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRYCODE = 27;

  /**
   * Highest local id. It equals the number of layouts and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP below. This layout alone has two binding classes, chosen by tag in
   * getDataBinder.
   */
  private static final int LAYOUT_LAYOUTPOPFAMILYLIST = 28;

  /**
   * Keyed by R.layout resource id, valued by the local ids above. Resource ids are large and
   * scattered, so they are folded to 1..28 here to drive the switch in getDataBinder. An unknown
   * key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once, at class initialisation, so the table is full before any override reads it. If
    // two puts used the same resource id, the later would overwrite the earlier and one switch
    // case could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_edit_family_device, LAYOUT_ADAPTERITEMEDITFAMILYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_family_device, LAYOUT_ADAPTERITEMFAMILYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_family_manage, LAYOUT_ADAPTERITEMFAMILYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_message, LAYOUT_ADAPTERITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pop_family, LAYOUT_ADAPTERITEMPOPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_select_country_code, LAYOUT_ADAPTERITEMSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_add_device, LAYOUT_FAMILYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_device_detail, LAYOUT_FAMILYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_device_select_room, LAYOUT_FAMILYDEVICESELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_add_family, LAYOUT_FAMILYFRAGMENTADDFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_add_room, LAYOUT_FAMILYFRAGMENTADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_family_set, LAYOUT_FAMILYFRAGMENTFAMILYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_room_info, LAYOUT_FAMILYFRAGMENTROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_room_manager, LAYOUT_FAMILYFRAGMENTROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_room_default_name, LAYOUT_FAMILYITEMROOMDEFAULTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_room_device, LAYOUT_FAMILYITEMROOMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_layout_permission_selected, LAYOUT_FAMILYLAYOUTPERMISSIONSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_device, LAYOUT_FRAGMENTDELETEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_manage, LAYOUT_FRAGMENTFAMILYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_member_info, LAYOUT_FRAGMENTFAMILYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_pgrade, LAYOUT_FRAGMENTFIRMWAREPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_family_member, LAYOUT_FRAGMENTINVITEFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_family_member, LAYOUT_FRAGMENTSEARCHFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_country_code, LAYOUT_FRAGMENTSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_family_list, LAYOUT_LAYOUTPOPFAMILYLIST);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id becomes a local id, and a
   * miss (0) falls through to return null. On a hit, the view must carry a tag. The case for that
   * local id then compares the tag with the expected string and constructs the matching binding
   * class from the component and view. Example: R.layout.fragment_main gives 23, and the tag
   * "layout/fragment_main_0" constructs FragmentMainBindingImpl. The tag
   * "layout/fragment_message_list_0" in the same call throws IllegalArgumentException naming
   * fragment_main.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Strictly positive test. Local ids start at 1, so 0 can only mean the resource id is not in
    // the table.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a layout this mapper owns is a hard error raised as RuntimeException. An
      // unknown layout, by contrast, just yields null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape. The tag must exactly equal the folder, the layout file
        // name and the "_0" suffix, compared with String.equals, so case and spacing matter.
        // Otherwise the case throws with the received tag in the message. No case breaks out, so
        // an entered case always either returns or throws.
        case  LAYOUT_ADAPTERITEMEDITFAMILYDEVICE: {
          if ("layout/adapter_item_edit_family_device_0".equals(tag)) {
            return new AdapterItemEditFamilyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_edit_family_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMFAMILYDEVICE: {
          if ("layout/adapter_item_family_device_0".equals(tag)) {
            return new AdapterItemFamilyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_family_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMFAMILYMANAGE: {
          if ("layout/adapter_item_family_manage_0".equals(tag)) {
            return new AdapterItemFamilyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_family_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMMESSAGE: {
          if ("layout/adapter_item_message_0".equals(tag)) {
            return new AdapterItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPOPFAMILY: {
          if ("layout/adapter_item_pop_family_0".equals(tag)) {
            return new AdapterItemPopFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pop_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMSELECTCOUNTRYCODE: {
          if ("layout/adapter_item_select_country_code_0".equals(tag)) {
            return new AdapterItemSelectCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_select_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYADDDEVICE: {
          if ("layout/family_add_device_0".equals(tag)) {
            return new FamilyAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDEVICEDETAIL: {
          if ("layout/family_device_detail_0".equals(tag)) {
            return new FamilyDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDEVICESELECTROOM: {
          if ("layout/family_device_select_room_0".equals(tag)) {
            return new FamilyDeviceSelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_device_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYFRAGMENTADDFAMILY: {
          if ("layout/family_fragment_add_family_0".equals(tag)) {
            return new FamilyFragmentAddFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_fragment_add_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYFRAGMENTADDROOM: {
          if ("layout/family_fragment_add_room_0".equals(tag)) {
            return new FamilyFragmentAddRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_fragment_add_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYFRAGMENTFAMILYSET: {
          if ("layout/family_fragment_family_set_0".equals(tag)) {
            return new FamilyFragmentFamilySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_fragment_family_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYFRAGMENTROOMINFO: {
          if ("layout/family_fragment_room_info_0".equals(tag)) {
            return new FamilyFragmentRoomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_fragment_room_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYFRAGMENTROOMMANAGER: {
          if ("layout/family_fragment_room_manager_0".equals(tag)) {
            return new FamilyFragmentRoomManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_fragment_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYITEMROOMDEFAULTNAME: {
          if ("layout/family_item_room_default_name_0".equals(tag)) {
            return new FamilyItemRoomDefaultNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_item_room_default_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYITEMROOMDEVICE: {
          if ("layout/family_item_room_device_0".equals(tag)) {
            return new FamilyItemRoomDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_item_room_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYLAYOUTPERMISSIONSELECTED: {
          if ("layout/family_layout_permission_selected_0".equals(tag)) {
            return new FamilyLayoutPermissionSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_layout_permission_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEDEVICE: {
          if ("layout/fragment_delete_device_0".equals(tag)) {
            return new FragmentDeleteDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMANAGE: {
          if ("layout/fragment_family_manage_0".equals(tag)) {
            return new FragmentFamilyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMEMBERINFO: {
          if ("layout/fragment_family_member_info_0".equals(tag)) {
            return new FragmentFamilyMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREPGRADE: {
          if ("layout/fragment_firmware_pgrade_0".equals(tag)) {
            return new FragmentFirmwarePgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_pgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEFAMILYMEMBER: {
          if ("layout/fragment_invite_family_member_0".equals(tag)) {
            return new FragmentInviteFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
          if ("layout/fragment_message_detail_0".equals(tag)) {
            return new FragmentMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFAMILYMEMBER: {
          if ("layout/fragment_search_family_member_0".equals(tag)) {
            return new FragmentSearchFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUNTRYCODE: {
          if ("layout/fragment_select_country_code_0".equals(tag)) {
            return new FragmentSelectCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country_code is invalid. Received: " + tag);
        }
        // The only layout with two accepted tags: one from the plain layout folder and one from
        // the layout-v28 folder, which Android resource selection picks on API level 28 and above.
        // Each tag builds its own binding class, and callers receive either one typed only as
        // ViewDataBinding.
        case  LAYOUT_LAYOUTPOPFAMILYLIST: {
          if ("layout/layout_pop_family_list_0".equals(tag)) {
            return new LayoutPopFamilyListBindingImpl(component, view);
          }
          // The two accepted strings differ in their folder prefix, so at most one comparison can
          // match and their order does not change the result.
          if ("layout-v28/layout_pop_family_list_0".equals(tag)) {
            return new LayoutPopFamilyListBindingV28Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_family_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, meaning the resource id belongs to no layout here. The
    // switch covers every value 1..28, and each of those cases returns or throws.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for
   * every other input too, since no case builds a binding on this path. Its only other outcome is
   * a RuntimeException when layoutId is known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Example:
   * "layout-v28/layout_pop_family_list_0" returns R.layout.layout_pop_family_list, the same id the
   * plain layout tag gives. Null and unknown tags both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested holder class, so Java builds it on the first call here rather
    // than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-variable id, for example 4 returns "clickListener". Ids
   * outside 0..25 give null, because SparseArray.get returns null on a miss. Like getLayoutId, the
   * first call here triggers the holder's static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding six further mappers. These let a caller that combines
   * mappers resolve the layouts and variable ids this class answers with null or 0. The capacity
   * of 6 matches the six adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syretro.nebula.main.devicesmanager.DataBinderMapperImpl());
    result.add(new com.transsion.iot.commons.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.adapter.DataBinderMapperImpl());
    result.add(new com.transsion.iot.widget.head.DataBinderMapperImpl());
    result.add(new com.welife.widgetlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. As a static nested class it is initialised only on
   * first access to sKeys, which in this class only convertBrIdToString performs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 26 matches the ids 0 through 25 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Ids run densely from 0 to 25. After "_all", the names are in alphabetical order, and any
      // id outside that range looks up as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseItem");
      sKeys.put(3, "checkedChangeListener");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "defaultRoomBean");
      sKeys.put(7, "device");
      sKeys.put(8, "family");
      sKeys.put(9, "familyConstants");
      sKeys.put(10, "familyDeviceBean");
      sKeys.put(11, "familyMemberViewModel");
      sKeys.put(12, "familyViewModel");
      sKeys.put(13, "headData");
      sKeys.put(14, "isChecked");
      sKeys.put(15, "itemClickListener");
      sKeys.put(16, "itemDecoration");
      sKeys.put(17, "layoutManager");
      sKeys.put(18, "longClickListener");
      sKeys.put(19, "memberViewModel");
      sKeys.put(20, "message");
      sKeys.put(21, "messageViewModel");
      sKeys.put(22, "roomViewModel");
      sKeys.put(23, "routerViewModel");
      sKeys.put(24, "text");
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId. It is loaded lazily in the same way
   * as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 29 entries for 28 layouts, because layout_pop_family_list is reachable from two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/adapter_item_edit_family_device_0", R.layout.adapter_item_edit_family_device);
      sKeys.put("layout/adapter_item_family_device_0", R.layout.adapter_item_family_device);
      sKeys.put("layout/adapter_item_family_manage_0", R.layout.adapter_item_family_manage);
      sKeys.put("layout/adapter_item_message_0", R.layout.adapter_item_message);
      sKeys.put("layout/adapter_item_pop_family_0", R.layout.adapter_item_pop_family);
      sKeys.put("layout/adapter_item_select_country_code_0", R.layout.adapter_item_select_country_code);
      sKeys.put("layout/family_add_device_0", R.layout.family_add_device);
      sKeys.put("layout/family_device_detail_0", R.layout.family_device_detail);
      sKeys.put("layout/family_device_select_room_0", R.layout.family_device_select_room);
      sKeys.put("layout/family_fragment_add_family_0", R.layout.family_fragment_add_family);
      sKeys.put("layout/family_fragment_add_room_0", R.layout.family_fragment_add_room);
      sKeys.put("layout/family_fragment_family_set_0", R.layout.family_fragment_family_set);
      sKeys.put("layout/family_fragment_room_info_0", R.layout.family_fragment_room_info);
      sKeys.put("layout/family_fragment_room_manager_0", R.layout.family_fragment_room_manager);
      sKeys.put("layout/family_item_room_default_name_0", R.layout.family_item_room_default_name);
      sKeys.put("layout/family_item_room_device_0", R.layout.family_item_room_device);
      sKeys.put("layout/family_layout_permission_selected_0", R.layout.family_layout_permission_selected);
      sKeys.put("layout/fragment_delete_device_0", R.layout.fragment_delete_device);
      sKeys.put("layout/fragment_family_manage_0", R.layout.fragment_family_manage);
      sKeys.put("layout/fragment_family_member_info_0", R.layout.fragment_family_member_info);
      sKeys.put("layout/fragment_firmware_pgrade_0", R.layout.fragment_firmware_pgrade);
      sKeys.put("layout/fragment_invite_family_member_0", R.layout.fragment_invite_family_member);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_search_family_member_0", R.layout.fragment_search_family_member);
      sKeys.put("layout/fragment_select_country_code_0", R.layout.fragment_select_country_code);
      sKeys.put("layout/layout_pop_family_list_0", R.layout.layout_pop_family_list);
      // Maps to the same resource id as the line above. The difference between the two folders
      // matters only in getDataBinder, where each tag selects a different binding class.
      sKeys.put("layout-v28/layout_pop_family_list_0", R.layout.layout_pop_family_list);
    }
  }
}
