/*
 * Turns a layout resource id, plus the tag on an inflated root view, into the matching
 * ViewDataBinding object, and maps tag strings and binding variable ids back to resource ids and
 * names. getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * index from 1 to 23. It then compares the root view's tag with the tag strings known for that
 * layout and builds the binding class that the tag names. Some layouts have screen variants that
 * share one resource id but carry different tags, so the tag, not the id, picks the class.
 * InnerLayoutIdLookup holds the reverse tag-to-id table for getLayoutId, and InnerBrLookup names
 * the binding variable ids.
 */
package jcp.gogogopromo.anime.renew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jcp.gogogopromo.anime.renew.databinding.ActivityPlayerBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ActivitySplashBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ActivityWebOldPlayerBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentEpisodeBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentEpisodeBindingSw600dpImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentEtcBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentHistoryBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentLinkBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentMylistBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentOnairBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentOnairChildBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentPackBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentRecentBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentSearchBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.FragmentSimpleBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemDropdownBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemEpisodeBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemEtcBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemEtcLogoBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemLinkBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemPackBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemPackBindingLongImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemPackBindingSw600dpImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemPackGridBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemPackSimpleBindingImpl;
import jcp.gogogopromo.anime.renew.databinding.ItemRecentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run densely from 1 to 23 and 0 is never used, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder treats 0 as a layout not handled here. A new layout needs the
   * next free number, an entry in the static block and a matching switch case.
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYWEBOLDPLAYER = 3;

  private static final int LAYOUT_FRAGMENTEPISODE = 4;

  private static final int LAYOUT_FRAGMENTETC = 5;

  private static final int LAYOUT_FRAGMENTHISTORY = 6;

  private static final int LAYOUT_FRAGMENTLINK = 7;

  private static final int LAYOUT_FRAGMENTMYLIST = 8;

  private static final int LAYOUT_FRAGMENTONAIR = 9;

  private static final int LAYOUT_FRAGMENTONAIRCHILD = 10;

  private static final int LAYOUT_FRAGMENTPACK = 11;

  private static final int LAYOUT_FRAGMENTRECENT = 12;

  private static final int LAYOUT_FRAGMENTSEARCH = 13;

  private static final int LAYOUT_FRAGMENTSIMPLE = 14;

  private static final int LAYOUT_ITEMDROPDOWN = 15;

  private static final int LAYOUT_ITEMEPISODE = 16;

  private static final int LAYOUT_ITEMETC = 17;

  private static final int LAYOUT_ITEMETCLOGO = 18;

  private static final int LAYOUT_ITEMLINK = 19;

  private static final int LAYOUT_ITEMPACK = 20;

  private static final int LAYOUT_ITEMPACKGRID = 21;

  private static final int LAYOUT_ITEMPACKSIMPLE = 22;

  private static final int LAYOUT_ITEMRECENT = 23;

  /**
   * Keys are layout resource ids from R.layout and values are the indexes above; the initial
   * capacity of 23 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout resource id is put once, including layouts with several tagged variants, since
    // the variant is resolved later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_old_player, LAYOUT_ACTIVITYWEBOLDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_etc, LAYOUT_FRAGMENTETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link, LAYOUT_FRAGMENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mylist, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onair, LAYOUT_FRAGMENTONAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onair_child, LAYOUT_FRAGMENTONAIRCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack, LAYOUT_FRAGMENTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple, LAYOUT_FRAGMENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_etc, LAYOUT_ITEMETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_etc_logo, LAYOUT_ITEMETCLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link, LAYOUT_ITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack, LAYOUT_ITEMPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack_grid, LAYOUT_ITEMPACKGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack_simple, LAYOUT_ITEMPACKSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent, LAYOUT_ITEMRECENT);
  }

  /**
   * Resolves a single-root layout: for an id in the table it either returns a new binding or
   * throws, and for any other id it returns null. Example: R.layout.item_recent looks up to 23,
   * and a root tagged "layout/item_recent_0" yields an ItemRecentBindingImpl built on the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, which fails the check below and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unrelated layouts are never required
      // to carry one.
      final Object tag = view.getTag();
      // For a known layout, a root with no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index stored in the table has a case here, and each case returns or throws, so the
      // final return null is reached only for ids not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYER: {
          // Tags are compared with equals on the exact string, so a tag from another layout or a
          // non-String tag object fails and leads to the exception.
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          // The message carries the received tag, which shows what layout was actually passed
          // under this id.
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBOLDPLAYER: {
          if ("layout/activity_web_old_player_0".equals(tag)) {
            return new ActivityWebOldPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_old_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODE: {
          // fragment_episode has two variants under one resource id: the "layout-sw600dp" tag
          // selects FragmentEpisodeBindingSw600dpImpl and the plain "layout" tag selects
          // FragmentEpisodeBindingImpl. Because each test is an exact match, the order of the two
          // checks does not change the outcome.
          if ("layout-sw600dp/fragment_episode_0".equals(tag)) {
            return new FragmentEpisodeBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_episode_0".equals(tag)) {
            return new FragmentEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTETC: {
          if ("layout/fragment_etc_0".equals(tag)) {
            return new FragmentEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINK: {
          if ("layout/fragment_link_0".equals(tag)) {
            return new FragmentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIST: {
          if ("layout/fragment_mylist_0".equals(tag)) {
            return new FragmentMylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIR: {
          if ("layout/fragment_onair_0".equals(tag)) {
            return new FragmentOnairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRCHILD: {
          if ("layout/fragment_onair_child_0".equals(tag)) {
            return new FragmentOnairChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACK: {
          if ("layout/fragment_pack_0".equals(tag)) {
            return new FragmentPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLE: {
          if ("layout/fragment_simple_0".equals(tag)) {
            return new FragmentSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWN: {
          if ("layout/item_dropdown_0".equals(tag)) {
            return new ItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new ItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMETC: {
          if ("layout/item_etc_0".equals(tag)) {
            return new ItemEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMETCLOGO: {
          if ("layout/item_etc_logo_0".equals(tag)) {
            return new ItemEtcLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_etc_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINK: {
          if ("layout/item_link_0".equals(tag)) {
            return new ItemLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACK: {
          // item_pack has three variants: "layout-long" builds ItemPackBindingLongImpl,
          // "layout-sw600dp" builds ItemPackBindingSw600dpImpl and "layout" builds
          // ItemPackBindingImpl. Any other tag throws below.
          if ("layout-long/item_pack_0".equals(tag)) {
            return new ItemPackBindingLongImpl(component, view);
          }
          if ("layout-sw600dp/item_pack_0".equals(tag)) {
            return new ItemPackBindingSw600dpImpl(component, view);
          }
          if ("layout/item_pack_0".equals(tag)) {
            return new ItemPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKGRID: {
          if ("layout/item_pack_grid_0".equals(tag)) {
            return new ItemPackGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pack_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKSIMPLE: {
          if ("layout/item_pack_simple_0".equals(tag)) {
            return new ItemPackSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pack_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENT: {
          if ("layout/item_recent_0".equals(tag)) {
            return new ItemRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null. For a known layout id, only the first
   * view's tag is checked, and a missing tag throws. No binding is ever built here, so every other
   * path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id, returning 0 for a null or
   * unknown tag. Example: "layout-long/item_pack_0", "layout-sw600dp/item_pack_0" and
   * "layout/item_pack_0" all return R.layout.item_pack.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all", 1 gives "model", and any other id
   * gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so it is sized for one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library mapper has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled on first access to sKeys rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Holds 26 tag keys: one per layout plus the extra variants, namely a second tag for
   * fragment_episode and two more for item_pack, so several keys map to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each tag key here must match exactly the string tested in getDataBinder for the same
      // layout, or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_old_player_0", R.layout.activity_web_old_player);
      sKeys.put("layout-sw600dp/fragment_episode_0", R.layout.fragment_episode);
      sKeys.put("layout/fragment_episode_0", R.layout.fragment_episode);
      sKeys.put("layout/fragment_etc_0", R.layout.fragment_etc);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_link_0", R.layout.fragment_link);
      sKeys.put("layout/fragment_mylist_0", R.layout.fragment_mylist);
      sKeys.put("layout/fragment_onair_0", R.layout.fragment_onair);
      sKeys.put("layout/fragment_onair_child_0", R.layout.fragment_onair_child);
      sKeys.put("layout/fragment_pack_0", R.layout.fragment_pack);
      sKeys.put("layout/fragment_recent_0", R.layout.fragment_recent);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_simple_0", R.layout.fragment_simple);
      sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
      sKeys.put("layout/item_episode_0", R.layout.item_episode);
      sKeys.put("layout/item_etc_0", R.layout.item_etc);
      sKeys.put("layout/item_etc_logo_0", R.layout.item_etc_logo);
      sKeys.put("layout/item_link_0", R.layout.item_link);
      sKeys.put("layout-long/item_pack_0", R.layout.item_pack);
      sKeys.put("layout-sw600dp/item_pack_0", R.layout.item_pack);
      sKeys.put("layout/item_pack_0", R.layout.item_pack);
      sKeys.put("layout/item_pack_grid_0", R.layout.item_pack_grid);
      sKeys.put("layout/item_pack_simple_0", R.layout.item_pack_simple);
      sKeys.put("layout/item_recent_0", R.layout.item_recent);
    }
  }
}
