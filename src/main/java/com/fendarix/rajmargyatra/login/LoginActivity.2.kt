package com.fendarix.rajmargyatra.login

/**
 * Top-level public value, visible across the package under the bare name tag.
 */
val tag = "LoginActivity"
