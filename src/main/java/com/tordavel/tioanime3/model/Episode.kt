/*
 * The episode number is a Double, so 12.5 fits; videos may be null.
 */
package com.tordavel.tioanime3.model

data class Episode(
    val id: Int,
    val anime_id: Int,
    val number: Double,
    val title: String?,
    val created_at: Int,
    val videos: List<Videos>?,
    val downloads: List<Downloads>
)
