package com.meltafen.view.activity.editProfile

import android.content.Context
import com.meltafen.ext.texts

/** The personal data screen's texts: its title and each field's name, which the editors also show. */
class PersonalDataTexts(context: Context) {
    /**
     * The texts are read once, at construction, in the language selected at that moment.
     */
    val title = context.texts("personal_data_title")
    val nameHint = context.texts("personal_data_name")
    val countryHint = context.texts("personal_data_country")
    val cityHint = context.texts("personal_data_city")
    val birthdayHint = context.texts("personal_data_birthday")
    val heightHint = context.texts("personal_data_height")
}
