package com.syvavia.ekosdk.internal.data.model

/**
 * Paging tokens of a reaction list response.
 */
class EkoReactionQueryToken : EkoQueryToken()
