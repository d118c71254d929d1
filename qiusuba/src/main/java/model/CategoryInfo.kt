package model

/** The category page's filters: the value of the chosen label of each group (null or empty: all). */
data class CategoryInfo(
    var media_year: String? = null,
    var audio_lang: String? = null,
    var media_sub: String? = null,
    var media_area: String? = null,
    var media_class: String? = null,
)
