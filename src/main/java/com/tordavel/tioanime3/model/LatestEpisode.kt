/*
 * Holds one latest-episode entry; number is a Float, so fractional episode numbers fit.
 */
package com.tordavel.tioanime3.model

data class LatestEpisode(
    val anime_id: Int,
    val title: String,
    val type: Int,
    val slug: String,
    val episode_id: Int,
    val number: Float,
    val created_at: Int
)
