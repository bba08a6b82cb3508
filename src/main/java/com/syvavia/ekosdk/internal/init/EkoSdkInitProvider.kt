/*
 * Runs SDK startup when this provider is created and records completion in a process-wide flag
 * that isInitialized reads.
 */
package com.syvavia.ekosdk.internal.init

import com.syvavia.core.init.BaseInitProvider

import java.util.concurrent.atomic.AtomicBoolean

internal class EkoSdkInitProvider : BaseInitProvider() {

    companion object {
        private val isInitialized = AtomicBoolean(false)

        fun isInitialized() = isInitialized.get()
    }

    override fun onCreate(): Boolean {
        AmityCoreSDKInitializer.init(context!!)
        // The flag is set only after init returns, so it stays false if init throws.
        isInitialized.set(true)
        return true
    }
}
