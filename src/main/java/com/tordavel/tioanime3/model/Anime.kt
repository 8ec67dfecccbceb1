package com.tordavel.tioanime3.model

/**
 * status: 1 airing, 0 finished. season: 1 spring, 2 autumn, 3 summer, 4 winter.
 * type: 0 tv, 1 movie, 2 ova, 3 special.
 */
data class Anime(
    val id: Int,
    val title: String,
    val type: Int,
    val status: Int,
    val season: Int,
    val start_date: String?,
    val synopsis: String,
    val mal_id: Int?,
    val users: UserListStatus?,
    val relateds: List<Related>,
    val genres: List<Genre>,
    val episodes: List<Episode>
)
