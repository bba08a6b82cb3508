/*
 * RxJava Function that maps a video to its list of resolutions, returning whatever the video's
 * resolutions property gives.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.syvavia.ekosdk.AmityVideoResolution
import io.reactivex.functions.Function

internal object VideoResolutionsMapper : Function<AmityVideo, List<AmityVideoResolution>> {
    override fun apply(it: AmityVideo): List<AmityVideoResolution> {
        return it.resolutions
    }
}
