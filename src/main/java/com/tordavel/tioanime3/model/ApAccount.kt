/*
 * Holds one boolean, premium, and no other fields.
 */
package com.tordavel.tioanime3.model

data class ApAccount(
    val premium: Boolean
)
