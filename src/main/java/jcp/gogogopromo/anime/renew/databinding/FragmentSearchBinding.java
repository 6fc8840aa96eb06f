/*
 * Declares the search screen's views, exposed as final fields, and the static ways to create or
 * attach the binding. Each inflate and bind overload hands off to ViewDataBinding with
 * R.layout.fragment_search and casts the result to this type. setModel is left to the subclass.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel;

/**
 * Binding for fragment_search with one layout variable, model, of type SearchPagedViewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final ConstraintLayout adWrap;

  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final RecyclerView defaultList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @Bindable
  protected SearchPagedViewModel mModel;

  /**
   * The subclass passes its count of observed fields and its views, already looked up and cast, in
   * this order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      RecyclerView defaultList, RecyclerView list, TextView nodata, ImageView searchCloseBtn,
      ConstraintLayout searchContainer, ImageView searchIcon, AutoCompleteTextView searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.defaultList = defaultList;
    this.list = list;
    this.nodata = nodata;
    this.searchCloseBtn = searchCloseBtn;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable SearchPagedViewModel model);

  @Nullable
  public SearchPagedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, is passed along with attachToRoot. When attachToRoot is false,
    // LayoutInflater uses the parent only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object. It is passed on unchanged to the inflated binding.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
