package com.meltafen.view.activity.settings

/** The help list's texts: its title and the topics' titles, in the order that the list shows them. */
class Texts(
    val title: String,
    val feedTitle: String,
    val profileTitle: String,
    val chatsTitle: String,
    val chatTitle: String,
    val expressTitle: String,
    val likesTitle: String,
    val mutualTitle: String,
    val superlikesTitle: String,
    val aboutSuperLike: String,
) {
    fun all() = listOf(title, feedTitle, profileTitle, chatsTitle, chatTitle, expressTitle, likesTitle, mutualTitle, superlikesTitle, aboutSuperLike)
}
