package com.syretro.nebula.lib;

import java.util.Set;

/**
 * 描述:设备list 的 所有实现接口
 */

public interface AbstractDeviceList {

    /**
     * Raw Class elements; being a Set, each class appears at most once.
     */
    Set<Class> getAllClasses();
}
