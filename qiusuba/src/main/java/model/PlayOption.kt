package model

/** One choice of a picker: a line (url is its key in the line map) or an episode (url is its stream). */
data class PlayOption(val id: Int, val name: String, val url: String)
