/*
 * Lists the class names of one package by looking in class-path directories, so that ARouter's
 * start can load its route tables from them.
 */
package com.syretro.nebula.app

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of ARouter.init under Robolectric: on a device ARouter finds its route tables by
 * scanning the installed APK's dex files; here they are found on the class path.
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            // Only file URLs, that is directories, are read, so classes inside jars are missed,
            // and subpackages are not walked. For example, com.alibaba.android.arouter.routes
            // gives names such as com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            val path = packageName.replace('.', '/')
            return ShadowClassUtils::class.java.classLoader!!.getResources(path).toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list()!!.filter { name -> name.endsWith(".class") } }
                .map { "$packageName.${it.removeSuffix(".class")}" }
                .toSet()
        }
    }
}
