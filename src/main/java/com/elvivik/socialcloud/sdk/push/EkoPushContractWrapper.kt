/*
 * Acts as a process-wide holder for the push contract. init stores the contract, and a later init
 * call replaces it because nothing prevents a second call.
 */
package com.elvivik.socialcloud.sdk.push

/**
 * Holds the contract the SDK set up at start, for the push provider modules to reach it.
 */
object EkoPushContractWrapper {

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var contract: EkoPushContract
        private set

    fun init(contract: EkoPushContract) {
        this.contract = contract
    }
}
