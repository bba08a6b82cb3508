/*
 * Names the table used by the community category token's Room entity annotation.
 */
@file:JvmName("EkoCommunityCategoryQueryTokenKt")

package com.syvavia.ekosdk.internal.data.model

const val COMMUNITY_CATEGORY_QUERY_TOKEN_TABLE_NAME = "community_category_query_token"
