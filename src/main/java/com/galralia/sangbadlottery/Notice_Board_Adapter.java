/*
 * Binds each CommonModels entry to one zoomable image row, loading its getMorning_img URL through
 * Picasso. Every row uses the same view type and holder, and caches are bypassed, so each bind
 * fetches the image again.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class Notice_Board_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The single view type returned for every position.
     */
    private final int CONTENT = 0;
    private final Context context;
    List<CommonModels> list_data = Collections.emptyList();

    public static class MyHolder extends RecyclerView.ViewHolder {
        PhotoView ivResults;
        public MyHolder(View itemView) {
            super(itemView);
            ivResults = itemView.findViewById(R.id.ivResults);
        }
    }
    public Notice_Board_Adapter(Context context, List<CommonModels> dataList) {
        this.context = context;
        // The list is kept by reference. The activity installs a new adapter for new data instead
        // of changing this one.
        this.list_data = dataList;
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }


    public int getItemViewType(int position) {
        return CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.container_results, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (MyHolder) holder;

        // Load the image using Picasso with initial placeholder, bypassing the caches
        Picasso.get()
                .load(list_data.get(position).getMorning_img())
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.transparentgif)
                .error(R.drawable.error_img)
                .into(myHolder.ivResults);
    }

}
