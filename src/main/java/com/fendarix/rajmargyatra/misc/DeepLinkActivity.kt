/*
 * Opened from a link, this screen uses a stock list-item layout and prints the path and query of
 * the incoming URI to standard output, doing nothing when the intent carries no data.
 */
package com.fendarix.rajmargyatra.misc

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeepLinkActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(android.R.layout.simple_list_item_activated_1)
        val data: Uri? = intent.data
        if (data != null) {
            val host = data.host
            val path = data.path
            println(path)
            val query = data.query
            println(query)
        }
    }
}
