/*
 * Checks that AppModule and SharedPreferencesModule turn the same JSON string, stored in shared
 * preferences under GO_SHARED_PREFERENCES_KEY, into equal Config and AppConfig values. Each test
 * writes the JSON first and only then calls the provider methods, so the modules read whatever the
 * test just stored. Flag maps resolve to a boolean by the app's version code, falling back to
 * "default". A stored recovery-code flag forces review mode off. Missing or malformed input must
 * give the no-argument Config and AppConfig.
 */
package jcp.gogogopromo.anime.renew.injection.module

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.GO_SHARED_PREFERENCES_KEY
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class ConfigModulesTest {
    /**
     * Both modules and prefs share this application, so a write through prefs is what the
     * providers read.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(GO_PREF, Context.MODE_PRIVATE)
    /**
     * Both modules get the same file name and key, so every test can hold them to identical
     * results.
     */
    private val appModule = AppModule(app, GO_PREF, GO_SHARED_PREFERENCES_KEY)
    private val vmModule = SharedPreferencesModule(app, GO_PREF, GO_SHARED_PREFERENCES_KEY)

    /**
     * commit writes synchronously, so the value is in place before the next provider call; the
     * returned boolean is ignored.
     */
    private fun store(json: String) = prefs.edit().putString(GO_SHARED_PREFERENCES_KEY, json).commit()

    // the app's version code here is 1
    private val root = """{"AndroidStoreRC":{"config":{"useragent":"UA","extra":1},"APPgg02":{
        "ads":["b0"],"isads":["i0"],"sagiNumbers":{"adISAdInterval":60},
        "flags":{"review":{"1":true,"default":false},"ad":{"default":true},"uad":{"1":false,"default":true}}}}}"""

    @Test
    fun flagsBecomeBooleansByVersionCodeThenDefault() {
        store(root)
        // The same assertions run on each module's AppConfig, so any drift between the two parsers
        // fails here.
        for (appConfig in listOf(appModule.provideRealtimeDatabaseAppConfig(), vmModule.provideRealtimeDatabaseAppConfig())) {
            assertTrue(appConfig.isReview)   // version-code key
            assertTrue(appConfig.isAd)       // "default" key
            assertFalse(appConfig.isUAd)     // version-code key wins over "default"
            assertFalse(appConfig.isSagi)    // no map
            assertFalse(appConfig.isJa)
            assertEquals(listOf("b0"), appConfig.shuffledAds)
            assertEquals(listOf("i0"), appConfig.shuffledIsAds)
            // The !! makes the test fail outright if sagiNumbers was not parsed, rather than
            // comparing against null.
            assertEquals(60, appConfig.sagiNumbers!!.adISAdInterval)
        }
        // useragent comes from the "config" object, not from the app block that holds the flags.
        assertEquals("UA", appModule.provideRealtimeDatabase().useragent)
        assertEquals("UA", vmModule.provideRealtimeDatabase().useragent)
    }

    @Test
    fun recoveryCodeEndsReviewMode() {
        store(root)
        // In root, review is true for version code 1, so the false results below can only come
        // from this flag; isAd staying true shows that only review is affected.
        prefs.edit().putBoolean(RECOVERY_CODE_ENTER, true).commit()
        assertFalse(appModule.provideRealtimeDatabaseAppConfig().isReview)
        assertFalse(vmModule.provideRealtimeDatabaseAppConfig().isReview)
        assertTrue(appModule.provideRealtimeDatabaseAppConfig().isAd)
    }

    @Test
    fun missingOrBrokenStoreGivesEmptyConfigs() {
        // Three inputs: null, which makes putString remove the key; unparsable text; and valid
        // JSON whose "config" is an array and whose "flags" is a string. Each must give the
        // defaults from both modules.
        for (json in listOf(null, "{broken", """{"AndroidStoreRC":{"config":[],"APPgg02":{"flags":"x"}}}""")) {
            prefs.edit().putString(GO_SHARED_PREFERENCES_KEY, json).commit()
            assertEquals(Config(), appModule.provideRealtimeDatabase())
            assertEquals(AppConfig(), appModule.provideRealtimeDatabaseAppConfig())
            assertEquals(Config(), vmModule.provideRealtimeDatabase())
            assertEquals(AppConfig(), vmModule.provideRealtimeDatabaseAppConfig())
        }
    }
}
