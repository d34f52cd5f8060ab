/*
 * Shows a searchable list screen. onCreate builds the binding from the inflated layout and hands
 * list loading to a BackgroundTask on a new thread. The options menu wires a SearchView to
 * SearchQueryListener, and saveFile writes a string into the app's savedata folder.
 */
package com.jalsavio.automusicstart.Activity

import app.autostart.BackgroundTask
import app.autostart.FoodAdapter
import app.autostart.FoodItem

import callbacks.SearchQueryListener

import views.ViewFinder


import com.jalsavio.automusicstart.R

import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityAppListBinding

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class AppListcActivity : AppCompatActivity() {

    lateinit var binding: ActivityAppListBinding
    lateinit var adapter: FoodAdapter
    val appItems = ArrayList<FoodItem>()
    val TAG = "AppListcActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427356, null, false)
        // the id looked up last names the view that is missing
        var missingId = 2131231015
        // The lookups are nested so the binding is built only when all five views exist. The last
        // TextView is checked but not passed to the binding.
        val imageView = ViewFinder.findChildView(view, 2131231015) as ImageView?
        if (imageView != null) {
            missingId = 2131231173
            val recyclerView = ViewFinder.findChildView(view, 2131231173) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131231268
                val textView = ViewFinder.findChildView(view, 2131231268) as TextView?
                if (textView != null) {
                    missingId = 2131231298
                    val toolbar = ViewFinder.findChildView(view, 2131231298) as Toolbar?
                    if (toolbar != null) {
                        missingId = 2131231315
                        if ((ViewFinder.findChildView(view, 2131231315) as TextView?) != null) {
                            // The cast needs the layout root to be a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            val layout = view as ConstraintLayout
                            binding = ActivityAppListBinding(layout, imageView, recyclerView, textView, toolbar)
                            setContentView(layout)
                            // The list is not filled inside onCreate; BackgroundTask is handed to
                            // a thread and started before onCreate returns.
                            val backGroundTask = BackgroundTask(this, 0)
                            // A plain Thread is not tied to the activity lifecycle, so the task
                            // keeps running even if the activity is destroyed first.
                            Thread(backGroundTask::invoke).start()

                            Log.d("tag", "앱리스트 메인스레드 끝")
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds that view's id,
        // so the message names the first view that was not found.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager: SearchManager =
            getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem: MenuItem = menu.findItem(R.id.menu_search)
        val searchView: SearchView = searchItem.actionView as SearchView

        // getSearchableInfo returns null when this activity declares no searchable configuration,
        // and the SearchView then has no searchable info set.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = "Keyword ..."
        searchView.setOnQueryTextListener(SearchQueryListener(this, 20))
        // Returning true makes the menu, with its search item, show.
        return true
    }

    override fun onDestroy() {
        Log.d("applistA tag", "온디스트로이")

        super.onDestroy()
    }

    fun saveFile(folderName: String?, filename: String?, content2: String) {

        // mkdirs creates filesDir/savedata on the first save, so the FileWriter below has a folder
        // to write into.
        val path = File("" + this.filesDir.path + "/savedata")
        if(!path.exists()){
            path.mkdirs()
        }

        val file = File("${path.path}/$filename")

        // FileWriter without append truncates, so each save replaces the whole file. A null
        // filename is interpolated as the text null.
        val fos = FileWriter(file)
        val bw = BufferedWriter(fos)

        // 파일안에 문자열 쓰기
        bw.write(content2)
        // Closing the BufferedWriter flushes the buffered text into the file; skipping this could
        // leave the file empty.
        bw.close()
        fos.close()
        Log.d("tag", "저장했다")
    }
}
