package com.meltafen.view.activity.mainFlow

import androidx.appcompat.app.AppCompatActivity

/**
 * The main screen after sign-in.
 */
class MainActivity : AppCompatActivity()
