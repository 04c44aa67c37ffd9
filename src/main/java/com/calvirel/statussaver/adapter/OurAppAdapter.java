/*
 * Binds a list of OurAppModel to tiles inflated from raw_our_app, each showing the model's
 * drawable as its icon and its name as text. The adapter starts nothing itself. Each bind gives
 * the tile a listener that passes that position's model to the CategoryClickInterface given to the
 * constructor, and the caller decides what to open.
 */
package com.calvirel.statussaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.statussaver.R;
import com.calvirel.statussaver.model.OurAppModel;

import java.util.List;

/**
 * Binds the promoted apps to grid tiles. A tap on a tile hands its model to the click interface.
 */
public class OurAppAdapter extends RecyclerView.Adapter<OurAppAdapter.Holder> {

    Context mContext;
    /**
     * Held by reference, so the item count follows changes to the caller's list. The caller must
     * still notify the adapter after changing it.
     */
    List<OurAppModel> ourAppModels;
    CategoryClickInterface clickInterface;

    public interface CategoryClickInterface {
        void categoryClick(OurAppModel ourAppModel);
    }

    public OurAppAdapter(Context mContext, List<OurAppModel> ourAppModels, CategoryClickInterface clickInterface) {
        this.mContext = mContext;
        this.ourAppModels = ourAppModels;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's size attributes apply. attachToRoot is false
        // because RecyclerView adds the tile itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.raw_our_app, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OurAppModel ourAppModel = ourAppModels.get(position);
        // getImage returns an Integer that is unboxed here, so a model whose image was never set
        // throws NullPointerException on bind.
        holder.app_icon.setImageResource(ourAppModel.getImage());
        holder.app_name.setText(ourAppModel.getName());
        // Each bind sets a fresh listener that captures this position's model and replaces the
        // listener from any earlier bind of a recycled tile. A tap therefore reports the model the
        // tile shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.categoryClick(ourAppModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ourAppModels.size();
    }

    /**
     * Looks up the two views once per tile, so onBindViewHolder only sets their content.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView app_icon;
        TextView app_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            app_icon = itemView.findViewById(R.id.app_icon);
            app_name = itemView.findViewById(R.id.app_name);
        }
    }
}
