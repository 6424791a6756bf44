/*
 * Country tabs that keep their own list and a selected id. Each bind compares a country's id with
 * that id to set the selected state and the blue or dark grey text. Changing the list or the
 * selection redraws all tabs, and a tap only reports the country, leaving the selection to the
 * caller.
 */
package com.welvevan.aohang193.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ItemLtBinding;
import com.welvevan.aohang193.net.common.vo.CountryVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The country tabs of the abroad street-view list: one text per country, the selected one
 * highlighted; a tap reports the country.
 */
public class ListTabCityAdapter extends RecyclerView.Adapter<ListTabCityAdapter.TabViewHolder> {

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO countryVO);
    }

    private final List<CountryVO> dataList = new ArrayList<>();
    private final OnCountryClickListener listener;
    /**
     * -1 is the starting value, so no tab is highlighted until setSelectedId is called, unless a
     * country has id -1.
     */
    private long selectedId = -1;

    public ListTabCityAdapter(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CountryVO> list) {
        dataList.clear();
        if (list != null)
            dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedId(long id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLtBinding binding = new ItemLtBinding();
        // The binding is filled by hand: its root is the inflated item layout cast to TextView, so
        // that layout's top view must be a TextView.
        binding.root = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lt, parent, false);
        return new TabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        CountryVO country = dataList.get(position);
        TextView text = holder.binding.getRoot();
        text.setText(country.getName());
        // Example: with selectedId 3, only the country whose id is 3 is selected and blue.
        boolean selected = country.getId() == selectedId;
        text.setSelected(selected);
        text.setTextColor(selected ? Color.parseColor("#2A7BF6") : Color.parseColor("#333333"));
        text.setOnClickListener(v -> {
            if (listener != null)
                listener.onCountryClick(country);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        final ItemLtBinding binding;

        TabViewHolder(ItemLtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
