package com.tordavel.tioanime3.model

/**
 * As in LatestEpisodesResponse, paging comes from a nested pageInfo object.
 */
data class MyListResponse(
    val data: List<MyList>,
    val pageInfo: PageInfo
)
