/*
 * Wraps one Anime as data, or null when the reply has none.
 */
package com.tordavel.tioanime3.model

data class AnimeResponse(
    val data: Anime?
)
