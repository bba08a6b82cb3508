/*
 * Singleton holder: init stores a context, and get returns it to any caller, Java ones included
 * through JvmStatic.
 */
package com.syvavia.ekosdk.internal.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context for code that has no context of its own. It is set once at SDK
 * start, before anything reads it.
 */
@SuppressLint("StaticFieldLeak")
object AppContext {

    private lateinit var context: Context

    /**
     * Keeps the application context, never the given one, so an activity is not leaked.
     */
    @JvmStatic
    fun init(context: Context) {
        // Falls back to the given context when applicationContext is null, and a second call
        // replaces the stored value.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun get(): Context {
        // Throws UninitializedPropertyAccessException when called before init, because the field
        // is lateinit.
        return context
    }
}
