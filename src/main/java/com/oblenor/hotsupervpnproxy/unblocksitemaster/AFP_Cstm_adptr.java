/*
 * Adapter for the settings screen's country spinner that pairs the flag drawable and the country
 * name at the same index in each row.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public  class AFP_Cstm_adptr extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    int flags[];
    String[] countryNames;

    public AFP_Cstm_adptr(Context applicationContext, int[] flags, String[] countryNames) {

        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;


    }

    @Override
    public int getCount() {
        // The row count comes from flags, so countryNames must hold at least as many entries.
        return flags.length;
    }

    /**
     * getItem and getItemId carry no data; callers work with the selected position instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        View v = view;
        Holder holder = new Holder();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row keeps its Holder in its tag, so only a new row is inflated and looked up,
        // while the image and text are set on both paths.
        if (view == null) {


            v=inflater.inflate(R.layout.afp_country_flag_row, null);
            holder.textView = v.findViewById(R.id.textView);
            holder.img = v.findViewById(R.id.imageView);

            v.setTag(holder);

        }
        else
        {
            holder = (Holder) v.getTag();
        }

        holder.img.setImageResource(flags[i]);
        holder.textView.setText(countryNames[i]);

        return v;
    }

    public class Holder {

        ImageView img;
        TextView textView;

    }
}
