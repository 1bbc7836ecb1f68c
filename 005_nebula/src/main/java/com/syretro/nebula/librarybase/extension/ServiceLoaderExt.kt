package com.syretro.nebula.librarybase.extension

import java.util.ServiceLoader

object ServiceLoaderExt {
    fun <S> loadFirstClass(service: Class<S>): S? {
        val serviceLoader = ServiceLoader.load(service)

        // Returns the first registered implementation, or null when none is found
        if (serviceLoader.iterator().hasNext()) {
            // ServiceLoader caches loaded providers, so this fresh iterator returns the provider
            // that hasNext found.
            return serviceLoader.iterator().next()
        }
        return null
    }
}
