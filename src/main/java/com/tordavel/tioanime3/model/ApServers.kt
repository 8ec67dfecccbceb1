/*
 * Holds one boolean, enabled, and no other fields.
 */
package com.tordavel.tioanime3.model

data class ApServers(
    val enabled: Boolean
)
