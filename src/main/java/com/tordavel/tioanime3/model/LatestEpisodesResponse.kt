/*
 * Wraps a list of LatestEpisode items with a Meta and the shared PageInfo paging data.
 */
package com.tordavel.tioanime3.model

data class LatestEpisodesResponse(
    val data: List<LatestEpisode>,
    val meta: Meta,
    val pageInfo: PageInfo
) {
    /**
     * Declared nested, so outside code names it LatestEpisodesResponse.Meta.
     */
    data class Meta(
        val title: String,
        val status: Int
    )
}
