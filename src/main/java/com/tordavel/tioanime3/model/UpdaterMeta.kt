/*
 * Groups three strings with a nested UserStates record in one immutable value.
 */
package com.tordavel.tioanime3.model

data class UpdaterMeta(
    val version: String,
    val download_url: String,
    val last_updated: String,
    val states: UserStates
)
