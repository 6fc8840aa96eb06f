/*
 * Feeds the weekday pager. Each page is a new OnairChildFragment for that day's pack list, titled
 * by the matching textArray entry, and the size of data sets the page count. fragmentManager is
 * public so the host can detect an adapter tied to an old manager.
 */
package jcp.gogogopromo.anime.renew.ui.onair

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildFragment

class OnairFragmentStatePagerAdapter(val fragmentManager: FragmentManager,
                                     private val data: List<List<Pack>>,
                                     private val textArray: Array<CharSequence>) :
  FragmentStatePagerAdapter(fragmentManager) {

  override fun getItem(position: Int): Fragment =
      OnairChildFragment.create(data[position])

  override fun getCount(): Int = data.size

  override fun getPageTitle(position: Int): CharSequence? = textArray[position]

  /**
   * POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged instead of
   * keeping the existing ones.
   */
  override fun getItemPosition(obj: Any): Int {
    return PagerAdapter.POSITION_NONE
  }
}
