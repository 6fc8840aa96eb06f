/*
 * Shared constants: SharedPreferences file and key names, page and break sizes for episode,
 * recent, search and my-list lists, the API base URL, and keys for ad click, request, hiding and
 * show-count state.
 */
package jcp.gogogopromo.anime.renew.util

const val GO_PREF = "GO_PREF"

const val RECOVERY_CODE_ENTER = "RECOVERY_CODE_ENTER"

/**
 * Holds the first marketing check time in epoch milliseconds, written by
 * DialogUtils.isShowMarketingDialog; 0 means not yet recorded.
 */
const val MARKETING_CHECK_INSTALLED_TIME = "MARKETING_CHECK_INSTALLED_TIME"

const val EPISODE_PAGE_SIZE = 1200

const val RECENT_PAGE_SIZE = 100

const val SEARCH_PAGE_SIZE = 100

const val MYLIST_PAGE_SIZE = 48

const val SEARCH_HISTORY = "SEARCH_HISTORY"

const val EPISODE_BREAK_SIZE = 100

const val GO_SHARED_PREFERENCES_KEY = "realtimeDatabase"

const val GO_BASE_URL = "http://base-api.example"

const val AD_CLICK_NUMBER = "AD_CLICK_NUMBER"

const val AD_INDEX = "AD_INDEX"

const val IS_AD_INDEX = "IS_AD_INDEX"

const val SAGI_INDEX = "SAGI_INDEX"

const val ISAD_CLICK_TIME = "ISAD_CLICK_TIME"

const val AD_CLICK_TIME = "AD_CLICK_TIME"

const val AD_PRE_REQUEST_TIME = "AD_PRE_REQUEST_TIME"

const val AD_HIDDEN_BEGIN_TIME = "AD_HIDDEN_BEGIN_TIME"

const val AD_FIRST_HIDDEN_BEGIN_TIME = "AD_FIRST_HIDDEN_BEGIN_TIME"

const val OPEN_AD_HIDDEN_BEGIN_TIME = "OPEN_AD_HIDDEN_BEGIN_TIME"

const val OPEN_AD_SHOW_COUNT = "OPEN_AD_SHOW_COUNT"
