/*
 * Pairs optional user data with optional meta; both may be null.
 */
package com.tordavel.tioanime3.model

data class AuthResponse(
    val data: UserData?,
    val meta: AuthMeta?
)
