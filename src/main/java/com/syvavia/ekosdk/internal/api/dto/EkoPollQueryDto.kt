/*
 * Wraps a poll query response as two lists, polls and users, each empty by default.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

class EkoPollQueryDto {
    @SerializedName("polls")
    var polls: List<EkoPollDto> = emptyList()

    /**
     * Reached only through getUsers and setUsers.
     */
    @SerializedName("users")
    private var users: List<EkoUserDto> = emptyList()

    fun getUsers(): List<EkoUserDto> {
        return users
    }

    fun setUsers(users: List<EkoUserDto>) {
        this.users = users
    }
}
