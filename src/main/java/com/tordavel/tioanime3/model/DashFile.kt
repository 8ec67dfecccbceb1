/*
 * Holds the direct file address, or null when the reply has none.
 */
package com.tordavel.tioanime3.model

data class DashFile(
    val file: String?
)
