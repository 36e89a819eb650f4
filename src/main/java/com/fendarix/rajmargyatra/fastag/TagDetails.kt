/*
 * Gson model for a tag's details; each property reads the JSON key named in @SerializedName and
 * defaults to null when the key is absent. CommercialVehicle is a Char, so Gson expects a
 * one-character string there.
 */
package com.fendarix.rajmargyatra.fastag

import com.google.gson.annotations.SerializedName

data class TagDetails(
    @SerializedName("TagID")var TagID:String?=null,
    @SerializedName("VRN")var VRN:String?=null,
    @SerializedName("TID")var TID:String?=null,
    @SerializedName("VehicleClass")var VehicleClass:String?=null,
    @SerializedName("TagStatus")var TagStatus:String?=null,
    @SerializedName("IssueDate")var IssueDate:String?=null,
    @SerializedName("ExceptionCode")var ExceptionCode:String?=null,
    @SerializedName("Bank")var Bank:String?=null,
    @SerializedName("BankName")var BankName:String?=null,
    @SerializedName("CommercialVehicle")var CommercialVehicle:Char?=null,
)
