/*
 * Shows a list of cards, each with a title and description from a Data item, and turns a tap on a
 * card into a wallpaper category choice. The tap handler stores two values in the "perfil"
 * preferences, a flag set to "si" and a folder prefix chosen by the card's position, then starts
 * pantalla01. The order of the list passed in must therefore match the order of the prefixes in
 * the switch. The context, preferences and editor fields belong to the adapter but are filled in
 * by each view holder as it is created, so all holders share whichever were set last.
 */
package com.belnolia.parental;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.DataViewHolder> {
    /**
     * Held by reference and must not be null, since getItemCount calls size() on it.
     */
    List<Data> dataList;
    /**
     * Stays null until the first view holder is created; goToWallpapersActivity uses it to start
     * the next screen.
     */
    private Context context;
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    RecyclerViewAdapter(List<Data> dataList) {
        this.dataList = dataList;

    }
    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the card itself while the parent's
        // layout params still apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview1, viewGroup, false);
        return new DataViewHolder(v);
    }


    @Override
    public void onBindViewHolder(DataViewHolder dataViewHolder, int position) {
        // Rebinds only the text; the click listener was set once in the holder and reads the
        // position at tap time, so recycled views need no new listener.
        dataViewHolder.title.setText(dataList.get(position).title);
        dataViewHolder.about.setText(dataList.get(position).about);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so changes to the list reach the view only
        // after a notify call.
        return dataList.size();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView title;
        TextView about;
        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter-wide context; holders created by one RecyclerView get the
            // same context from its parent.
            context = itemView.getContext();
            cardView = itemView.findViewById(R.id.cardview1);

            // The same preferences file MainActivity uses; it writes isExtra "no" there before it
            // opens the same screen.
            settings = context.getSharedPreferences("perfil", Context.MODE_PRIVATE);
            editor = settings.edit();

            title = itemView.findViewById(R.id.title);
            about = itemView.findViewById(R.id.about);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Evaluated on each tap, so it gives the item bound at that moment; it returns
                    // -1 while an update is waiting for layout, and that value falls to default.
                    switch (getAdapterPosition()){
                        case 0:
                            // Example: tapping the card at position 0 stores isExtra "si" and
                            // wpdirExtra "imgcamuflage/", then starts pantalla01; apply() makes
                            // both values visible in memory before the activity starts.
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgcamuflage/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 1:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgbetafish/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 2:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgmusclecars/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 3:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imggrafitti/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 4:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgvaporwave/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 5:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgchopers/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 6:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgpitbull/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 7:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgrottweiler/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 8:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgamericanfootball/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 9:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgbmx/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 10:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgnissangtr/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 11:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgcamionetas/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 12:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgcamaro/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 13:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgwanderlust/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 14:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgcali/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 15:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgnaturaleza/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 16:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgmandalas/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 17:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgsparkly/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 18:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgfaros/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        case 19:
                            editor.putString("isExtra","si");
                            editor.putString("wpdirExtra","imgcolorpastel/");
                            editor.apply();
                            goToWallpapersActivity();
                            break;
                        // Positions outside 0 to 19, including -1, store nothing and open nothing,
                        // so any card after the twentieth does not respond.
                        default:
                            break;
                    }
                }
            });

        }
        /**
         * Starts the screen from the shared context field; both preference values must be applied
         * before this call for the new screen to see them.
         */
        public void goToWallpapersActivity(){
            Intent wallpapersIntent = new Intent(context, pantalla01.class);
            context.startActivity(wallpapersIntent);
        }
    }

}
