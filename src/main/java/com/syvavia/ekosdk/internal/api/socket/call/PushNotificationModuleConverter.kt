/*
 * Converts a socket response into an EkoPushNotificationModuleDto by deserializing its data
 * payload. It returns the result with no further mapping or storage.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto

internal class PushNotificationModuleConverter : ResponseConverter<EkoPushNotificationModuleDto> {

    override fun convert(response: SocketResponse): EkoPushNotificationModuleDto {
        return response.getData(EkoPushNotificationModuleDto::class.java)
    }

}
