/*
 * Stores a batch of poll DTOs in the user database, converting them with EkoPollMapper and writing
 * through the poll DAO.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.data.UserDatabase

internal class EkoPollPersister : EkoObjectPersister() {
    companion object {


        fun persist(dtoList: List<EkoPollDto>) {
            val database = UserDatabase.get()
            // The whole persistChanges call runs inside one database transaction, so the writes
            // for the batch share it.
            database.runInTransaction {
                persistChanges(
                    dtoList,
                    EkoPollMapper(),
                    database.pollDao()
                )
            }
        }
    }
}
