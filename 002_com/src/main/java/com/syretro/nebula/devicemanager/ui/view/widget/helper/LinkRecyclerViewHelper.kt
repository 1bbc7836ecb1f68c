/*
 * Links a primary category list with a second grid of items grouped under header rows. A call to
 * onPrimaryTypeChange smooth-scrolls the second list so that type's header reaches the top.
 * Scrolling the second list reports the newly visible type through linkCallback.clickPrimaryType
 * and scrolls the primary list to that type. Three fields coordinate the two directions:
 * mLastScrollDeviceType, mClickSelectDeviceType and mIsWaitingForScroll. While mIsWaitingForScroll
 * is true, a click-driven scroll is running and the primary list is not driven from onScrolled.
 * adjustSecondListLayout needs bindPrimaryAdapter to have run first, because it casts the primary
 * layout manager.
 */
package com.syretro.nebula.devicemanager.ui.view.widget.helper

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean
import com.syretro.nebula.devicemanager.ui.view.adapter.AllAddDeviceListAdapter
import com.syretro.nebula.devicemanager.ui.view.widget.ScrollLinearLayoutManager
import com.syretro.nebula.librarybase.base.adapter.SampleAdapter
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.dp2px

import kotlin.math.abs

import unnamed.DeviceManagerLog
import unnamed.PrimaryListDataSource

/**
 * 联动的RecyclerView
 */
