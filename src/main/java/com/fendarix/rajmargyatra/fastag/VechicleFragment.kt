/*
 * Declares a DialogFragment subclass that adds nothing to DialogFragment's default behaviour.
 */
package com.fendarix.rajmargyatra.fastag

import androidx.fragment.app.DialogFragment

class VechicleFragment : DialogFragment()
