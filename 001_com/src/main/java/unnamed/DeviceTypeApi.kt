/*
 * Retrofit service with one suspending POST to appliance/index/list that sends a caller-built body
 * and returns a nullable wrapped list of online device types.
 */
package unnamed

import com.syretro.nebula.devicemanager.data.model.DeviceTypeBeanOnline
import com.syretro.nebula.librarybase.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceTypeApi {

    @POST("appliance/index/list")
    suspend fun getDeviceTypes(@Body requestBody: RequestBody): BaseResult<List<DeviceTypeBeanOnline>>?

}
