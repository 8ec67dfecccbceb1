/*
 * Holds one user's profile fields as immutable data; confirmed and is_admin are Int rather than
 * Boolean, so callers compare numbers.
 */
package com.tordavel.tioanime3.model

data class UserData(
    val id: Int,
    val name: String,
    val email: String,
    val password: String,
    val remember_me: String,
    val confirmed: Int,
    val gender: Int,
    val birth_date: String,
    val country: String,
    val bio: String,
    val is_admin: Int,
    val created_at: Int,
    val updated_at: Int
)
