/*
 * Shows a single footer row under the family settings list. The invite controls are visible only
 * when the selected family is the default one or the current user is its creator or a manager.
 * Taps on the invite text go to a callback supplied by the caller. The role check reads
 * FamilyManager's selected family and the member info stored by setCurrentUserMemberInfo, both at
 * bind time. So the member info must be set before the row binds, or the row rebound, for
 * visibility to match it.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.family.utils.LogUtil

class FamilySettingFooterAdapter(val context: Context) :
    RecyclerView.Adapter<FamilySettingFooterAdapter.FootViewHolder>() {
    /**
     * Stays null until setInviteMember is called, so taps before then do nothing.
     */
    private var mInviteMember: (() -> Unit)? = null
    private var mFamilyMemberBean: FamilyMemberBean? = null

    class FootViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.family_foot_family_set, parent, false)
        return FootViewHolder(view)
    }

    override fun onBindViewHolder(holder: FootViewHolder, position: Int) {
        val familyBean: FamilyBean? = FamilyManager.familyManagerSelectFamily
        val isDefaultFamily: Boolean = familyBean?.defaultFamily == true
        LogUtil.i("familyPermission  defaultFamily： $isDefaultFamily")

        val currentUserIsFamilyCreator: Boolean =
            FamilyUserHelper.currentUserIsFamilyCreator(mFamilyMemberBean)
        LogUtil.i("familyPermission  currentUserIsFamilyCreator： $currentUserIsFamilyCreator")

        // member rule 2 marks a family manager
        val currentUserIsFamilyManager: Boolean =
            mFamilyMemberBean?.memberRule == 2
        LogUtil.i("familyPermission  currentUserIsFamilyManager： $currentUserIsFamilyManager")
        // Example: a default family with null member info shows the group; a non-default family
        // where the user is neither creator nor memberRule 2 hides it.
        holder.itemView.findViewById<Group>(R.id.group_invite).isVisible = when {
            isDefaultFamily -> true
            currentUserIsFamilyCreator -> true
            currentUserIsFamilyManager -> true
            else -> false
        }

        holder.itemView.findViewById<TextView>(R.id.tv_invite).apply {
            // Set again on every bind; it reads mInviteMember at tap time, so a callback set after
            // binding still fires.
            this.setOnClickListener {
                mInviteMember?.invoke()
            }
        }
    }

    fun setInviteMember(callback: () -> Unit) {
        mInviteMember = callback
    }

    /**
     * Only stores the value; nothing here notifies the adapter, so the caller must trigger a
     * rebind.
     */
    fun setCurrentUserMemberInfo(familyMemberBean: FamilyMemberBean?) {
        mFamilyMemberBean = familyMemberBean
    }
}
