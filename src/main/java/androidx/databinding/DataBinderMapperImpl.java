/*
 * Adds the app's mapper to the merged mapper when constructed, so binding lookups for the app's
 * layouts are answered through this class.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (its static initializer does
 * `new androidx.databinding.DataBinderMapperImpl()`); it merges the app's mapper, which in turn
 * names the base adapters' mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jcp.gogogopromo.anime.renew.DataBinderMapperImpl());
  }
}
