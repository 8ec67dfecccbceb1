/*
 * Paging data shared by LatestEpisodesResponse and MyListResponse: current page, total_pages and
 * limit.
 */
package com.tordavel.tioanime3.model

data class PageInfo(
    val current: Int,
    val total_pages: Int,
    val limit: Int
)
