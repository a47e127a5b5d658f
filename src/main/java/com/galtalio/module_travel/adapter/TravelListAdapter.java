/*
 * RecyclerView adapter for saved trips in which row 0 is always drawn as an empty card and each
 * later row shows a trip. A trip row shows the budget, start and end day, option icon and option
 * name. The bean at index 0 is read but never shown, so the first element of the list never
 * appears as a trip. Clicks tell trips apart by creation time rather than position: the empty card
 * reports 0, and a tap or long press on a trip row reports its create_time.
 */
package com.galtalio.module_travel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.db.TravelBean;
import com.galtalio.module_travel.databinding.ItemTravelListBinding;
import com.galtalio.module_travel.util.TimeUtils;

import java.util.List;

public class TravelListAdapter extends RecyclerView.Adapter<TravelListAdapter.MyViewHolder> {
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    List<TravelBean> travelBeans;
    OnItemClickListener listener;

    public TravelListAdapter(List<TravelBean> travelBeans) {
        this.travelBeans = travelBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTravelListBinding binding = ItemTravelListBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TravelBean travelBean = travelBeans.get(position);
        // Both containers are switched on every bind, so a recycled holder moves cleanly between
        // the empty card and a trip row.
        if (position == 0) {
            holder.binding.container.setVisibility(View.GONE);
            holder.binding.containerNoData.setVisibility(View.VISIBLE);
        } else {
            holder.binding.container.setVisibility(View.VISIBLE);
            holder.binding.containerNoData.setVisibility(View.GONE);
            // The budget gets a currency sign in front and is printed as stored.
            holder.binding.tvBudget.setText("¥" + travelBean.getBudget());
            // Start and end times are in milliseconds; dividing by 1000 gives the seconds
            // TimeUtils receives, e.g. 86,400,000 ms becomes 86,400.
            holder.binding.tvStartTime.setText(TimeUtils.parseDayTimeLong(travelBean.getStart_time() / 1000));
            holder.binding.tvEndTime.setText(TimeUtils.parseDayTimeLong(travelBean.getEnd_time() / 1000));
            holder.binding.ivRes.setImageResource(travelBean.getRes());
            holder.binding.tvOptionName.setText(travelBean.getOption_name());
        }
        // Both click listeners are set on every row, but only the visible container can be tapped;
        // the empty card passes 0 in place of a creation time.
        holder.binding.containerNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(0);
            }
        });
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(travelBean.getCreate_time());
            }
        });

        holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(travelBean.getCreate_time());
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return travelBeans.size();
    }

    public void setData(List<TravelBean> travelBeans) {
        this.travelBeans = travelBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final ItemTravelListBinding binding;

        public MyViewHolder(ItemTravelListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive a creation time; the empty card passes 0.
     */
    public interface OnItemClickListener {
        void onItemClick(long create_time);

        void onItemLongClick(long create_time);
    }
}
