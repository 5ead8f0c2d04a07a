package com.meltafen

import android.app.Application

class EdenApplication : Application()
