/*
 * Shows number-history rows and opens a web page for a row when its button is tapped. Each row's
 * link is baseUrl followed by the row's code, and the row's date becomes the toolbar title.
 * baseUrl starts empty, so a tap only shows a toast until setBaseUrl supplies a URL. setBaseUrl
 * rebinds every row because each click listener captures the baseUrl value passed in at bind time.
 */
package com.galralia.sangbadlottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Number_Search_History_Adapter extends RecyclerView.Adapter {
    private final int CONTENT = 0;

    private final Context context;
    /**
     * Typed as Object, but every element must be a NumberHistoryModel, or onBindViewHolder throws
     * ClassCastException.
     */
    private final List<Object> items;
    private String baseUrl = "";

    public Number_Search_History_Adapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        return CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NumberHistoryModel content = (NumberHistoryModel) items.get(position);
        ((Number_Search_History_Adapter.ContentViewHolder) holder).bind(content, baseUrl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_number_results_history, parent, false);
        return new Number_Search_History_Adapter.ContentViewHolder(view);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView timeTextView, eventTextView, dateTextView, prizeTextView;
        RelativeLayout buttonRL;

        public ContentViewHolder(View itemview) {
            super(itemview);
            timeTextView = itemview.findViewById(R.id.timeTextView);
            eventTextView = itemview.findViewById(R.id.eventTextView);
            dateTextView = itemview.findViewById(R.id.dateTextView);
            prizeTextView = itemview.findViewById(R.id.prizeTextView);
            buttonRL = itemview.findViewById(R.id.buttonRL);
        }

        private void openWebView(Context context, String link, String toolbarTitle) {
            // Starts Today_Web_Activity with the "url" and "title" extras. The fade transition is
            // applied only when the context is an Activity, since other contexts lack that method.
            Intent intent = new Intent(context, Today_Web_Activity.class);
            intent.putExtra("url", link);
            intent.putExtra("title", toolbarTitle);
            context.startActivity(intent);

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }

        public void bind(NumberHistoryModel content, String baseUrl) {
            timeTextView.setText(content.getTime());
            eventTextView.setText(content.getEventName());
            dateTextView.setText(String.format("📅 %s", content.getDate()));
            prizeTextView.setText(String.format("🏆 %s", content.getPrize()));

            // The listener captures the baseUrl passed to this bind, so a later setBaseUrl takes
            // effect only after the row is bound again.
            buttonRL.setOnClickListener(view -> {
                if (baseUrl.isEmpty()) {
                    Toast.makeText(view.getContext(), "Try Again Later!", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, baseUrl "B/" and code "42" give the link "B/42".
                    String webUrl = new StringBuilder(baseUrl).append(content.getCode()).toString();
                    String toolbarTitle = content.getDate();

                    openWebView(view.getContext(), webUrl, toolbarTitle);
                }
            });
        }
    }

    public void setBaseUrl(String url) {
        // Empty or unchanged URLs are ignored. Otherwise each row is notified, so bind runs again
        // with the new value.
        if (!url.isEmpty() && !url.equals(baseUrl)) {
            baseUrl = url;
            for (int i = 0; i < items.size(); i++) {
                notifyItemChanged(i);
            }
        }
    }
}
