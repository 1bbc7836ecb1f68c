/*
 * Binds family device rows to a data-bound item layout and diffs the list with
 * DiffConfig.familyDeviceCallback. Each bind passes the bean, both click listeners and the
 * lifecycle owner to the binding. It then observes the paired device's uiState map and copies
 * either a battery value or a connected count into the bean's observable fields, which the layout
 * reads. Last, it calls the paired device's onCardShow. The public onCardShow repeats that last
 * step for every item in the current list.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.databinding.AdapterItemFamilyDeviceBinding
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

/**
 * The listeners and lifecycleOwner are mutable vars, but they are read only during onBindItem, so
 * a change reaches rows only when they are bound again.
 */
class FamilyDeviceAdapter(
    context: Context,
    // lifecycle owner
    var lifecycleOwner: LifecycleOwner,
    // item click listener
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<FamilyDeviceBean>,
    // item long click listener
    var onItemLongClickListener: BaseDataBindingAdapter.OnItemLongClickListener<FamilyDeviceBean>
) : SampleDataBindingAdapter<FamilyDeviceBean, AdapterItemFamilyDeviceBinding>(
    context, R.layout.adapter_item_family_device, DiffConfig.familyDeviceCallback
) {

    override fun onBindItem(
        binding: AdapterItemFamilyDeviceBinding?,
        item: FamilyDeviceBean?,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.device = item
        binding?.clickListener = onItemClickListener
        binding?.longClickListener = onItemLongClickListener
        binding?.lifecycleOwner = lifecycleOwner
        // uiState is keyed by CardDataType ordinal. Device type 0 reads the battery value, and
        // subtypes 8 and 11 read the first expanded text as a connected count. A subtype is
        // checked only when the type is not 0. A row is bound again and again, so the device's
        // observer from an earlier bind is removed first.
        item?.pairedDevice?.uiState?.removeObservers(lifecycleOwner)
        // These branches are exclusive, so a bean gets at most one observer per bind, and a bean
        // with no matching type or subtype gets none.
        if (item?.pid?.getDeviceType() == 0) {
            item.pairedDevice?.let { pairedDevice ->
                pairedDevice.uiState?.observe(lifecycleOwner) { stringObjectMap ->
                    if (stringObjectMap.containsKey(WelifeDevice.CardDataType.CARD_DATA_TYPE_BATTERY_VALUE.ordinal)) {
                        // A missing key leaves batteryValue at its last value. A value under the
                        // key that is not an Int, or is null, makes the cast throw inside the
                        // observer.
                        item.batteryValue.set(stringObjectMap.get(WelifeDevice.CardDataType.CARD_DATA_TYPE_BATTERY_VALUE.ordinal) as Int)
                    }
                }
            }
        } else if (item?.pid?.getDeviceSubType() == 8) {
            item.pairedDevice?.let { pairedDevice ->
                pairedDevice.uiState?.observe(lifecycleOwner) { stringObjectMap ->
                    if (stringObjectMap.containsKey(WelifeDevice.CardDataType.CARD_TYPE_EXPENDED_TEXT_FIRST.ordinal)) {
                        // Same pattern as the battery branch, writing connectedCount instead.
                        // Without the key, the count stays as it was.
                        item.connectedCount.set(stringObjectMap.get(WelifeDevice.CardDataType.CARD_TYPE_EXPENDED_TEXT_FIRST.ordinal) as Int)
                    }
                }
            }
        } else if (item?.pid?.getDeviceSubType() == 11) {
            item.pairedDevice?.let { pairedDevice ->
                pairedDevice.uiState?.observe(lifecycleOwner) { stringObjectMap ->
                    if (stringObjectMap.containsKey(WelifeDevice.CardDataType.CARD_TYPE_EXPENDED_TEXT_FIRST.ordinal)) {
                        // Subtype 11 differs from subtype 8 only by logging the raw value before
                        // casting it.
                        LogUtil.d("FamilyDeviceAdapter connectedCount=${stringObjectMap.get(WelifeDevice.CardDataType.CARD_TYPE_EXPENDED_TEXT_FIRST.ordinal)}")
                        item.connectedCount.set(stringObjectMap.get(WelifeDevice.CardDataType.CARD_TYPE_EXPENDED_TEXT_FIRST.ordinal) as Int)
                    }
                }
            }
        }
        // This runs for every bound item that has a paired device, whatever its type, and only
        // after any observer has been registered.
        item?.pairedDevice?.onCardShow()
    }

    fun onCardShow() {
        // Beans without a paired device are skipped. Unlike onBindItem, this does not add or
        // remove observers.
        currentList.forEach { device ->
            device.pairedDevice?.onCardShow()
        }
    }
}
