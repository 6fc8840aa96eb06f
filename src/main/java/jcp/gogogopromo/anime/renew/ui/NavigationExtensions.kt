/*
 * Wires a bottom navigation bar to several navigation graphs so that each tab keeps its own back
 * stack. Hosts are found again by tag after re-creation, or else created and committed at once. A
 * map from graph id to host lets selections, reselections and deep links reach their host. The
 * returned LiveData is updated each time a different host is shown.
 */
package jcp.gogogopromo.anime.renew.ui

import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph in [containerId], each keeping its own back stack; the one for
 * the selected item is attached, the others detached. Each graph's id is its menu item's id.
 * Selecting a tab swaps the host, reselecting it pops back to the graph's start. Returns the
 * selected tab's controller.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = navGraphIds.mapIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                // commitNow makes the host's NavController and graph ready before graph.id is read
                // below.
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        // Keyed by graph id, which must equal the menu item's id; show ignores an item that
        // matches no graph, and the selection listener refuses it.
        host.navController.graph.id to host
    }.toMap()

    fun show(itemId: Int) {
        val selected = hosts[itemId] ?: return
        fragmentManager.beginTransaction().apply {
            // Detaching the others in the same transaction leaves only one host's views in place,
            // while the detached hosts keep their fragment state and back stacks.
            hosts.values.filter { it != selected }.forEach { detach(it) }
            attach(selected)
            // Making it primary sends system back presses to this host's back stack.
            setPrimaryNavigationFragment(selected)
            setReorderingAllowed(true)
        }.commitNow()
        selectedNavController.value = selected.navController
    }
    // Runs before the listeners are set and shows the tab the bar already has selected.
    show(selectedItemId)

    // Refuses a selection once state is saved, because commitNow would throw then; returning false
    // leaves the old tab shown.
    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved || hosts[item.itemId] == null) {
            false
        } else {
            show(item.itemId)
            true
        }
    }
    // Popping to the start destination without inclusive keeps the start screen and removes
    // everything above it.
    setOnNavigationItemReselectedListener { item ->
        hosts[item.itemId]?.navController?.let { it.popBackStack(it.graph.startDestination, false) }
    }

    // Each host's NavController follows a deep link in the activity's intent itself; the tab
    // holding it is selected.
    intent.data?.let { uri ->
        hosts.entries.firstOrNull { it.value.navController.graph.hasDeepLink(uri) }
            ?.let { selectedItemId = it.key }
    }
    // Setting selectedItemId above runs the selection listener, so a deep-linked tab is already
    // shown and posted here.
    return selectedNavController
}
