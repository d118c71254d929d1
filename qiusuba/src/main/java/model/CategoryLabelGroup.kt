package model

/** One row of a category's labels, such as its years; selected is the index of the chosen label. */
data class CategoryLabelGroup(
    val labels: List<CategoryLabel>,
    val name: String,
    val type: Int,
    var selected: Int,
)

/** One label: its text, its position in the group, the group's type and the value sent to the server. */
data class CategoryLabel(
    val label: String,
    val index: Int,
    val type: Int,
    val value: String,
)
