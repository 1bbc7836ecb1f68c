/*
 * Adds the three modules' mappers once, at construction; binding lookups then go through
 * MergedDataBinderMapper across all of them.
 */
package androidx.databinding;

/**
 * The app's mapper, in the form the data-binding compiler writes it: it merges the parts' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syretro.nebula.main.devicesmanager.DataBinderMapperImpl());
    addMapper(new com.syretro.nebula.family.DataBinderMapperImpl());
    addMapper(new com.syretro.nebula.devicemanager.ui.DataBinderMapperImpl());
  }
}
