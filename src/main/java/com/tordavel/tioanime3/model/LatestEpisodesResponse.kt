package com.tordavel.tioanime3.model

import com.google.gson.annotations.SerializedName

data class LatestEpisodesResponse(
    val data: List<LatestEpisode>,
    @SerializedName("meta/title")
    val title: String,
    @SerializedName("meta/status")
    val status: Int,
    @SerializedName("pageInfo/current")
    val current: Int,
    @SerializedName("pageInfo/total_pages")
    val pages: Int,
    @SerializedName("pageInfo/limit")
    val limit: Int
)
