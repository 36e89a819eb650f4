@file:JvmName("FirebaseMessageServicesKt")

package com.fendarix.rajmargyatra.firebaseServices

/**
 * channelId is the high-importance broadcast channel. CHANNEL_ID is a separate channel.
 */
const val channelId = "fire_base_notification"
const val channelName = "com.fendarix.rajmargyatra"
const val CHANNEL_ID = "event_service_channel"
const val eventChannel = 3535
const val NOTIFICATION_ID = 3535
