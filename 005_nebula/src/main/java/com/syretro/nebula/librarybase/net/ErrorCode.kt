package com.syretro.nebula.librarybase.net

//非标准返回
object ErrorCode {
    //请求错误(没返回正常的网络代码)
    val REQUEST_ERROR = 1000001
    //网络错误
    val NET_ERROR = 1000002
}
