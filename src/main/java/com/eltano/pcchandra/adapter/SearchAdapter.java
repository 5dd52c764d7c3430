/*
 * Lists search categories in a RecyclerView and narrows them by name through a Filterable filter.
 * The filter keeps its own copy of the full list and writes each result back into the adapter's
 * shared list before refreshing it. Tapping a row records the keyword in the database's search
 * history for the current user if it is not there yet. It then finishes the hosting activity and
 * opens Product_Listing for that category.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.model.SearchCategorySetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.viewHolder> implements Filterable
{
    int[] resourceIds;
    ArrayList<SearchCategorySetGet> categories = new ArrayList<SearchCategorySetGet>();
    ArrayList<SearchCategorySetGet> filteredCategories = new ArrayList<SearchCategorySetGet>();
    Context context;
    private SearchFilter searchFilter;
    private Singleton singleton;
    private DatabaseHelper databasehelper;
    ArrayList<String> history = new ArrayList<>();
    private String history_str;

    public SearchAdapter(Context context, int[] resourceIds,ArrayList<SearchCategorySetGet> categories)
    {
        this.context=context;
        this.resourceIds=resourceIds;
        this.categories=categories;
        // filteredCategories is the same list object as categories. When publishResults clears and
        // refills it, getItemCount and onBindViewHolder therefore read the filtered rows.
        this.filteredCategories=categories;

        singleton= Singleton.getInstance();
    }

    @Override
    public Filter getFilter() {

        // The filter is created once and copies the list at that moment, so every later query
        // filters the rows present when getFilter was first called.
        if (searchFilter == null)
        {
            searchFilter = new SearchFilter(this,categories,filteredCategories);
        }
        return searchFilter;
    }

    public static class SearchFilter extends Filter
    {
        private final SearchAdapter searchAdapter;

        private final ArrayList<SearchCategorySetGet> originalList;

        private final ArrayList<SearchCategorySetGet> filteredList;

        private SearchFilter(SearchAdapter searchAdapter, ArrayList<SearchCategorySetGet> categories, ArrayList<SearchCategorySetGet> filteredCategories)
        {
            this.searchAdapter  = searchAdapter;
            // This copy keeps every category while the adapter's shared list is cleared and
            // refilled on each result.
            this.originalList   = new ArrayList<SearchCategorySetGet>(categories);
            this.filteredList   = new ArrayList<SearchCategorySetGet>(filteredCategories);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // Each run fills a list of its own, so a run that starts before the previous one is
            // published cannot change the list publishResults copies.
            final ArrayList<SearchCategorySetGet> filteredList = new ArrayList<SearchCategorySetGet>();
            final FilterResults results = new FilterResults();

            // An empty query restores every row. Otherwise a row is kept when its lowercased name
            // contains the trimmed, lowercased query, e.g. "ring" matches "Gold Rings".
            if (constraint.length() == 0)
            {

                filteredList.addAll(originalList);
            }
            else
            {
                final String filterPattern = constraint.toString().toUpperCase().trim();
                final String lowerCaseFilterPattern=constraint.toString().toLowerCase().trim();

                for (final SearchCategorySetGet category : originalList)
                {
                    if (category.getCat_name().toLowerCase().contains(lowerCaseFilterPattern))
                    {
                        filteredList.add(category);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Clearing and refilling, rather than replacing the list, keeps the adapter pointing
            // at the same list object that both categories and filteredCategories refer to.
            searchAdapter.filteredCategories.clear();
            searchAdapter.filteredCategories.addAll((ArrayList<SearchCategorySetGet>) results.values);
            searchAdapter.notifyDataSetChanged();
        }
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
        // A helper is created on each bind, and this row's click listener uses it.
        this.databasehelper=new DatabaseHelper(context);
        holder.icon.setImageResource(R.drawable.ic_counterclockwise);
        holder.title.setText(categories.get(position).getCat_name());
        holder.titleId.setText(categories.get(position).getCat_id());
        //some codes added for storing search keyword and its code to the db
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // Each category id is stored once per user; the insert is skipped when the id is
               // already in that user's history.
               if(!databasehelper.checkexistssearchdata(singleton.getId(),holder.titleId.getText().toString()))
               {
                   databasehelper.insertsearchdata(holder.titleId.getText().toString(),
                           holder.title.getText().toString(),singleton.getId());
               }

                // close the search page before opening the listing
                ((Activity) context).finish();

                // TYPE carries the category id, not its name, to the listing screen.
                Intent intent = new Intent(v.getContext(), Product_Listing.class);
                intent.putExtra("TYPE", holder.titleId.getText().toString());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    public class viewHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title,titleId;
        LinearLayout itemLayout;

        public viewHolder(View itemView)
        {
            super(itemView);
            icon        = (ImageView) itemView.findViewById(R.id.ivSearch);
            title       = (TextView) itemView.findViewById(R.id.tvSearch);
            titleId       = (TextView) itemView.findViewById(R.id.tvSearchid);
            itemLayout =(LinearLayout) itemView.findViewById(R.id.llproductview);
        }
    }

    public void savePreference(String key, String value) {
        // Writes into the private "searching_history" preferences file; commit blocks until the
        // value is saved.
        SharedPreferences sharedpreferences = context.getSharedPreferences("searching_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


}