class LinkRecyclerViewHelper(
    private val context: Context,
    val recyclerPrimary: RecyclerView,
    val recyclerSecond: RecyclerView,
    val linkCallback: PrimaryListDataSource
) : LifecycleObserver {

    /**
     * Kept so that onDestory removes the same instance that initScrollListener added; it is
     * assigned during construction.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Because it starts at 0, onScrolled ignores scrolls that keep position 0 as the first visible
     * item.
     */
    private var mFirstPosition = 0 // 当前第二个recycleview的第一个可见的条目位置
    /**
     * -1 means no type yet. onPrimaryTypeChange skips scrolling when the requested type equals
     * this value.
     */
    private var mLastScrollDeviceType: Int =
        -1 // 标记上一次滚动的类型 当正在寻找要滚动到的item类型的item时 标记typecode
    /**
     * Cleared in onScrolled when the clicked type's section becomes first visible, or when
     * scrolling goes idle.
     */
    private var mIsWaitingForScroll = false // 标记是否正在平滑滚动
    private var mClickSelectDeviceType = -1 // 记录上一次点击的类型
    // 记录第二个recycleview列表里每个类型的位置
    private val primaryTypeToPosition = HashMap<Int, Int>()

    /**
     * The listener is attached at construction, so it exists before either adapter is bound.
     */
    init {
        initScrollListener()
    }


    /**
     * Runs only if this helper is registered as an observer of a lifecycle that reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        mScrollListener?.let { recyclerSecond.removeOnScrollListener(it) }
    }

    /**
     * 绑定左侧列表
     */
    fun bindPrimaryAdapter(adapter: SampleAdapter<UiDeviceTypeBean>) {
        // scrollEnabled starts false, so the primary list ignores vertical touch scrolling and
        // scrollBy until adjustSecondListLayout sees a non-zero offset.
        recyclerPrimary.layoutManager = ScrollLinearLayoutManager(context, RecyclerView.VERTICAL)
        recyclerPrimary.adapter = adapter
    }

    /**
     * 绑定右侧列表
     */
    fun bindSecondAdapter(spanCount: Int, adapter: AllAddDeviceListAdapter) {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header rows span the whole row and other items take one column. With spanCount 4, a
            // header fills its own row and four items share each following row.
            override fun getSpanSize(position: Int): Int {
                return if (linkCallback.getSecondListItem(position).isHeader()) spanCount else 1
            }
        }
        recyclerSecond.layoutManager = gridLayoutManager
        recyclerSecond.adapter = adapter
    }

    /**
     * 当primary type改变
     */
    fun onPrimaryTypeChange(newType: Int) {
        // primaryTypeToPosition为空时 记录每个类型的位置
        DeviceManagerLog.instance.d("onPrimaryTypeChange newType:${newType}")
        val listCount = linkCallback.getSecondListCount()
        // Maps each header's primary type to its index. For example, items [H(3), d, d, H(7), d]
        // give {3:0, 7:3}. If two headers share a type, the later index wins.
        if (listCount > 0 && primaryTypeToPosition.isEmpty()) {
            var index = 0
            while (index < listCount) {
                linkCallback.getSecondListItem(index).also {
                    if (it.isHeader()) {
                        primaryTypeToPosition[it.getPrimaryType()] = index
                    }
                }
                index++
            }
        }
        DeviceManagerLog.instance.d("mLastScrollDeviceType:$mLastScrollDeviceType,mClickSelectDeviceType:${mClickSelectDeviceType}, newType:$newType")
        // Nothing scrolls while no header positions are known, or when newType is already the type
        // shown.
        if (primaryTypeToPosition.isNotEmpty() && mLastScrollDeviceType != newType) {
            // Recorded even when newType has no header, in which case no scroll starts and
            // mIsWaitingForScroll stays false.
            mClickSelectDeviceType = newType
            primaryTypeToPosition[newType]?.also {
                RecyclerViewScrollHelper.smoothScrollToPosition(
                    recyclerSecond,
                    RecyclerViewScrollHelper.MOVE_TOP,
                    it
                )
                // Set so that onScrolled events from this animation do not reselect primary types
                // on the way.
                mIsWaitingForScroll = true
            }

        }
    }

    /**
     * 调整第二个列表的内容
     */
    fun adjustSecondListLayout(
        appBarLayout: AppBarLayout,
        divider: View,
        offset: Int,
        contentViewHeight: Int,
        lastScrollY: Int,
        bolck: (Int) -> Unit
    ) {
        // Throws if bindPrimaryAdapter has not installed a ScrollLinearLayoutManager. The casts
        // below also require the parent layouts that they name.
        val layoutManager1 = recyclerPrimary.layoutManager as ScrollLinearLayoutManager
        layoutManager1.scrollEnabled = offset != 0
        // 重新计算高度 要减去滚动的像素
        val layoutParams = recyclerSecond.layoutParams as ConstraintLayout.LayoutParams
        // For example, contentViewHeight 1600 and offset 200 give a height of 1400.
        layoutParams.height = contentViewHeight - offset
        recyclerSecond.layoutParams = layoutParams

        // 重新计算 divider的bottom边距
        val layoutParams1 = divider.layoutParams as ConstraintLayout.LayoutParams
        // The margin grows one-for-one with offset on top of the fixed 227 passed through dp2px.
        layoutParams1.bottomMargin = offset + 227.dp2px(divider.context)
        divider.layoutParams = layoutParams1

        // 偏移量变化时 同步左侧列表
        if (lastScrollY != offset) {
            // Only a shrinking offset scrolls the primary list. For example, lastScrollY 300 and
            // offset 100 give scrollBy(0, -200).
            if (lastScrollY > offset) {
                recyclerPrimary.scrollBy(0, -abs(lastScrollY - offset))
            }
            // 重新计算左边列表的top边距
            val params = recyclerPrimary.layoutParams as CoordinatorLayout.LayoutParams
            // bolck receives the new offset before the primary list's top margin is applied.
            bolck(offset)
            // For example, an app bar height of 180 and an offset of 100 give a top margin of 280.
            params.topMargin = appBarLayout.height + offset
            recyclerPrimary.layoutParams = params
        }
    }

    fun initScrollListener() {
        mScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The callback is told of every state change, not only idle.
                linkCallback.secondListOnScrollStateChanged()
                // 当滚动停止时才更新primarylist状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linkCallback.getSecondListCount() > 0) {
                    // After a click-driven scroll, the clicked type is reported only when the list
                    // stops at an edge. If both edges are reached, clickPrimaryType runs twice.
                    if (mIsWaitingForScroll) { // 在平滑滚动状态下只改变primary list
                        mIsWaitingForScroll = false
                        if (!recyclerView.canScrollVertically(-1)) {
                            mLastScrollDeviceType = mClickSelectDeviceType
                            linkCallback.clickPrimaryType(mLastScrollDeviceType)
                        }
                        if (!recyclerView.canScrollVertically(1)) {
                            mLastScrollDeviceType = mClickSelectDeviceType
                            linkCallback.clickPrimaryType(mLastScrollDeviceType)
                        }
                    } else {
                        // After a user scroll, resting at the top selects item 0's type. When the
                        // content also touches the bottom, the last item's type set below wins.
                        if (!recyclerView.canScrollVertically(-1)) {
                            // 顶部
                            mLastScrollDeviceType =
                                linkCallback.getSecondListItem(0).getPrimaryType()
                            mClickSelectDeviceType = mLastScrollDeviceType
                            linkCallback.clickPrimaryType(mLastScrollDeviceType)
                        }
                        if (!recyclerView.canScrollVertically(1)) {
                            // 底部
                            mLastScrollDeviceType =
                                linkCallback.getSecondListItem(
                                    linkCallback.getSecondListCount() - 1
                                ).getPrimaryType()
                            mClickSelectDeviceType = mLastScrollDeviceType
                            linkCallback.clickPrimaryType(
                                mLastScrollDeviceType
                            )
                        }
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                var scrollDeviceType =
                    false // 记录本次是否滚动到新的类型
                // GridLayoutManager extends LinearLayoutManager, so the second list's grid passes
                // this check.
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    // The check skips a first visible position that is unchanged or negative.
                    if (mFirstPosition != firstVisibleItemPosition && firstVisibleItemPosition >= 0) {
                        mFirstPosition = firstVisibleItemPosition
                        val firstVisibleSecondListItem =
                            linkCallback.getFirstVisiblePrimaryType(mFirstPosition)
                        // A negative type from the callback means the position belongs to no
                        // primary type.
                        if (firstVisibleSecondListItem >= 0 &&
                            (mLastScrollDeviceType < 0 ||
                                mLastScrollDeviceType != firstVisibleSecondListItem)
                        ) {
                            mLastScrollDeviceType = firstVisibleSecondListItem
                            DeviceManagerLog.instance.d("onScrolled mLastScrollDeviceType = $mLastScrollDeviceType")
                            scrollDeviceType = true
                        }
                    }
                }
                if (scrollDeviceType) {
                    // The index i is the primary list position handed to the smooth scroll.
                    for ((i, categoryBean) in linkCallback.getPrimaryListItems().withIndex()) {
                        if (mLastScrollDeviceType == categoryBean.getPrimaryType()) {
                            // 这里优化平滑滚动时 不做左侧联动操作
                            if (mIsWaitingForScroll) {
                                // 滚动到了当前点击的列表 就关闭 平滑滚动
                                if (mClickSelectDeviceType == categoryBean.getPrimaryType()) {
                                    mIsWaitingForScroll = false
                                }
                            } else {
                                mClickSelectDeviceType =
                                    categoryBean.getPrimaryType() // mClickSelectDeviceType和mLastScrollDeviceType其实都是同一个item
                                linkCallback.clickPrimaryType(mClickSelectDeviceType)
                                // MOVE_CENTER selects the scroller that aligns the item with the
                                // primary list's end edge.
                                RecyclerViewScrollHelper.smoothScrollToPosition(
                                    recyclerPrimary,
                                    RecyclerViewScrollHelper.MOVE_CENTER,
                                    i
                                )
                            }
                        }
                    }
                }
            }
        }
        // mScrollListener was assigned just above, so it is non-null here.
        recyclerSecond.addOnScrollListener(mScrollListener!!)
    }
}
