/*
 * Keeps a family's member list in step between a remote family service and a local database DAO.
 * Each network method builds a TreeMap of string fields, turns it into a request body and hands
 * the call to HttpRequest with a success lambda and an error lambda. Results reach the caller
 * through its result callback, not a return value. The service proxy is built lazily under a mutex
 * from the first IRetrofitClientSpi that ServiceLoader finds, and then reused. The DAO is fetched
 * once when the object initializes, and the local methods hand their work straight to it.
 */
package com.syretro.nebula.family.repository

import androidx.lifecycle.LiveData
import com.syretro.nebula.family.api.FamilyMemberService
import com.syretro.nebula.family.bean.CountryCodeData
import com.syretro.nebula.family.bean.FamilyDetailData
import com.syretro.nebula.family.bean.FamilyMemberBean
import com.syretro.nebula.family.db.DBUtils
import com.syretro.nebula.family.db.dao.FamilyMemberDao
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.interfaces.common.IRetrofitClientSpi
import com.syretro.nebula.librarybase.net.HttpRequest
import com.syretro.nebula.librarybase.net.ResponseThrowable
import com.syretro.nebula.librarybase.net.getRequestBody
import java.util.ServiceLoader
import java.util.TreeMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FamilyMemberRepository {


    /**
     * Set once in init; every local method reaches it through ?., so if it were null those calls
     * would do nothing or return null.
     */
    private var mFamilyMemberDao: FamilyMemberDao? = null
    /**
     * Written only inside the mutex in getFamilyMemberService, so concurrent first calls create a
     * single proxy.
     */
    private var mClient: FamilyMemberService? = null

    //获取家庭相关服务接口协程
    private suspend fun getFamilyMemberService(): FamilyMemberService =
        mMutex.withLock {
            // The null check sits inside the lock, so a second caller that waited on the mutex
            // finds the proxy already built.
            if (mClient == null) {
                val serviceLoader =
                    ServiceLoader.load(IRetrofitClientSpi::class.java)
                // first() throws if no provider is registered, and the !! below throws if
                // getRetrofit returns null; either exception reaches the caller and leaves mClient
                // null, so the next call tries again.
                val retrofitClientSpi: IRetrofitClientSpi = serviceLoader.first()
                mClient = retrofitClientSpi.getRetrofit()!!.create(FamilyMemberService::class.java)
            }
            mClient!!
        }
    /**
     * Declared after the function that uses it, which is fine because it is initialized with the
     * object, before any caller can reach getFamilyMemberService.
     */
    private val mMutex = Mutex()


    init {
        // Runs on first access to the object, so CommonApplication.application must already be set
        // by then.
        mFamilyMemberDao = DBUtils.getDatabase(CommonApplication.application)
            .FamilyMemberDao()
    }

    suspend fun searchMemberByMobileOrMail(
        familyId: Long,
        type: Int,
        mobileOrEmail: String?,
        memberRole: Int,
        result: ((Int, FamilyMemberBean?) -> Unit)
    ) {
        // familyId and memberRole are not sent; they only fill the returned bean, with memberRole
        // going into memberRule. Success reports 1 with a bean, or 1 with null when the server
        // returns no user; failure reports the error code with null.
        HttpRequest(
            {
                // TreeMap orders the body fields by key. A null mobileOrEmail is left out.
                val map = TreeMap<String, String>().apply {
                    this["type"] = type.toString()
                    mobileOrEmail?.let { this["mobileOrEmail"] = it }
                }
                this@FamilyMemberRepository.getFamilyMemberService().searchMemberInfo(map.getRequestBody(false))
            },
            { data: FamilyDetailData.User? ->
                data?.let {
                    FamilyMemberBean().apply {
                        this.familyId = familyId
                        this.memberId = it.userId
                        this.memberRule = memberRole
                        this.memberIcon = it.headurl
                        this.memberName = it.nick
                        // Invoked inside apply, so the callback gets the bean only after all its
                        // fields are set.
                        result.invoke(1, this)
                    }
                } ?: result.invoke(1, null)
            },
            { error: ResponseThrowable ->
                result.invoke(error.code, null)
                // The callback runs before the log line, so the caller is told first.
                LogUtil.e("addFamily error : ${error.code},${error.errMsg}")
            }
        )

    }

    /**
     * A non-null Boolean from the server is passed through and a null body counts as true. Any
     * ResponseThrowable becomes false, so the caller never sees its error code.
     */
    suspend fun modifyMemberRule(familyId: Long, userId: Long, userRole: Int, result: ((Boolean) -> Unit)) {
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    this["familyId"] = familyId.toString()
                    this["userId"] = userId.toString()
                    this["userRole"] = userRole.toString()
                }
                this@FamilyMemberRepository.getFamilyMemberService().modifyMemberRole(map.getRequestBody(false))
            },
            { data: Boolean? ->
                data?.let {
                    result.invoke(it)
                } ?: result.invoke(true)
            },
            { _: ResponseThrowable ->
                result.invoke(false)
            }
        )
    }

    /**
     * Network delete with the same Boolean rules as modifyMemberRule; the overload taking a
     * FamilyMemberBean removes the row only from the local database.
     */
    suspend fun deleteFamilyMember(familyId: Long, userId: Long, result: ((Boolean) -> Unit)) {
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    this["familyId"] = familyId.toString()
                    this["userId"] = userId.toString()
                }
                this@FamilyMemberRepository.getFamilyMemberService().deleteMember(map.getRequestBody(false))
            },
            { data: Boolean? ->
                data?.let {
                    result.invoke(it)
                } ?: result.invoke(true)
            },
            { _: ResponseThrowable ->
                result.invoke(false)
            }
        )
    }

    /**
     * Success reports 1 whatever the body holds; failure reports the ResponseThrowable's code.
     */
    suspend fun inviteFamilyMember(familyId: Long, userId: Long, userRole: Int, result: ((Int) -> Unit)) {
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    this["familyId"] = familyId.toString()
                    this["userId"] = userId.toString()
                    this["userRole"] = userRole.toString()
                }
                this@FamilyMemberRepository.getFamilyMemberService().inviteFamilyMember(map.getRequestBody(false))
            },
            { _: Boolean? ->
                result.invoke(1)
            },
            { error: ResponseThrowable ->
                result.invoke(error.code)
            }
        )
    }

    /**
     * Same reporting as inviteFamilyMember: 1 on success, the error code on failure.
     */
    suspend fun cancelInviteFamilyMember(familyId: Long, userId: Long, result: ((Int) -> Unit)) {
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    this["familyId"] = familyId.toString()
                    this["userId"] = userId.toString()
                }
                this@FamilyMemberRepository.getFamilyMemberService().cancelInviteFamilyMember(map.getRequestBody(false))
            },
            { _: Boolean? ->
                result.invoke(1)
            },
            { error: ResponseThrowable ->
                result.invoke(error.code)
            }
        )
    }


    /**
     * Null ids are left out of the body.
     */
    suspend fun agreeInvitation(familyId: Long?, messageId: Long?, result: ((Int) -> Unit)) {
        // For example, familyId = 5 and messageId = null sends a body holding only familyId.
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    familyId?.let { this["familyId"] = it.toString() }
                    messageId?.let { this["messageId"] = it.toString() }
                }
                this@FamilyMemberRepository.getFamilyMemberService().agreeInvitation(map.getRequestBody(false))
            },
            { _: Boolean? ->
                result.invoke(1)
            },
            { error: ResponseThrowable ->
                result.invoke(error.code)
            }
        )
    }


    /**
     * Each of the three ids is sent only when non-null, and success reports 1 no matter what the
     * body holds.
     */
    suspend fun refuseInvitation(familyId: Long?, invitationUserId : Long?, messageId: Long?, result: ((Int) -> Unit)) {
        HttpRequest(
            {
                val map = TreeMap<String, String>().apply {
                    familyId?.let { this["familyId"] = it.toString() }
                    invitationUserId?.let { this["invitationUserId"] = it.toString() }
                    messageId?.let { this["messageId"] = it.toString() }
                }
                this@FamilyMemberRepository.getFamilyMemberService().refuseInvitation(map.getRequestBody(false))
            },
            { _: Boolean? ->
                result.invoke(1)
            },
            { error: ResponseThrowable ->
                result.invoke(error.code)
            }
        )
    }


    /**
     * Unlike the other network calls, this one skips HttpRequest and returns its result directly.
     * Any Exception, including one thrown while building the service, is logged and turns into
     * null.
     */
    suspend fun getCountryCode(): CountryCodeData? {
        return try {
            getFamilyMemberService().searchCountryCode()
        } catch (e: Exception) {
            LogUtil.w("getCountryCode,${e}")
            null
        }
    }

    //all member
    suspend fun getAllByIdLD(familyId: Long): LiveData<MutableList<FamilyMemberBean>>? {
        // Returns the DAO's LiveData for the family; it is null only when the DAO is null.
        return mFamilyMemberDao?.queryAllByIdLD(familyId)
    }

    /**
     * Not a suspend function, so the DAO query runs on whichever thread calls it.
     */
    fun getAllById(familyId: Long): MutableList<FamilyMemberBean>? {
        return mFamilyMemberDao?.queryAllById(familyId)
    }

    //insert
    fun insertFamilyMember(familyMemberBean: FamilyMemberBean) {
        // Hands the bean to the DAO; how a duplicate key is handled is up to the DAO's insert.
        mFamilyMemberDao?.insertMember(familyMemberBean)
    }

    //delete
    suspend fun deleteFamilyMember(familyMemberBean: FamilyMemberBean) {
        mFamilyMemberDao?.deleteMember(familyMemberBean)

    }

    /**
     * Deletes the whole list in one DAO call; it is the batch form of the single-bean local
     * delete.
     */
    fun deleteFamilyMembers(familyMembers: MutableList<FamilyMemberBean>) {
        mFamilyMemberDao?.deleteMembers(familyMembers)

    }

    //update
    suspend fun updateFamilyMember(familyMemberBean: FamilyMemberBean) {
        // The DAO matches the row to update from the bean it is given.
        mFamilyMemberDao?.updateMember(familyMemberBean)
    }

    //single member
    suspend fun getSingleMember(familyId: Long, userId: Long): FamilyMemberBean? {
        // Returns null either when the DAO is null or when the DAO finds no member for this family
        // and user pair.
        return mFamilyMemberDao?.querySingleMember(familyId, userId)
    }

    /**
     * Returns an observable version of getSingleMember for the same family and user pair.
     */
    suspend fun getSingleMemberLD(familyId: Long, userId: Long): LiveData<FamilyMemberBean>? {
        return mFamilyMemberDao?.querySingleMemberLD(familyId, userId)
    }
}
