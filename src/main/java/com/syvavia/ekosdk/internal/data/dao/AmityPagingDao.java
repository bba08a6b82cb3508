package com.syvavia.ekosdk.internal.data.dao;

/**
 * Marks a DAO whose T rows are also paged through amity_paging_id: its "latest" queries skip the
 * ids already stored there for a query's hash and nonce. It declares no methods, so the Room
 * implementations of these DAOs have nothing to add for it; the paging SQL itself comes from
 * co.amity.rxremotemediator.AmityPagingDao, which the paging DAOs implement.
 */
public interface AmityPagingDao<T> {
}
