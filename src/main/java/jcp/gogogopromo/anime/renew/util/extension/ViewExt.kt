/*
 * Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until it reaches an
 * AppCompatActivity; the application context, or an activity that is not an AppCompatActivity,
 * ends in null.
 */
package jcp.gogogopromo.anime.renew.util.extension

import android.content.ContextWrapper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

/** The activity a view's context wraps, or null when there is none. */
val View.parentActivity: AppCompatActivity?
    get() {
        var context = context
        // The loop stops at the first context that is not a wrapper, which ends every chain.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) return context
            context = context.baseContext
        }
        return null
    }
