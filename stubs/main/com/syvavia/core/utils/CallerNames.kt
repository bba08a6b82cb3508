// Stand-in for the com.syvavia.core utils library, which is not served: the caller-name helper
// that the SDK uses as a log tag.
@file:JvmName("CallerNames")

package com.syvavia.core.utils

/**
 * Returns "SimpleClassName.methodName" of the code that calls this function, read from the
 * current thread's stack.
 */
fun getCurrentClassAndMethodNames(): String {
    val trace = Thread.currentThread().stackTrace
    val index = trace.indexOfFirst { it.methodName == "getCurrentClassAndMethodNames" }
    val caller = trace.getOrNull(index + 1) ?: return "unknown"
    val className = caller.className.substringAfterLast('.')
    return "$className.${caller.methodName}"
}
