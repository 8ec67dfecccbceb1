/*
 * Holds three independent boolean flags in an immutable value with generated equality.
 */
package com.tordavel.tioanime3.model

data class UsAccount(
    val favorites: Boolean,
    val finished: Boolean,
    val pending: Boolean
)
