package com.meltafen.view.activity.fillData

import androidx.appcompat.app.AppCompatActivity

/**
 * Registration: a new user gives the data that the backend needs.
 */
class FillDataActivity : AppCompatActivity()
