/*
 * Pairs mal_id with a score that is null when absent.
 */
package com.tordavel.tioanime3.model

data class JikanResponse(
    val mal_id: Int,
    val score: Double?
)
