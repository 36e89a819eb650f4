@file:JvmName("WeatherActivityKt")

package com.fendarix.rajmargyatra.weather

/**
 * A top-level log tag shared by this package.
 */
val tag = "WeatherActivity"
