/*
 * Base paged-list adapter that, at construction, reaches into PagedListAdapter's private differ by
 * reflection and replaces the executor it uses to deliver diff results on the main thread. The
 * replacement posts each command to a main-looper Handler that createAsync makes asynchronous
 * where possible, so those messages are not held behind synchronization barriers. Subclasses only
 * pass a DiffUtil.ItemCallback. Every reflection failure is printed and leaves the library's own
 * executor in place.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

/**
 *
 *
 * AmityPagedListAdapter extends the functionality of {@link PagedListAdapter}.
 *
 * DO NOT use this adapter directly, Amity SDK will provide its built-in adapters for this model for customization and extension.
 *
 */
abstract class AmityPagedListAdapter<T : Any, VM : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>) :
        PagedListAdapter<T, VM>(diffCallback) {

    /**
     * Replaces the differ's main thread executor with one that posts
     * to an asynchronous handler on the main looper
     *
     * @see AsyncPagedListDiffer.AsyncPagedListDiffer
     */
    init {
        // The init runs after PagedListAdapter's constructor, so mDiffer already holds a differ
        // whose executor can be replaced before any list is submitted.
        try {
            // Access the adapter's AsyncPagedListDiffer and its main thread executor field
            val mDiffer = PagedListAdapter::class.java.getDeclaredField("mDiffer")
            val mMainThreadExecutorField =
                AsyncPagedListDiffer::class.java.getDeclaredField("mMainThreadExecutor")

            mDiffer.isAccessible = true
            mMainThreadExecutorField.isAccessible = true

            val differInstance = mDiffer.get(this) as AsyncPagedListDiffer<*>

            mMainThreadExecutorField.set(differInstance, object : Executor {
                val handler: Handler

                init {
                    val looper = Looper.getMainLooper()
                    // Built once per adapter when the executor object is created. An exception
                    // escaping createAsync aborts the swap and lands in the outer catch.
                    handler = createAsync(looper)
                }

                override fun execute(command: Runnable) {
                    try {
                        handler.post(command::run)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createAsync(looper: Looper): Handler {
        // API 28 and later expose Handler.createAsync publicly. Versions 16 to 27 reach the
        // non-public three-argument constructor with a null callback and async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper)
        }
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                return Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                ignored.printStackTrace()
            } catch (ignored: IllegalAccessException) {
                ignored.printStackTrace()
            } catch (ignored: InstantiationException) {
                ignored.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                return Handler(looper)
            }

        }
        // Reached below API 16 or after a caught reflection failure. This Handler posts ordinary
        // synchronous messages.
        return Handler(looper)
    }
}
