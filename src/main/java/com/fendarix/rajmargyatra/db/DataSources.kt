/*
 * Handles SQLite reads and writes for journeys, banks, downloaded resources, nearest highways,
 * item responses and broadcast messages. Each method turns a model into ContentValues keyed by
 * column name, or turns rows back into models, and passes the table name to SQLiteHelper. Every
 * call builds its own SQLiteHelper from the Context it is given. Update and delete methods find
 * the row through the id column named in each call.
 */
package com.fendarix.rajmargyatra.db

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import com.fendarix.rajmargyatra.fastag.database.BankUrlModel
import com.fendarix.rajmargyatra.fastag.ResourceModel
import com.fendarix.rajmargyatra.report.ItemResponse
import com.fendarix.rajmargyatra.trackJourney.JourneyModel

class DataSources {

    lateinit var dbHelper: SQLiteHelper

    /**
     * Copies every JourneyModel field, including its id, into tbl_journey and returns the Long
     * from insertData unchanged.
     */
    fun insertJourney(journey: JourneyModel, context: Context): Long {
        val values = ContentValues()
        values.put("journey_id", journey.id)
        values.put("journey_name", journey.name)
        values.put("journey_start_location", journey.startLocation)
        values.put("journey_stop_location", journey.stopLocation)
        values.put("journey_start_time", journey.startTime)
        values.put("journey_stop_time", journey.stopTime)
        values.put("journey_array_location", journey.arrayLocation)
        values.put("journey_is_completed", journey.isCompleted)

        return SQLiteHelper(context).insertData("tbl_journey", values)
    }


    /**
     * Removes the tbl_journey row whose journey_id equals id and returns the count that deleteData
     * reports.
     */
    fun deleteJourney(id: Int, context: Context) : Int {
        return SQLiteHelper(context).deleteData("tbl_journey", id, "journey_id")
    }

    /**
     * Rewrites only the name, stop time, stop location, route array and completion flag, so the
     * start location and start time written by insertJourney stay as they were.
     */
    fun updateJourney(journey: JourneyModel, context: Context) : Int{
        val values = ContentValues()
        values.put("journey_id", journey.id)
        values.put("journey_name", journey.name)
        values.put("journey_stop_time", journey.stopTime)
        values.put("journey_stop_location", journey.stopLocation)
        values.put("journey_array_location", journey.arrayLocation)
        values.put("journey_is_completed", journey.isCompleted)

        // journey.id selects the row through the journey_id column, and the same id is also
        // written back unchanged.
        return SQLiteHelper(context).updateData("tbl_journey", journey.id, values, "journey_id")
    }

    fun getAllJourney(context: Context): ArrayList<JourneyModel> {
        return SQLiteHelper(context).journeyList
    }


    /**
     * Stores both bank URLs under the bank's own id, with no duplicate check, unlike
     * insertItemResponse.
     */
    fun insertbank(bank: BankUrlModel, context: Context): Long {
        val values = ContentValues()
        values.put("bank_id", bank.id)
        values.put("bank_name", bank.name)
        values.put("bank_login_url", bank.loginbankurl)
        values.put("bank_buy_url", bank.buyurl)

        return SQLiteHelper(context).insertData("tbl_bank", values)
    }


    /**
     * Writes the level, complaint id, path and download flag, and leaves tbl_resource_id out of
     * the values.
     */
    fun insertResource(resource: ResourceModel, context: Context): Long {
        val values = ContentValues()
        values.put("tbl_resource_complaint_level", resource.resourceComplaintLevel)
        values.put("tbl_resource_complaint_id", resource.resourceComplaintId)
        values.put("tbl_resource_path", resource.resourcePath)
        values.put("tbl_resource_is_downloaded", resource.isDownloaded)

        return SQLiteHelper(context).insertData("tbl_resource", values)
    }

    fun updateResource(resource: ResourceModel, context: Context) : Int{
        val values = ContentValues()
        // Only the download flag can change here, and an empty string means leave it alone, so an
        // empty flag puts no column into values.
        if(resource.isDownloaded != ""){
            values.put(
                "tbl_resource_is_downloaded",
                resource.isDownloaded
            )
        }
        return SQLiteHelper(context).updateData("tbl_resource", resource.id, values, "tbl_resource_id")
    }


