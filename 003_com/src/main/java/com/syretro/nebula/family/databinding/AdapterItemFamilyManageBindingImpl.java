/*
 * Turns a FamilyBean into the name, room-count and device-count texts of a family-management row,
 * and routes clicks on the row to an item listener. Each setter stores a variable, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, computes only what the set bits require and writes the results to the views.
 * Construction finds the views with mapBindings, clears their tags, creates the click callback and
 * calls invalidateAll, so the first pass also attaches that callback to the root layout. The flag
 * mapping at the end of the class names each bit.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class AdapterItemFamilyManageBindingImpl extends AdapterItemFamilyManageBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the arrow icon's id to slot 4, so mapBindings finds that view by id rather than by
        // a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AdapterItemFamilyManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 are views that carry binding expressions, and 4 is the id mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterItemFamilyManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the RelativeLayout at the row root; it stays private because only the click
        // callback is bound to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvFamilyDeviceCount.setTag(null);
        this.tvFamilyName.setTag(null);
        this.tvFamilyRoomCount.setTag(null);
        // Ties this binding to the root view, so a later binding lookup on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with the invalidate bit before the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes executeBindings recompute the texts
                // (0x5 mask) and reattach the click callback (0x4 mask).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic adapter code set a variable by its BR id. It returns false for ids this row
     * does not declare, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.family == variableId) {
            setFamily((com.syretro.nebula.family.bean.FamilyBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamily(@Nullable com.syretro.nebula.family.bean.FamilyBean Family) {
        this.mFamily = Family;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the bean; the lock keeps this OR from
            // interleaving with executeBindings taking and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.family);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 leads to no view write in executeBindings, because the click callback reads
            // mClickListener only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int familyRoomCount = 0;
        com.syretro.nebula.family.bean.FamilyBean family = mFamily;
        java.lang.String tvFamilyDeviceCountAndroidStringModuleFamilyDeviceNum = null;
        int familyDeviceCount = 0;
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        java.lang.String tvFamilyRoomCountAndroidStringModuleFamilyRoomsNum = null;
        java.lang.String tvFamilyDeviceCountAndroidStringModuleFamilyDevicesNum = null;
        java.lang.String tvFamilyRoomCountAndroidStringModuleFamilyRoomNum = null;
        boolean familyDeviceCountGt1 = false;
        java.lang.String familyName = null;
        boolean familyRoomCountGt1 = false;

        // 0x5 means a family change or a full invalidation; without either, every text write below
        // is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null family the counts stay 0 and the name stays null, so the row shows
                // an empty name and singular strings formatted with 0.
                if (family != null) {
                    // read family.roomCount
                    familyRoomCount = family.getRoomCount();
                    // read family.familyName
                    familyName = family.getFamilyName();
                    // read family.deviceCount
                    familyDeviceCount = family.getDeviceCount();
                }


                // read family.roomCount > 1
                familyRoomCountGt1 = (familyRoomCount) > (1);
                // read family.deviceCount > 1
                familyDeviceCountGt1 = (familyDeviceCount) > (1);
            // Sets 0x40 or 0x20 in the local copy only, to pick which room string to load. For
            // example, roomCount 3 sets 0x40 and formats rooms_num with 3, while roomCount 1 sets
            // 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(familyRoomCountGt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Makes the same choice for devices: deviceCount 2 sets 0x10 (devices_num), while 0 or
            // 1 sets 0x8 (device_num).
            if((dirtyFlags & 0x5L) != 0) {
                if(familyDeviceCountGt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only the string chosen above is fetched from resources; the other local stays null.
        if ((dirtyFlags & 0x40L) != 0) {

                // read @string/module_family_rooms_num
                tvFamilyRoomCountAndroidStringModuleFamilyRoomsNum = tvFamilyRoomCount.getResources().getString(R.string.module_family_rooms_num, familyRoomCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read @string/module_family_room_num
                tvFamilyRoomCountAndroidStringModuleFamilyRoomNum = tvFamilyRoomCount.getResources().getString(R.string.module_family_room_num, familyRoomCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read @string/module_family_devices_num
                tvFamilyDeviceCountAndroidStringModuleFamilyDevicesNum = tvFamilyDeviceCount.getResources().getString(R.string.module_family_devices_num, familyDeviceCount);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/module_family_device_num
                tvFamilyDeviceCountAndroidStringModuleFamilyDeviceNum = tvFamilyDeviceCount.getResources().getString(R.string.module_family_device_num, familyDeviceCount);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The same Gt1 booleans pick between the two locals, which selects the one string that
            // was actually loaded.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyDeviceCount, familyDeviceCountGt1 ? tvFamilyDeviceCountAndroidStringModuleFamilyDevicesNum : tvFamilyDeviceCountAndroidStringModuleFamilyDeviceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyName, familyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyRoomCount, familyRoomCountGt1 ? tvFamilyRoomCountAndroidStringModuleFamilyRoomsNum : tvFamilyRoomCountAndroidStringModuleFamilyRoomNum);
        }
        // Runs at construction and on any later invalidateAll, attaching the callback that
        // forwards root clicks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // ClickListener != null
        boolean ClickListenerJavaLangObjectNull = false;
        // family
        com.syretro.nebula.family.bean.FamilyBean family = mFamily;
        // ClickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;



        // Passes the family held at click time, not at bind time; with a null listener the click
        // is dropped.
        ClickListenerJavaLangObjectNull = (clickListener) != (null);
        if (ClickListenerJavaLangObjectNull) {





            clickListener.onClick(callbackArg_0, family);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): family
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): @string/module_family_device_num
        flag 4 (0x10L): @string/module_family_devices_num
        flag 5 (0x20L): @string/module_family_room_num
        flag 6 (0x40L): @string/module_family_rooms_num
    flag mapping end*/
}
