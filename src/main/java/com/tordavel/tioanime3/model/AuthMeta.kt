/*
 * A status code plus an optional message that comes with AuthResponse.
 */
package com.tordavel.tioanime3.model

data class AuthMeta(
    val status: Int,
    val message: String?
)
