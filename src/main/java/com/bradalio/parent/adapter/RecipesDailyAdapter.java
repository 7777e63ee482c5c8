/*
 * Shows a fixed three-row meal list, where each row pairs a meal label with the recipe text at the
 * same index. setRecipes stores the texts without a refresh. clear drops them, refreshes the list,
 * and leaves the labels with empty text.
 */
package com.bradalio.parent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;

import java.util.ArrayList;

public class RecipesDailyAdapter extends RecyclerView.Adapter<RecipesDailyAdapter.RecipesDailyHolder> {
    private ArrayList<String> recipes;
    Context context;

    /**
     * These labels fix both the row count and each row's heading.
     */
    String[] meals = new String[]{"午餐", "晚餐", "点心"};


    public RecipesDailyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecipesDailyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes_daily, parent, false);
        return new RecipesDailyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecipesDailyHolder holder, int position) {

        holder.mCookTime.setText(meals[position]);
        // A non-null list needs at least three entries, because row i reads entry i. For example,
        // a list of two strings fails on row 2.
        if (recipes != null) {
            holder.recipes.setText(recipes.get(position));
        } else {
            holder.recipes.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // meals always has three entries, so this always returns 3.
        return meals.length != 0 ? meals.length : 0;
    }

    /**
     * No refresh happens here, so the caller must notify the adapter afterwards.
     */
    public void setRecipes(ArrayList<String> recipes) {
        this.recipes = recipes;
    }

    public void clear() {
        recipes = null;
        notifyDataSetChanged();
    }


    class RecipesDailyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cook_time)
        TextView mCookTime;
        @Bind(R.id.recipes)
        TextView recipes;

        public RecipesDailyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
