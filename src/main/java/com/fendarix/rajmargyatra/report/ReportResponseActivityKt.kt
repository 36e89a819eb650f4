@file:JvmName("ReportResponseActivityKt")

package com.fendarix.rajmargyatra.report

/**
 * Top-level value, reached from Java as ReportResponseActivityKt.getTag().
 */
val tag = "ReportResponseActivity"
