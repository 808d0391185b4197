/*
 * Builds the screen's content once in onCreate: fills a list with twenty rows, each pairing a
 * category title with the same about text, then displays them through RecyclerViewAdapter. The
 * layout must be set before findViewById can locate the RecyclerView.
 */
package com.belnolia.parental;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed, hardcoded list of wallpaper categories, one row per Data item.
 */
public class DevAppsActivity extends BaseActivity {

    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    List<Data> dataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devapps);

        // The up arrow is enabled only when the theme supplies a framework action bar; otherwise
        // getActionBar returns null and the step is skipped.
        if (getActionBar() != null){
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Rows appear in the order they are added here, and the adapter is given this same list.
        dataList = new ArrayList<>();

        dataList.add(new Data("Camo", "Wallpapers"));
        dataList.add(new Data("Beta Fish", "Wallpapers"));
        dataList.add(new Data("Muscle Cars", "Wallpapers"));
        dataList.add(new Data("Grafitti", "Wallpapers"));
        dataList.add(new Data("Vaporwave", "Wallpapers"));
        dataList.add(new Data("Chopper", "Wallpapers"));
        dataList.add(new Data("Pitbull", "Wallpapers"));
        dataList.add(new Data("Rottweiler", "Wallpapers"));
        dataList.add(new Data("American football", "Wallpapers"));
        dataList.add(new Data("BMX", "Wallpapers"));
        dataList.add(new Data("Gtr", "Wallpapers"));
        dataList.add(new Data("Pickup Trucks", "Wallpapers"));
        dataList.add(new Data("Camaro", "Wallpapers"));
        dataList.add(new Data("Travel", "Wallpapers"));
        dataList.add(new Data("California", "Wallpapers"));
        dataList.add(new Data("Nature", "Wallpapers"));
        dataList.add(new Data("Mandala", "Wallpapers"));
        dataList.add(new Data("Sparkly", "Wallpapers"));
        dataList.add(new Data("Lighthouse", "Wallpapers"));
        dataList.add(new Data("Pastel Colors", "Wallpapers"));


        recyclerView = findViewById(R.id.recyclerViewMain);

        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Fixed size lets RecyclerView skip re-measuring itself when items change; this list is
        // never changed after setup.
        recyclerView.setHasFixedSize(true);

        adapter = new RecyclerViewAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }
}
