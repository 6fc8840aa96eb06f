/*
 * Contract for a component offered a back press, answering with a Boolean.
 */
package jcp.gogogopromo.anime.renew

interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
