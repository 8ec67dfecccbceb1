/*
 * Wraps one Episode as data, or null when the reply has none.
 */
package com.tordavel.tioanime3.model

data class EpisodeResponse(
    val data: Episode?
)
