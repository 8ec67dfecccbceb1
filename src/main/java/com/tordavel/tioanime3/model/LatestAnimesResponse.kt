/*
 * One page of Category items together with its PageInfo.
 */
package com.tordavel.tioanime3.model

data class LatestAnimesResponse(
    val data: List<Category>,
    val pageInfo: PageInfo
)
