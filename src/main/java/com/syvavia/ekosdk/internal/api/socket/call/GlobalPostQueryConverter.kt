/*
 * Deserializes a global feed page, then rebuilds the cached order before mapping posts and users.
 * A first page clears the global post table, and each post gets a rank above the current highest.
 * Clearing runs before ranking, so highestRank is read after the delete and the new rows survive.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPostAndUserMapper
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.GlobalPostEntity

internal class GlobalPostQueryConverter : ResponseConverter<EkoPostQueryDto> {
    override fun convert(response: SocketResponse): EkoPostQueryDto {
        val postQueryDto = response.getData(EkoPostQueryDto::class.java)
        invalidateCache(postQueryDto)
        assignRank(postQueryDto)
        EkoPostAndUserMapper.MAPPER.map(postQueryDto)
        return postQueryDto
    }

    private fun invalidateCache(dto: EkoPostQueryDto) {
        // A page with no previous cursor is the first one. Later pages keep the existing rows, so
        // their ranks continue after the earlier pages.
        val isFirstPage = dto.paging.previous == null
        if (isFirstPage) {
            val globalPostDao = UserDatabase.get().globalPostDao()
            globalPostDao.deleteAll()
        }
    }

    private fun assignRank(dto: EkoPostQueryDto) {
        val globalPostDao = UserDatabase.get().globalPostDao()
        val highestRank = globalPostDao.highestRank
        var rank = highestRank
        val globalPostEntities = mutableListOf<GlobalPostEntity>()
        dto.posts.forEach { postDto ->
            val globalPostEntity = GlobalPostEntity().apply {
                this.postId = postDto.postId
                // Pre-increment starts one past the stored maximum. With highestRank 7 and three
                // posts, the ranks are 8, 9 and 10, in response order.
                this.rank = ++rank
                pageNumber = 1
            }
            globalPostEntities.add(globalPostEntity)
        }

        globalPostDao.insert(globalPostEntities)
    }
}
