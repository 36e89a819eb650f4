package com.fendarix.rajmargyatra.misc

const val secretKey = "SECRET_KEY_PLACEHOLDER"
