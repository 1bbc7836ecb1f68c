/*
 * A Glide bitmap transformation that center-crops to the requested size and then rounds the
 * corners by a fixed radius. The radius feeds the cache key, equals and hashCode, so instances
 * with equal radii share cached results.
 */
package com.syretro.nebula.librarybase.widget

import android.graphics.Bitmap

import androidx.annotation.Keep

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * 先居中裁剪再圆角处理的图片变换
 */
@Keep
class RoundedCornerCenterCrop constructor(val radius:Int=0) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}:$radius".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornerCenterCrop && other.radius == radius

    override fun hashCode(): Int = 31 * javaClass.name.hashCode() + radius

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping first means the corners are rounded on the final box; for example, a 400x200
        // image requested at 100x100 becomes a centered square with rounded corners.
        var source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        source = TransformationUtils.roundedCorners(pool, source, radius)
        return source
    }
}
