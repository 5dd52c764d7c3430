/*
 * Shows search history or suggestion rows, each opening Product_Listing for its category id when
 * tapped. The historyType passed in decides whether rows show a delete control. Deleting removes
 * the entry from the database for the current user and restarts SearchViewActivity.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.activity.SearchViewActivity;
import com.eltano.pcchandra.customtext.Custom_Text_View_Myriadpro;
import com.eltano.pcchandra.model.SearchCategorySetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

import java.util.ArrayList;

public class SearchviewAdapter extends RecyclerView.Adapter<SearchviewAdapter.viewHolder> {
    ArrayList<SearchCategorySetGet> categories = new ArrayList<SearchCategorySetGet>();
    Context context;
    String historyType;
    private DatabaseHelper databasehelper;
    private Singleton singleton;

    public SearchviewAdapter(Context context, ArrayList<SearchCategorySetGet> categories, String historyType) {
        this.context = context;
        this.categories = categories;
        this.historyType = historyType;
        singleton = Singleton.getInstance();

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchview_row, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {
        // A helper is created on each bind, and this row's delete listener uses it.
        this.databasehelper=new DatabaseHelper(context);
        holder.icon.setImageResource(R.drawable.ic_arrow);
        holder.title.setText(categories.get(position).getCat_name());
        holder.titleId.setText(categories.get(position).getCat_id());
        // Any casing of "Recent" shows the delete icon and divider; other types hide both with
        // GONE, so they take no space.
        if (historyType.equalsIgnoreCase("Recent")) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // The entry is removed by its trimmed category id and the user id. The search
               // screen is then finished and started again, so it opens fresh after the delete.
               databasehelper.deletesearchdata(holder.titleId.getText().toString().trim(),singleton.getId());
                ((Activity) context).finish();
                Intent intent = new Intent(v.getContext(), SearchViewActivity.class);
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // close the search page before opening the listing
                ((Activity) context).finish();
                // TYPE carries the category id to the listing screen, the same key SearchAdapter
                // uses.
                Intent intent = new Intent(v.getContext(), Product_Listing.class);
                intent.putExtra("TYPE", holder.titleId.getText().toString());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        Custom_Text_View_Myriadpro title, titleId;
        ImageView deleteIcon;
        View divider;
        LinearLayout deleteLayout;

        public viewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on each bind of this holder.
            icon = (ImageView) itemView.findViewById(R.id.ivSearch);
            title = (Custom_Text_View_Myriadpro) itemView.findViewById(R.id.tvSearch);
            titleId = (Custom_Text_View_Myriadpro) itemView.findViewById(R.id.tvSearchid);
            deleteIcon = (ImageView) itemView.findViewById(R.id.ivdelete);
            divider = (View) itemView.findViewById(R.id.ivview);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.lldeletesearch);
        }
    }
}
