package com.tordavel.tioanime3.model

/**
 * Unlike LatestEpisodesResponse, paging comes from a nested pageInfo object.
 */
data class MyListResponse(
    val data: List<MyList>,
    val pageInfo: PageInfo
)