    fun selectResources(context: Context, complaintId: String) : ArrayList<ResourceModel> {
        try {
            val list : ArrayList<ResourceModel> = ArrayList<ResourceModel>()
            val cursor = SQLiteHelper(context).selectData(
                "tbl_resource",
                "WHERE tbl_resource_complaint_id = ${DatabaseUtils.sqlEscapeString(complaintId)}")
            // moveToFirst is false for an empty result, so no rows are read and an empty list is
            // returned.
            if(cursor != null && cursor.moveToFirst()){
                do {
                    val model = ResourceModel()
                    model.id = cursor.getInt(cursor.getColumnIndexOrThrow("tbl_resource_id"))
                    model.resourceComplaintLevel = cursor.getString(cursor.getColumnIndexOrThrow("tbl_resource_complaint_level"))
                    model.resourceComplaintId = cursor.getString(cursor.getColumnIndexOrThrow("tbl_resource_complaint_id"))
                    model.resourcePath = cursor.getString(cursor.getColumnIndexOrThrow("tbl_resource_path"))
                    model.isDownloaded = cursor.getString(cursor.getColumnIndexOrThrow("tbl_resource_is_downloaded"))
                    list.add(model)
                }while (cursor.moveToNext())
            }
            // A null cursor makes !! throw here, and that exception, like any other in this block,
            // ends in an empty list from the catch.
            cursor!!.close()
            return list
        }catch (e : Exception){
            return ArrayList()
        }
    }


    fun insertHighway(highwayModel: HighwayModel, context: Context): Long{
        val values = ContentValues()
        values.put("nh_id", highwayModel.id)
        values.put("nh_location", highwayModel.location)
        values.put("nh_distance", highwayModel.nhDistance)
        values.put("nh_name", highwayModel.nhName)
        values.put("nh_is_in_route", highwayModel.isInNhai)
        values.put("nh_timestamp", highwayModel.timeStamp)
        values.put("nh_short_name", highwayModel.shortName)
        values.put("nh_is_traveled", highwayModel.isTraveled)
        return SQLiteHelper(context).insertData("tbl_nearest_highway", values)
    }


    fun updateHighway(highwayModel: HighwayModel, context: Context): Int{
        val values = ContentValues()
        // This method only ever sets nh_is_traveled to "true", so a model with isTraveled "false"
        // leaves the stored value unchanged.
        if(highwayModel.isTraveled != "" && highwayModel.isTraveled == "true"){
            values.put("nh_is_traveled", highwayModel.isTraveled)
        }
        // Each remaining column is written only when its field is non-empty; for example,
        // nhDistance "12" with an empty timeStamp and location updates nh_distance and keeps the
        // old timestamp and location.
        if(highwayModel.isInNhai != ""){
            values.put("nh_is_in_route", highwayModel.isInNhai)
        }
        if(highwayModel.nhDistance != ""){
            values.put("nh_distance", highwayModel.nhDistance)
        }
        if(highwayModel.timeStamp != ""){
            values.put("nh_timestamp", highwayModel.timeStamp)
        }
        if(highwayModel.location != ""){
            values.put("nh_location", highwayModel.location)
        }
        return SQLiteHelper(context).updateData("tbl_nearest_highway", highwayModel.id, values, "nh_id")
    }

    fun getAllHighway(context: Context): ArrayList<HighwayModel> {
        return SQLiteHelper(context).highwayList
    }

    fun insertItemResponse(itemResponse: ItemResponse, context: Context, detailType: String): Long {
        //skip if an item with the same detail id is already stored
        val retrvList = getAllItemResponse(context, detailType)
        if (retrvList.isNotEmpty()){
            for (item in retrvList){
                if (item.detailId == itemResponse.detailId){
                    // Returns 0 without touching the table.
                    return 0
                }
            }
        }
        val values = ContentValues()
        values.put("item_detail_id", itemResponse.detailId)
        values.put("item_detail_name", itemResponse.detailName)
        values.put("item_detail_type", detailType)
        return SQLiteHelper(context).insertData("tbl_item_response", values)
    }
    fun getAllItemResponse(context: Context, detailType: String): List<ItemResponse> {
        return SQLiteHelper(context).getItemList(detailType)
    }


    fun getAllBoardcast(context: Context): List<BoardcastMessageModel> {
        return SQLiteHelper(context).boardcastList
    }

    /**
     * Stores the title, distance, location, time, content and shown flag, but does not write the
     * model's id.
     */
    fun insertBoardcast(boardcastMessageModel: BoardcastMessageModel, context: Context) : Long{
        val values = ContentValues()
        values.put("tbl_boardcast_title", boardcastMessageModel.title)
        values.put("tbl_boardcast_distance", boardcastMessageModel.distance)
        values.put("tbl_boardcast_location", boardcastMessageModel.location)
        values.put("tbl_boardcast_time", boardcastMessageModel.time)
        values.put("tbl_boardcast_content", boardcastMessageModel.content)
        values.put("tbl_boardcast_is_showen", boardcastMessageModel.isShowen)

        return SQLiteHelper(context).insertData("tbl_boardcast", values)
    }


    /**
     * Deletes by tbl_boardcast_id, the column that insertBoardcast leaves out of its values.
     */
    fun deleteBoardcast(id: Int, context: Context): Int {
        return SQLiteHelper(context).deleteData("tbl_boardcast", id, "tbl_boardcast_id")
    }
}
