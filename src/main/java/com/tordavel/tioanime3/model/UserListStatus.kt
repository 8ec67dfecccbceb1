/*
 * Holds three boolean flags; the names match UsAccount's, except that favorite is singular here.
 */
package com.tordavel.tioanime3.model

data class UserListStatus(
    val pending: Boolean,
    val finished: Boolean,
    val favorite: Boolean,
)
