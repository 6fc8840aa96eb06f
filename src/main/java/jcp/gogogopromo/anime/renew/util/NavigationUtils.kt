/*
 * Builds the NavOptions animations: a new screen slides in from the right while the old one fades
 * out, and on back the top screen slides out right.
 */
package jcp.gogogopromo.anime.renew.util

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import jcp.gogogopromo.anime.renew.R

class NavigationUtils {

    companion object {
        fun options(): NavOptions {
            return navOptions {
                anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.fade_out
                    popEnter = R.anim.fade_none
                    popExit = R.anim.slide_out_right
                }
            }
        }
    }

}
