/*
 * Follows one pack through my list. The list starts empty; the pack is then added from its page,
 * reached through the first on-air day. The test then opens the pack from my list and removes it
 * there. Its row stays until a pull-to-refresh reloads the list. Views are reached through the
 * data binding of the fragment on screen. That binding is fetched again after every navigation,
 * because the fragment's view is rebuilt each time.
 */
package jcp.gogogopromo.anime.renew.ui.mylist

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.FragmentMylistBinding
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.onairDay
import jcp.gogogopromo.anime.renew.pullToRefresh
import jcp.gogogopromo.anime.renew.shown
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tapRow
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragment
import jcp.gogogopromo.anime.renew.waitFor
import localserver.LocalServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class MylistFragmentTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPackAddedOnItsPageIsInMylistUntilRemoved() {
        storeConfig(server)
        val main = launchMain()
        shown<OnairFragment>(main).requireView().findViewById<View>(R.id.mylist_button).performClick()
        // A var, because the binding has to be fetched again each time the my-list screen comes
        // back.
        var mylist = DataBindingUtil.getBinding<FragmentMylistBinding>(shown<MylistFragment>(main).requireView())!!
        // The empty state shows the no-data view and hides the list entirely.
        waitFor { mylist.nodata.visibility == View.VISIBLE && mylist.list.visibility == View.GONE }

        mylist.onairButton.performClick()
        // Opens Harbor Lights from the first day page of the on-air screen.
        tapRow(onairDay(main, 0), R.id.pack_title, "Harbor Lights")
        var toggle: Button = shown<EpisodeFragment>(main).binding.mylist
        // Waiting for the label means the pack's stored my-list state has been shown before the
        // click toggles it.
        waitFor { toggle.text == "Add to my list" }
        toggle.performClick()
        // The selected flag changes together with the label.
        waitFor { toggle.text == "Remove from my list" && toggle.isSelected }

        main.onBackPressed()
        shown<OnairFragment>(main).requireView().findViewById<View>(R.id.mylist_button).performClick()
        mylist = DataBindingUtil.getBinding<FragmentMylistBinding>(shown<MylistFragment>(main).requireView())!!
        // Now the list has the added pack as a row.
        waitFor { mylist.list.childCount > 0 }
        tapRow(mylist.list, R.id.pack_title, "Harbor Lights")
        toggle = shown<EpisodeFragment>(main).binding.mylist
        waitFor { toggle.text == "Remove from my list" }
        toggle.performClick()
        // Removed again: the label and the selected flag both go back.
        waitFor { toggle.text == "Add to my list" && !toggle.isSelected }

        main.onBackPressed()
        mylist = DataBindingUtil.getBinding<FragmentMylistBinding>(shown<MylistFragment>(main).requireView())!!
        waitFor { mylist.list.childCount > 0 } // the rows stay until the list is refreshed
        // Only this reload drops the removed pack. The empty state returns once the spinner has
        // stopped.
        pullToRefresh(mylist.swipeRefresh)
        waitFor { mylist.nodata.visibility == View.VISIBLE && !mylist.swipeRefresh.isRefreshing }
    }
}
