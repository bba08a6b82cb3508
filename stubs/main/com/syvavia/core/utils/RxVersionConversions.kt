// Stand-in for the com.syvavia.core utils library, which is not served: the RxJava 3 <-> RxJava 2
// conversions that the SDK calls, handed on to the served rxjava3-bridge.
@file:JvmName("RxVersionConversions")

package com.syvavia.core.utils

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

/** Converts an RxJava 3 Flowable to an RxJava 2 Flowable. */
fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.toV2(): io.reactivex.Flowable<T> = RxJavaBridge.toV2Flowable(this)

/** Converts an RxJava 3 Single to an RxJava 2 Single. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): io.reactivex.Single<T> = RxJavaBridge.toV2Single(this)

/** Converts an RxJava 3 Completable to an RxJava 2 Completable. */
fun io.reactivex.rxjava3.core.Completable.toV2(): io.reactivex.Completable = RxJavaBridge.toV2Completable(this)

/** Converts an RxJava 2 Flowable to an RxJava 3 Flowable. */
fun <T : Any> io.reactivex.Flowable<T>.toV3(): io.reactivex.rxjava3.core.Flowable<T> = RxJavaBridge.toV3Flowable(this)

/** Converts an RxJava 2 Single to an RxJava 3 Single. */
fun <T : Any> io.reactivex.Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> = RxJavaBridge.toV3Single(this)

/** Converts an RxJava 2 Maybe to an RxJava 3 Maybe. */
fun <T : Any> io.reactivex.Maybe<T>.toV3(): io.reactivex.rxjava3.core.Maybe<T> = RxJavaBridge.toV3Maybe(this)

/** Converts an RxJava 2 Completable to an RxJava 3 Completable. */
fun io.reactivex.Completable.toV3(): io.reactivex.rxjava3.core.Completable = RxJavaBridge.toV3Completable(this)
