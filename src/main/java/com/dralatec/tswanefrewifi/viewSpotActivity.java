/*
 * Displays one Wi-Fi spot from the launching intent's extras: its name as the title and a toast,
 * its address, and an optional single sponsor in a list. A static map image for the spot's
 * coordinates is downloaded into an image view. Tapping the address hands a geo URI to whichever
 * app handles map views.
 */
package com.dralatec.tswanefrewifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;

public class viewSpotActivity extends ActionBarActivity {

    Context context;
    Bundle extras;
    MainActivity parent;
    /**
     * Holds at most one sponsor, the one passed as "spons". It stays empty when none is passed.
     */
    ArrayList<Sponsor> sponslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style._FreeWifi);
        setContentView(R.layout.activity_view_spot);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.freewifi_color)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.freewifi_color)));

        context = this;
        sponslist = new ArrayList<Sponsor>();

        extras = getIntent().getExtras();
        if(extras != null){
            String name = extras.getString("name");
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            tvTitle.setText(name);
            setTitle(name);

            String address = extras.getString("address");
            TextView tvAdd = (TextView) findViewById(R.id.tvAdd);
            tvAdd.setText(address);

            Sponsor spons = (Sponsor) extras.getSerializable("spons");
            // Without a sponsor, the list and its two labels are made INVISIBLE rather than GONE,
            // so they keep their space in the layout.
            if(spons == null){
                ListView lvSpons = (ListView) findViewById(R.id.lvSpons);
                lvSpons.setVisibility(View.INVISIBLE);
                TextView tvSpotName = (TextView) findViewById(R.id.tvSpotName);
                tvSpotName.setVisibility(View.INVISIBLE);
                TextView tvSpons = (TextView) findViewById(R.id.tvSpons);
                tvSpons.setVisibility(View.INVISIBLE);

            }
            else{
                sponslist.add(spons);
            }

            Toast.makeText(this, name, Toast.LENGTH_LONG).show();
        }

        // The list is bound to CustomList over sponslist, so it shows either one row or none.
        CustomList adapter = new CustomList(this, sponslist);
        ArrayAdapter adapter2 = new ArrayAdapter<Sponsor>(this, android.R.layout.simple_list_item_1, sponslist);
        ListView list = (ListView) findViewById(R.id.lvSpons);
        list.setAdapter(adapter);

        ImageDownloader imageDownloader = new ImageDownloader();
        imageDownloader.setMode(ImageDownloader.Mode.CORRECT);
        // Coordinates arrive as strings and are parsed to doubles here. For example, "-25.7"
        // becomes -25.7 and is written back as "-25.7" in the map URL.
        imageDownloader.download(getGoogleMapThumbnail(Double.valueOf(extras.getString("lat")), Double.valueOf(extras.getString("lon"))), (ImageView) findViewById(R.id.ivMapName));

        final String lat = extras.getString("lat");
        final String lon = extras.getString("lon");

        TextView tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw extra strings are used, not the parsed doubles. With lat "-25.7", lon
                // "28.2" and name "Park", the URI is "geo:0,0?q=-25.7,28.2(Park)". The map app
                // searches for the coordinates and labels the pin with the name in parentheses.
                String uri = "geo:0,0?q=" + lat + "," + lon + "(" + extras.getString("name") + ")";
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            }
        });



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_spot, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The doubles are written in plain decimal form: (-25.7, 28.2) gives "markers=-25.7,28.2",
     * and 1.0E-4 gives "0.00010".
     */
    public static String getGoogleMapThumbnail(double lati, double longi){
        // The markers parameter places a single pin at the given latitude,longitude pair.
        return "http://maps.google.com/maps/api/staticmap?markers="+BigDecimal.valueOf(lati).toPlainString()+","+BigDecimal.valueOf(longi).toPlainString()+"&zoom=80&size=600x300&sensor=false";
    }
}
