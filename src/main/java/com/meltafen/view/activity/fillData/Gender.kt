/*
 * Binds each of two genders to two drawable resources, a text lookup key and a lowercase
 * serverField value.
 */
package com.meltafen.view.activity.fillData

import androidx.annotation.Keep
import com.meltafen.R

@Keep
enum class Gender(val background: Int, val image: Int, val textConstant: String, val serverField: String) {
    @Keep
    FEMALE(R.drawable.bordered_female, R.drawable.gender_female, "sign_up_sex_female", "female"),

    @Keep
    MALE(R.drawable.bordered_male, R.drawable.gender_male, "sign_up_sex_male", "male")
}
