/*
 * A recycler adapter that inflates gemsstonerow for each row. It always reports ten rows, whatever
 * list is given to the constructor, and binding only attaches a click listener. Each row therefore
 * shows the layout's fixed content.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.GemsStoneSetGet;

import java.util.ArrayList;

public class GemsStoneListAdapter extends RecyclerView.Adapter<GemsStoneListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GemsStoneSetGet> arrgemsstone = new ArrayList<>();

    /**
     * With this constructor, arrgemsstone stays the empty list from the field initialiser.
     */
    public GemsStoneListAdapter(Context context) {
        this.context = context;
    }

    public GemsStoneListAdapter(Context context,ArrayList<GemsStoneSetGet> arrgemsstone) {
        this.arrgemsstone = arrgemsstone;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10; the size of arrgemsstone has no effect on it.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvExamPaperName;
        public ViewHolder(View view)
        {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gemsstonerow, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
