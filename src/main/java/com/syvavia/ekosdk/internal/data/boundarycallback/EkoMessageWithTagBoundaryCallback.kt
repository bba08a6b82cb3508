/*
 * Holds the tag filters and page size for message boundary callbacks, which also observe the
 * completable page queries they start.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.CompletableObserver

abstract class EkoMessageWithTagBoundaryCallback(val includingTags: AmityTags, val excludingTags: AmityTags, val pageSize: Int) : PagedList.BoundaryCallback<AmityMessage>(), CompletableObserver
