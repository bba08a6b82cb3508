package com.elvivik.socialcloud.sdk.core.user

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.GetUserNotificationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.UpdateUserNotificationUseCase
import io.reactivex.Completable
import io.reactivex.Single

class AmityUserNotification {

    /**
     * Enable or disable notification.
     *
     * @param allowed pass `true` to enable notification. Pass `false` to disable notification
     * @return A `Completable`
     */
    @Deprecated(
        message = "This method is deprecated",
        replaceWith = ReplaceWith("enable() or disable()"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Passes no module modifiers, so only the global flag changes.
     */
    fun setAllowed(allowed: Boolean): Completable {
        return UpdateUserNotificationUseCase().execute(allowed).toV2()
    }

    /**
     * Get notification setting.
     *
     * @return A `Single` of `<Boolean>`. The boolean will be `true` if user has turned on notification.
     * Otherwise the boolean will be `false`.
     */
    @Deprecated(
        message = "This method is deprecated",
        replaceWith = ReplaceWith("getSettings()"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Reduces the full settings to the global flag alone; per-module state is dropped.
     */
    fun isAllowed(): Single<Boolean> {
        return GetUserNotificationUseCase().execute()
            .map { it.isEnabled() }
            .toV2()
    }

    /**
     * Enable notification.
     *
     * @param moduleModifiers optional args that can be used for module-specific changes.
     */
    fun enable(moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null): Completable {
        // A null moduleModifiers sends only the global flag; each modifier adjusts a single
        // module.
        return UpdateUserNotificationUseCase().execute(true, moduleModifiers)
            .toV2()
    }

    /**
     * Disable notification.
     */
    fun disable(): Completable {
        // Disabling takes no modifiers, so the global flag is turned off without module-specific
        // changes.
        return UpdateUserNotificationUseCase().execute(false)
            .toV2()
    }

    /**
     * Get user's notification settings.
     */
    fun getSettings(): Single<AmityUserNotificationSettings> {
        return GetUserNotificationUseCase().execute()
            .toV2()
    }
}
