/*
 * Startup screen that reads the whole Firebase Realtime Database root once and saves it as JSON
 * text in shared preferences under GO_SHARED_PREFERENCES_KEY, then hands over to MainActivity. A
 * failed read falls back to a copy saved earlier; with none saved it shows a snackbar whose action
 * retries the read.
 */
package jcp.gogogopromo.anime.renew

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.databinding.ActivitySplashBinding
import jcp.gogogopromo.anime.renew.util.GO_SHARED_PREFERENCES_KEY
import jcp.gogogopromo.anime.renew.util.PrivacyConsent
import jcp.gogogopromo.anime.renew.util.ViewUtils

import org.json.JSONObject

/**
 * Launcher: fetches the remote config, stores it for the injection modules, then opens
 * MainActivity. Without a network the config stored by an earlier start is used.
 */
class SplashActivity : AppCompatActivity() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before fetchConfig, because its callbacks read sharedPreferences
        // and the lateinit field throws if it is read before it is set.
        GoApp.appComponent.inject(this)
        // binding is set before the read starts because the failure path anchors its snackbar on
        // binding.root.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        PrivacyConsent().start(this)
        fetchConfig()
    }

    private fun fetchConfig() {
        FirebaseDatabase.getInstance().reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The root snapshot's value is cast to a map and serialized whole, so every
                // top-level node ends up in one stored string.
                val json = JSONObject(snapshot.value as Map<*, *>).toString()
                sharedPreferences.edit().putString(GO_SHARED_PREFERENCES_KEY, json).apply()
                startMain()
            }

            override fun onCancelled(error: DatabaseError) {
                if (sharedPreferences.contains(GO_SHARED_PREFERENCES_KEY)) {
                    startMain()
                } else {
                    ViewUtils.createSnackbar(binding.root, error.message) { fetchConfig() }.show()
                }
            }
        })
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish()
    }
}
