package com.elvivik.socialcloud.sdk.chat.message

/**
 * Edit entry point of a custom message, scoped to [messageId].
 */
class AmityCustomTextMessageEditOption internal constructor(internal val messageId: String)
