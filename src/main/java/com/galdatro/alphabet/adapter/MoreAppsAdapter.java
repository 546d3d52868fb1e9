/*
 * Turns a list of app records into RecyclerView rows that show each app's name. A tapped row goes
 * back to the caller through AppClickListener, with the whole list and the row's position, so the
 * caller decides what the tap opens.
 */
package com.galdatro.alphabet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.alphabet.R;
import com.galdatro.alphabet.model.MoreAppsModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

    /**
     * The owning screen implements this. It receives the same list the adapter was built with plus
     * the tapped index, and looks the record up itself.
     */
    public interface AppClickListener {
        void onAppOption(ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsArrayList, int position);
    }

    private final Context context;
    private final String appUrl;
    /**
     * This is the caller's own list, not a copy, so the item count and binding always read its
     * current contents.
     */
    private final ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsArrayList;
    private final AppClickListener appClickListener;

    public MoreAppsAdapter(Context context, String appUrl, ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsArrayList, AppClickListener appClickListener) {
        this.context = context;
        this.appUrl = appUrl;
        this.moreAppsArrayList = moreAppsArrayList;
        this.appClickListener = appClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idTvAppName.setText(moreAppsArrayList.get(position).getName());
        // The lambda captures the position passed to this bind, so the listener gets the index the
        // row had when it was bound.
        holder.itemView.setOnClickListener(v -> appClickListener.onAppOption(moreAppsArrayList, position));
    }

    @Override
    public int getItemCount() {
        return moreAppsArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView idTvAppName;

        ViewHolder(View itemView) {
            super(itemView);
            idTvAppName = itemView.findViewById(R.id.idTvAppName);
        }
    }
}
